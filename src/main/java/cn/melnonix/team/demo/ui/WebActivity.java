/*
 * Shows a web-page recipe from the "url" extra, with JavaScript enabled, plus a collect toggle. A
 * tap sends the "id" extra to PBase.con when a login token is stored. resultData then sets the
 * label from the returned Boolean.
 */
package cn.melnonix.team.demo.ui;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.melnonix.team.demo.present.PBase;
import cn.melnonix.team.menu.R;

/**
 * A recipe that is a web page: the "url" extra under the "title" extra. A logged-in user can
 * collect it by its "id"; "t" is 1 when it is collected already.
 */
public class WebActivity extends BaseActivity<PBase> {

    private TextView con;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void initView() {
        setTitlebarText(getIntent().getStringExtra("title"));
        getMenu().setVisibility(View.GONE);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
        con = findViewById(R.id.con);
        // The first label comes from the "t" extra: 1 shows 已收藏, and anything else, a missing
        // extra included, shows 收藏.
        con.setText(getIntent().getIntExtra("t", 0) == 1 ? "已收藏" : "收藏");
        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharedPref.getInstance(WebActivity.this).getString("token", ""))) {
                    getvDelegate().toastShort("请先登录在进行收藏");
                    return;
                }
                // The label is left unchanged here until resultData reports the server's answer.
                getP().con(getIntent().getStringExtra("id"));
            }
        });
    }

    @Override
    public void resultData(int tag, int page, Object data) {
        // data must be a non-null Boolean: true shows 已收藏, false shows 收藏.
        con.setText((Boolean) data ? "已收藏" : "收藏");
    }
}
