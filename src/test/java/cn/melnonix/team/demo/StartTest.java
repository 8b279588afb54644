/*
 * Walks the first-start flow through the isFirst preference. Declining the policy finishes the
 * screen and leaves the flag unset. Accepting sets the flag and opens MainActivity with four tabs
 * in a fixed fragment order. A later start of PolicyActivity finishes at once and goes through
 * SplashActivity to MainActivity. All three starts read and write the same preference, so their
 * order inside the test matters.
 */
package cn.melnonix.team.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.melnonix.team.demo.ui.MainActivity;
import cn.melnonix.team.demo.ui.PolicyActivity;
import cn.melnonix.team.demo.ui.SplashActivity;
import cn.melnonix.team.demo.ui.fragment.HomeFragment;
import cn.melnonix.team.demo.ui.fragment.LoginFragment;
import cn.melnonix.team.demo.ui.fragment.TypeFragment;
import cn.melnonix.team.demo.ui.fragment.VideoFragment;
import cn.melnonix.team.menu.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class StartTest extends AppTest {

    @Test
    public void policyOnFirstStartThenSplashToMainWithFourTabs() {
        PolicyActivity policy = start(PolicyActivity.class);
        assertFalse(policy.isFinishing());
        click(policy.findViewById(R.id.sb_exit));
        assertTrue(policy.isFinishing());
        // Declining leaves the flag at its default of false, so the next start is expected to show
        // the policy again.
        assertFalse(SharedPref.getInstance(policy).getBoolean("isFirst", false));

        policy = start(PolicyActivity.class);
        click(policy.findViewById(R.id.sb_confirm));
        assertTrue(SharedPref.getInstance(policy).getBoolean("isFirst", false));
        MainActivity main = next(policy, MainActivity.class);
        ViewPager pager = main.findViewById(R.id.vp_content);
        assertEquals(4, pager.getAdapter().getCount());
        Class<?>[] tabs = {HomeFragment.class, TypeFragment.class, VideoFragment.class, LoginFragment.class};
        for (int i = 0; i < 4; i++) {
            // The fragments in the manager must follow the tab order, so index 2 is the
            // VideoFragment.
            assertEquals(tabs[i], main.getSupportFragmentManager().getFragments().get(i).getClass());
        }
        // The third child of the bottom bar selects page 2 of the pager.
        click(((android.view.ViewGroup) main.findViewById(R.id.bbl)).getChildAt(2));
        assertEquals(2, pager.getCurrentItem());

        PolicyActivity again = start(PolicyActivity.class);
        assertTrue(again.isFinishing());
        SplashActivity splash = next(again, SplashActivity.class);
        // Advances the main looper by two seconds so that work the splash posts within that time
        // runs before MainActivity is expected.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        next(splash, MainActivity.class);
    }
}
