package cn.melnonix.team.demo.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.melnonix.team.demo.ui.fragment.HomeFragment;
import cn.melnonix.team.demo.ui.fragment.LoginFragment;
import cn.melnonix.team.demo.ui.fragment.MeFragment;
import cn.melnonix.team.demo.ui.fragment.TypeFragment;
import cn.melnonix.team.demo.ui.fragment.VideoFragment;
import cn.melnonix.team.demo.widget.ViewPagerSlide;
import cn.melnonix.team.menu.R;

import com.blankj.rxbus.RxBus;
import com.chaychan.library.BottomBarLayout;

import java.util.Arrays;
import java.util.List;

/**
 * The main screen: Home, Type, Video and a last tab that is Me when logged in (a stored token,
 * or the extra loginStatus "1") and Login otherwise, switched by the bottom bar. A "finish" on
 * the bus closes it, so that a login or logout can open a fresh one.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.bbl)
    BottomBarLayout mBottomBarLayout;
    @BindView(R.id.vp_content)
    ViewPagerSlide mVpContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initView() {
        getHomeIcon().setVisibility(View.GONE);
        getMenu().setVisibility(View.GONE);
        boolean login = !TextUtils.isEmpty(SharedPref.getInstance(this).getString("token", ""))
                || "1".equals(getIntent().getStringExtra("loginStatus"));
        final List<Fragment> fragments = Arrays.asList(new HomeFragment(), new TypeFragment(),
                new VideoFragment(), login ? new MeFragment() : new LoginFragment());
        mVpContent.setOffscreenPageLimit(fragments.size());
        mVpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        mBottomBarLayout.setViewPager(mVpContent);
        RxBus.getDefault().subscribe(this, new RxBus.Callback<String>() {
            @Override
            public void onEvent(String event) {
                if ("finish".equals(event)) {
                    finish();
                }
            }
        });
    }

    /**
     * The tabs open pickers through this activity, so their results are handed on to them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
