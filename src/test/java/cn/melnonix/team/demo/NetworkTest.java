/*
 * Checks that a failed network call ends with a toast and the loading view hidden. One test
 * registers an account and logs in with the wrong password, so the server refuses. The other
 * points the app at a port where nothing listens. Both rely on AppTest's @Before, which starts the
 * server once and sets api.base before each test.
 */
package cn.melnonix.team.demo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import cn.melnonix.team.demo.ui.MainActivity;
import cn.melnonix.team.demo.ui.MenuFoodDetailedActivity;
import cn.melnonix.team.menu.R;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NetworkTest extends AppTest {

    @Test
    public void refusedLoginShowsTheServersMessageAndHidesLoading() throws Exception {
        register("13700000001", "secret1");
        MainActivity main = start(MainActivity.class);
        // The loading view is shown first, so the GONE check afterwards proves that the
        // refused-login path hides it.
        main.showloadingPopup("登录中");
        type(main, R.id.login_account, "13700000001");
        type(main, R.id.login_password, "wrong");
        ((CheckBox) main.findViewById(R.id.checkbox)).setChecked(true);
        click(main.findViewById(R.id.bt_commit));
        awaitToast("密码错误");
        assertEquals(View.GONE, main.findViewById(R.id.base_loading).getVisibility());
    }

    @Test
    public void unreachableBackendShowsTheFailureAndHidesLoading() throws Exception {
        // The socket only reserves a free port and is closed when the try ends, so connections to
        // that port are refused. The next test's @Before sets api.base back.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("api.base", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        MenuFoodDetailedActivity screen = start(MenuFoodDetailedActivity.class, new Intent().putExtra("foodId", "1"));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.GONE, screen.findViewById(R.id.base_loading).getVisibility());
        // No recipe arrived, so the title keeps its empty text.
        assertEquals("", text(screen, R.id.title));
    }
}
