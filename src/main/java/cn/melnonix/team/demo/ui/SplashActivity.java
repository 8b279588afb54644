package cn.melnonix.team.demo.ui;

import android.os.Handler;
import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.menu.R;

/**
 * Start screen of users who accepted the policy: shows the app's name for a moment, then opens
 * MainActivity.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initView() {
        getHomeIcon().setVisibility(View.GONE);
        getMenu().setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Router.newIntent(SplashActivity.this).to(MainActivity.class).launch();
                finish();
            }
        }, 1500);
    }
}
