/*
 * Shows the about screen and offers account cancellation. The menu and loading indicator are
 * hidden, and there is no presenter, data loading or network request. Tapping layout_out opens a
 * confirm dialog warning that cancellation deletes everything saved in the cloud, such as saved
 * recipes and albums. Only the confirm button leads on, starting CancellationActivity. A back
 * press while the dialog is up is intercepted by its callback.
 */
package cn.melnonix.team.demo.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.demo.ui.BaseActivity;
import cn.melnonix.team.demo.ui.CancellationActivity;
import cn.melnonix.team.menu.R;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.logo)
    ImageView imageView;
    @BindView(R.id.layout_out)
    LinearLayout layoutOut;

    @Override
    public void initView() {
        getMenu().setVisibility(View.GONE);
        hideLoading();
    }

    @Override
    public void notifyClearUI() {

    }

    @Override
    public void getNetData() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the layout_out click handler once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.layout_out)
    public void onClick() {
        // The cancel button gets a null listener, so only confirming has an effect of its own.
        new XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated() {

                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public boolean onBackPressed() {
                        return true;//拦截返回按钮的按下事件
                    }
                })
                .asConfirm("提示", "账号一旦注销，你保存在云端的所有信息都将删除，包括你保存的菜谱、专辑等等，且无法找回，请再三考虑哦。", "取消注销", "确认注销",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Router.newIntent(AboutActivity.this)
                                        .to(CancellationActivity.class)
                                        .launch(); //跳转
                            }
                        }, null, false)
                .show();
    }
}
