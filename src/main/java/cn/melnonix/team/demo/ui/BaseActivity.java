package cn.melnonix.team.demo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.mvp.VDelegate;
import cn.droidlover.xdroidmvp.mvp.VDelegateBase;
import cn.melnonix.team.demo.net.Api;
import cn.melnonix.team.demo.present.PBase;
import cn.melnonix.team.menu.R;

/**
 * Base of every screen: a title bar (home icon, title, menu) above the screen's own layout and a
 * loading popup over it. Views are bound before initView, and initView runs before initData.
 * newP may return null for a screen without a presenter.
 */
public abstract class BaseActivity<P> extends AppCompatActivity implements PBase.Screen {

    protected Activity context;
    private P p;
    private VDelegate vDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Api.init(this);
        setContentView(R.layout.activity_base);
        getLayoutInflater().inflate(getLayoutId(), findViewById(R.id.base_content));
        getHomeIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ButterKnife.bind(this);
        initView();
        initData(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract P newP();

    public abstract void initView();

    /**
     * Loads the screen's data; the hooks below are for screens that have something to do there.
     */
    public void initData(Bundle savedInstanceState) {
    }

    public void getNetData() {
    }

    public void notifyClearUI() {
    }

    /**
     * Receives what the presenter's calls bring back.
     */
    @Override
    public void resultData(int tag, int page, Object data) {
    }

    public P getP() {
        if (p == null) {
            p = newP();
            if (p instanceof PBase) {
                ((PBase) p).attachV(this);
            }
        }
        return p;
    }

    @Override
    public VDelegate getvDelegate() {
        if (vDelegate == null) {
            vDelegate = VDelegateBase.create(this);
        }
        return vDelegate;
    }

    public void setTitlebarText(String title) {
        ((TextView) findViewById(R.id.base_title)).setText(title);
    }

    public View getHomeIcon() {
        return findViewById(R.id.base_home);
    }

    public View getMenu() {
        return findViewById(R.id.base_menu);
    }

    public void showloadingPopup(String text) {
        TextView loading = findViewById(R.id.base_loading);
        loading.setText(text);
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        findViewById(R.id.base_loading).setVisibility(View.GONE);
    }
}
