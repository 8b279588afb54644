package cn.melnonix.team.demo.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.melnonix.team.demo.ui.BaseActivity;
import cn.melnonix.team.menu.R;

/**
 * Shows the user center layout with the avatar bound. The menu and loading indicator are hidden,
 * and there is no presenter, data or network loading.
 */
public class UserCenterActivity extends BaseActivity {

    @BindView(R.id.user_avatar)
    ImageView imageView;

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
        return R.layout.activity_user_center;
    }
}
