/*
 * Shows a web page whose address comes from the launching intent's "url" extra, with JavaScript
 * enabled and the title bar menu hidden. It has no presenter, so newP returns null.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import cn.melnonix.team.menu.R;

public class Policy2Activity extends BaseActivity {


    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_policys;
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
        webView.getSettings().setJavaScriptEnabled(true);
        // The caller must put the page address in the "url" extra, since nothing else supplies
        // one.
        webView.loadUrl(getIntent().getStringExtra("url"));
        hideLoading();
    }

    @Override
    public void resultData(int tag, int event, Object object) {

    }

    @Override
    public void notifyClearUI() {

    }
}
