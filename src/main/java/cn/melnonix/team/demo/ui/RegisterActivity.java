/*
 * Registers a user by phone number, SMS code and password under a country calling code.
 * tvCountry's tag holds that code without "+"; it starts at "86", and the area-code picker
 * replaces it. sendSmsCode builds a new countdown and asks the presenter to send the code.
 * resultData tag 0 then starts the countdown, which locks the send button for 60 seconds. Tag 1
 * ends the screen after a successful registration.
 */
package cn.melnonix.team.demo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.present.PBase;
import cn.melnonix.team.menu.R;

import com.allen.library.SuperButton;
import com.yiang.phoneareacode.AreaCodeModel;
import com.yiang.phoneareacode.SelectPhoneCode;

public class RegisterActivity extends BaseActivity<PBase> {


    @BindView(R.id.tv_password)
    EditText tvPassword;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_smsCode)
    EditText tvSmsCode;
    @BindView(R.id.btn_register)
    SuperButton btnRegister;
    /**
     * Created in sendSmsCode before the request is sent. resultData tag 0 starts it, so that tag
     * must only arrive after a send.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void getNetData() {
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void initView() {
        setTitlebarText("用户注册");
        hideLoading();
        // Both the SMS request and the registration read the country code from this tag, so it is
        // set before any tap.
        tvCountry.setTag("86");
    }

    /**
     * Checks fields in order: phone, SMS code, password. The first empty one shows a toast and
     * stops. Only the phone is trimmed.
     */
    private void registerApp() {
        String phone = tvPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            getvDelegate().toastShort("请输入手机号码");
            return;
        }
        String smsCode = tvSmsCode.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            getvDelegate().toastShort("请输入验证码");
            return;
        }
        String password = tvPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            getvDelegate().toastShort("请输入密码");
            return;
        }
        showloadingPopup("注册中");
        RegisterUser user=new RegisterUser();
        user.smsCode = smsCode;
        user.password = password;
        user.phone = phone;
        // The tag holds the bare code, for example "86", or the digits of a picked code.
        user.code = tvCountry.getTag().toString();
        getP().registerUser(user);
    }

    @Override
    public void resultData(int tag, int event, Object object) {
        switch (tag) {
            case 0:
                // Starts the timer made in sendSmsCode, so the send button stays disabled until
                // onFinish.
                myCountDownTimer.start();
                getvDelegate().toastShort("发送成功");
                break;
            case 1:
                getvDelegate().toastShort("注册成功");
                // Closing the screen returns to the caller after registration succeeds.
                finish();
                break;
        }
    }

    @Override
    public void notifyClearUI() {

    }

    @OnClick({R.id.btn_register, R.id.iv_back, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                registerApp();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                sendSmsCode();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 4368 is taken as the area-code picker's answer, whatever the request code.
        if (resultCode == 4368) {
            if (data != null) {
                AreaCodeModel areaCodeModel = (AreaCodeModel) data.getSerializableExtra("AreaCodeModel");
                // The label shows the name plus the picker's code, while the tag below keeps the
                // code without its plus sign.
                tvCountry.setText(areaCodeModel.getName() + "（"+areaCodeModel.getTel()+"）");
                // Removes "+" so the tag matches the default form, e.g. "+86" becomes "86".
                tvCountry.setTag(areaCodeModel.getTel().replace("+", ""));
            }
        }
    }

    private void sendSmsCode() {
        String phone = tvPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            getvDelegate().toastShort("请输入手机号码");
            return;
        }
        showloadingPopup("正在发送中");
        // A 60-second countdown with 1-second ticks, created here but started only in resultData
        // tag 0.
        myCountDownTimer =new MyCountDownTimer(60*1000,1000);
        getP().sendSmsCode(phone,tvCountry.getTag().toString());
    }

    @OnClick(R.id.tv_country)
    public void onViewClicked() {
        // Opens the area-code picker. The choice comes back through onActivityResult.
        SelectPhoneCode.with(this).setTitle("区号选择")
                .setStickHeaderColor("#FEA501")
                .setTitleBgColor("#ffffff")
                .setTitleTextColor("#454545")
                .select();
    }

    @Override
    protected void onDestroy() {
        // A countdown still running would go on updating this closed screen.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Inner class so the ticks can update tvSend directly.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvSend.setClickable(false);
            // Integer division gives whole seconds, e.g. 59500 ms left shows "59秒".
            tvSend.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            tvSend.setText("重新获取");
            // Re-enables the button only after the full countdown, so another code can be
            // requested.
            tvSend.setClickable(true);
        }
    }
}
