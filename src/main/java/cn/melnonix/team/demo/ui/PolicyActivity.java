/*
 * Acts as a first-run consent gate. If "isFirst" is already true in SharedPref, it goes straight
 * to the splash screen and closes. Otherwise it shows the policy page and waits. Confirm stores
 * true and opens the main screen. Exit only closes, so the policy appears again next time.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.menu.R;

public class PolicyActivity extends BaseActivity {


    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initView() {
        getMenu().setVisibility(View.GONE);
        // With "isFirst" true (set only by the confirm button), the page is skipped.
        if (SharedPref.getInstance(this).getBoolean("isFirst", false)) {
            Router.newIntent(this).to(SplashActivity.class).launch();
            finish();
        } else {
            webView.getSettings().setJavaScriptEnabled(true);
            // The policy page loads only when consent has not yet been stored.
            webView.loadUrl("http://m.app-policy.example/yinsizhengce/yinsishengming.html");
        }
        hideLoading();
    }

    @Override
    public void resultData(int tag, int event, Object object) {

    }

    @Override
    public void notifyClearUI() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this class's annotated views and click handlers once the content view exists.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.sb_exit, R.id.sb_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sb_confirm:
                // The flag is written before navigation, so the next launch takes the splash
                // branch in initView.
                SharedPref.getInstance(this).putBoolean("isFirst", true);
                Router.newIntent(this)
                        .to(MainActivity.class)
                        .launch();
                finish();
                break;
            case R.id.sb_exit:
                // Leaving without confirming stores nothing, so the gate shows again on the next
                // start.
                finish();
                break;
        }
    }
}
