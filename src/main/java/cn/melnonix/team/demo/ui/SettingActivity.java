/*
 * A settings screen whose only action is logout. Logout blanks the six stored account keys and
 * posts "finish" on RxBus for screens listening for it. It then opens MainActivity with
 * loginStatus "0" and closes itself.
 */
package cn.melnonix.team.demo.ui;

import android.view.View;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.menu.R;

import com.blankj.rxbus.RxBus;

/**
 * Settings: logging out forgets the stored login and opens MainActivity again, with the Login
 * tab.
 */
public class SettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * There is no presenter; this screen sends no requests.
     */
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initView() {
        setTitlebarText("设置");
        getMenu().setVisibility(View.GONE);
        findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keys are overwritten with "" rather than removed. The other screens read token
                // with "" as the default and test it with isEmpty, so both cases count as logged
                // out.
                for (String key : new String[]{"token", "head", "phone", "nickName", "name", "sex"}) {
                    SharedPref.getInstance(SettingActivity.this).putString(key, "");
                }
                // This is posted before MainActivity is launched, so a listener that closes on
                // "finish" acts before the new screen starts.
                RxBus.getDefault().post("finish");
                Router.newIntent(SettingActivity.this).to(MainActivity.class).putString("loginStatus", "0").launch();
                finish();
            }
        });
    }
}
