/*
 * Login screen that sends a phone number, password and dial code to the presenter, then stores the
 * returned profile and opens MainActivity. initView seeds the dial-code tag with 86, and picking
 * an area code through SelectPhoneCode replaces both the label and the tag. login reads only the
 * tag. The agreement links, the register button and the forgot-password link each open another
 * activity through Router. resultData treats whatever bean it receives as a Login.
 */
package cn.melnonix.team.demo.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.demo.model.Login;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.present.PBaseFragment;
import cn.melnonix.team.demo.ui.ForgetPassWordActivity;
import cn.melnonix.team.demo.ui.MainActivity;
import cn.melnonix.team.demo.ui.Policy2Activity;
import cn.melnonix.team.demo.ui.RegisterActivity;
import cn.melnonix.team.menu.R;

import com.blankj.rxbus.RxBus;
import com.lxj.xpopup.core.CenterPopupView;
import com.yiang.phoneareacode.AreaCodeModel;
import com.yiang.phoneareacode.SelectPhoneCode;

public class LoginFragment extends BaseLazyFragment<PBaseFragment> {
    @BindView(R.id.bt_commit)
    Button button;

    @BindView(R.id.login_account)
    EditText account;
    @BindView(R.id.login_password)
    EditText password;
    @BindView(R.id.yhxy)
    TextView textView;
    @BindView(R.id.tv_country)
    TextView tvCountry;

    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_login;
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
        // login copies this tag into registerUser.code, so it must be set before the first commit.
        // Until an area code is picked, requests carry 86.
        tvCountry.setTag("86");
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * The bean is cast to Login whatever the value of what, so callers must pass a Login here.
     */
    @Override
    public void resultData(int what, int arg1, Object bean) {
        getvDelegate().toastShort("登录成功");
        Login login = (Login) bean;
        // Broadcasts the plain string "finish" on the default RxBus to any subscriber listening
        // for it.
        RxBus.getDefault().post("finish");
        // Each profile value is saved under its own key. The token key is the one MeFragment
        // checks before it asks for personal data.
        SharedPref.getInstance(getActivity()).putString("token", login.token);
        SharedPref.getInstance(getActivity()).putString("head", login.headIcon);
        SharedPref.getInstance(getActivity()).putString("phone", login.phone);
        SharedPref.getInstance(getActivity()).putString("nickName", login.nickName);
        SharedPref.getInstance(getActivity()).putString("sex", login.sex);
        Router.newIntent(getActivity())
                .to(MainActivity.class)
                .launch();
    }

    @OnClick(R.id.bt_commit)
    public void onClick(View view) {
        login();
    }

    private void login() {
        // The checks run in this order: agreement checkbox, then trimmed phone, then trimmed
        // password. The first failure shows a toast and returns without reaching the presenter.
        // For example, an account of "   " trims to empty and stops at the phone check.
        if (!checkbox.isChecked()) {
            getvDelegate().toastShort("请阅读后勾选用户协议");
            return;
        }
        RegisterUser registerUser = new RegisterUser();
        String phone = account.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            getvDelegate().toastShort("请输入手机号码");
            return;
        }
        registerUser.phone = phone;
        // The code comes from the tag, not the label, so it holds digits only. A picked "+44" is
        // stored as "44".
        registerUser.code = tvCountry.getTag().toString();
        String pass = password.getText().toString().trim();
        if (TextUtils.isEmpty(pass)) {
            getvDelegate().toastShort("请输入密码");
            return;
        }
        // Every login request from this screen is sent with type 0.
        registerUser.type = 0;
        registerUser.password = pass;
        getP().login(registerUser);
    }

    @OnClick({R.id.yhxy, R.id.yszc})
    public void xyClick(View view) {
        // Both agreement links open Policy2Activity with a url extra; only the page differs.
        switch (view.getId()) {
            case R.id.yhxy:
                Router.newIntent(getActivity()).to(Policy2Activity.class).putString("url", "http://m.recipes.example/yonghuxieyi/yonghuxieyi.html")
                        .launch();

                break;
            case R.id.yszc:
                Router.newIntent(getActivity()).to(Policy2Activity.class).putString("url", "http://m.recipes.example/yinsizhengce/yinsishengming.html")
                        .launch();
                break;
        }
    }

    @OnClick(R.id.bt_regisert)
    public void onClick() {
        // This is the no-argument overload, reached from bt_regisert. It uses the inherited
        // context field rather than getActivity().
        Router.newIntent(context).to(RegisterActivity.class).launch();
    }

    @OnClick(R.id.wjmm)
    public void onClickwjmm() {
        // onActivityResult below filters only by result code, so request code 1000 is never
        // checked there.
        Router.newIntent(getActivity()).to(ForgetPassWordActivity.class)
                .requestCode(1000)
                .launch();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4368: result code delivered by the area code picker
        if (resultCode == 4368) {
            // A null intent is ignored. Otherwise the label shows the name plus the dial code in
            // full-width parentheses, and the tag drops the plus sign, so a tel of "+86" gives a
            // tag of "86".
            if (data != null) {
                AreaCodeModel entity = (AreaCodeModel) data.getSerializableExtra("AreaCodeModel");
                tvCountry.setText(entity.getName()+"（"+entity.getTel()+"）");
                tvCountry.setTag(entity.getTel().replace("+", ""));
            }
        }
    }

    @OnClick(R.id.tv_country)
    public void onViewClicked() {
        // Opens the picker from the host activity. The chosen code comes back through
        // onActivityResult above, not through a return value.
        SelectPhoneCode.with(getActivity())
                .setTitle("区号选择")
                .setStickHeaderColor("#FEA501")
                .setTitleBgColor("#ffffff")
                .setTitleTextColor("#454545")
                .select();

    }

    /**
     * Centered XPopup that shows a bundled asset page in a WebView, with a close button that
     * dismisses it.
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
            WebView webView = findViewById(R.id.webView);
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
