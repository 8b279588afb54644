/*
 * Lists a featured video entry that, when tapped, opens VideoActivity with a fixed video address
 * under the extra key url. The menu and loading indicator are hidden, and there is no presenter or
 * data loading.
 */
package cn.melnonix.team.demo.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.demo.ui.BaseActivity;
import cn.melnonix.team.demo.ui.VideoActivity;
import cn.melnonix.team.menu.R;

public class GoodVideoActivity extends BaseActivity {

    @BindView(R.id.video1)
    RelativeLayout video1;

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
        return R.layout.activity_good_video;
    }

    @OnClick(R.id.video1)
    public void onClick(View view) {
        // Only video1 is handled, and a click on any other id does nothing.
        switch (view.getId()) {
            case R.id.video1:
                Router.newIntent(context)
                        .putString("url", "https://vd2.bdstatic.com/mda-khnniui4tid3v8ai/sc/mda-khnniui4tid3v8ai.mp4?auth_key=YOUR_AUTH_KEY&bcevod_channel=searchbox_feed&pd=1&pt=3")
                        .to(VideoActivity.class)
                        .launch();
                break;
        }
    }

}
