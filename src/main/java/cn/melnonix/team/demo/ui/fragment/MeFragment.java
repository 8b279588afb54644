/*
 * Profile tab. When it becomes visible and a token is stored, it asks the presenter for personal
 * data. A resultData call with what 3 saves the avatar and nickname to SharedPref and shows them.
 * Taps on the menu rows each open an activity through Router; two rows open Policy2Activity with
 * different url extras. The nested popup shows a bundled asset page in a WebView.
 */
package cn.melnonix.team.demo.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.present.PBaseFragment;
import cn.melnonix.team.demo.ui.CollectionActivity;
import cn.melnonix.team.demo.ui.PersonDataActivity;
import cn.melnonix.team.demo.ui.Policy2Activity;
import cn.melnonix.team.demo.ui.SettingActivity;
import cn.melnonix.team.demo.ui.setting.AboutActivity;
import cn.melnonix.team.demo.ui.setting.GoodVideoActivity;
import cn.melnonix.team.menu.R;

import com.lxj.xpopup.core.CenterPopupView;

public class MeFragment extends BaseLazyFragment<PBaseFragment> {
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.collection)
    LinearLayout collection;
    @BindView(R.id.layout_out)
    LinearLayout layoutOut;
    @BindView(R.id.user_info)
    LinearLayout userInfo;
    @BindView(R.id.settings)
    LinearLayout settings;
    @BindView(R.id.about)
    LinearLayout about;
    @BindView(R.id.good_video)
    LinearLayout goodVideo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_data;
    }

    @Override
    public PBaseFragment newP() {
        return new PBaseFragment();
    }

    @Override
    public void notifyClearUI() {

    }

    @Override
    public void getNetData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void resultData(int what, int arg1, Object bean) {
        // Only what 3 is handled; every other code falls through the switch and does nothing.
        switch (what) {
            case 3:
                // The values are written to SharedPref and then read back under the same keys, so
                // the display matches what was stored. An empty nickname shows a placeholder label
                // instead.
                RegisterUser registerUser=(RegisterUser)bean;
                SharedPref.getInstance(getContext()).putString("head", registerUser.headIcon);
                SharedPref.getInstance(getContext()).putString("name", registerUser.nickName);
                String nickName= SharedPref.getInstance(getContext()).getString("name","");
                name.setText("".equals(nickName)?"点击设置":nickName);
                String icon=SharedPref.getInstance(getContext()).getString("head","");
                // Loads the saved avatar URL into head, using girl_avatar both while loading and
                // on error.
                ILFactory.getLoader().loadNet(head,icon, new ILoader.Options(R.mipmap.girl_avatar,R.mipmap.girl_avatar));
                break;
        }
    }

    /**
     * A fetch is requested each time the tab turns visible, and only when a non-empty token is
     * stored. With no token, no request is made and the fields keep their current content.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if (!TextUtils.isEmpty(SharedPref.getInstance(getContext()).getString("token",""))) {
                getP().getPersonalData();
            }
        }
    }

    /**
     * One handler serves seven ids. layout_out and layout_out1 both open Policy2Activity and
     * differ only in the url extra.
     */
    @OnClick({R.id.collection, R.id.layout_out, R.id.user_info,R.id.settings,R.id.good_video,R.id.about,R.id.layout_out1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.collection:
                Router.newIntent(getActivity())
                        .to(CollectionActivity.class)
                        .launch();
                break;
            case R.id.layout_out:
                Router.newIntent(getActivity())
                        .to(Policy2Activity.class)
                        .putString("url","http://m.recipes.example/yinsizhengce/yinsishengming.html")
                        .launch();
                break;
            case R.id.layout_out1:
                Router.newIntent(getActivity())
                        .to(Policy2Activity.class)
                        .putString("url","http://m.recipes.example/yonghuxieyi/yonghuxieyi.html")
                        .launch();
                break;
            case R.id.user_info:
                Router.newIntent(getActivity())
                        .to(PersonDataActivity.class)
                        .launch();
                break;
            case R.id.settings:
                Router.newIntent(getActivity())
                        .to(SettingActivity.class)
                        .launch();
                break;
            case R.id.about:
                Router.newIntent(getActivity())
                        .to(AboutActivity.class)
                        .launch();
                break;
            case R.id.good_video:
                Router.newIntent(getActivity())
                        .to(GoodVideoActivity.class)
                        .launch();
                break;
        }
    }

    /**
     * A centered popup built the same way as LoginFragment.CustomPopup: the close button dismisses
     * it, and the WebView loads the local asset page with JavaScript enabled.
     */
    public static class CustomPopup extends CenterPopupView {
        String html = "";
        public CustomPopup(@NonNull Context context, String html) {
            super(context);
            this.html = html;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            WebView webView=findViewById(R.id.webView);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl("file:///android_asset/zc.html");

        }

        @Override
        protected void onShow() {
            super.onShow();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.custom_popup;
        }

        @Override
        protected int getMaxHeight() {
            return 950;
        }

    }
}
