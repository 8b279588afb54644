package cn.melnonix.team.demo;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;

import cn.melnonix.team.demo.ui.MainActivity;
import cn.melnonix.team.menu.R;

import org.junit.Test;

public class NetworkTest extends AppTest {

    @Test
    public void refusedLoginShowsTheServersMessageAndHidesLoading() throws Exception {
        register("13700000001", "secret1");
        MainActivity main = start(MainActivity.class);
        main.showloadingPopup("登录中");
        type(main, R.id.login_account, "13700000001");
        type(main, R.id.login_password, "wrong");
        ((CheckBox) main.findViewById(R.id.checkbox)).setChecked(true);
        click(main.findViewById(R.id.bt_commit));
        awaitToast("密码错误");
        assertEquals(android.view.View.GONE, main.findViewById(R.id.base_loading).getVisibility());
    }
}
