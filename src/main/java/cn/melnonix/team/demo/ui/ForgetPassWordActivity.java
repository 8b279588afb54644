/*
 * Resets a password in two steps through one presenter. sendCode checks the phone, shows a popup,
 * builds a 60-second countdown and requests an SMS code; resultData type 0 starts the countdown.
 * confirm checks that each field is filled and that both passwords match, then calls forgetPass;
 * type 2 closes the screen. The country code lives in tvCountry's tag, starting at "86" and
 * replaced by the area-code picker.
 */
package cn.melnonix.team.demo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.present.PBase;
import cn.melnonix.team.menu.R;

import com.yiang.phoneareacode.AreaCodeModel;
import com.yiang.phoneareacode.SelectPhoneCode;

public class ForgetPassWordActivity extends BaseActivity<PBase> {


    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.tv_smsCode)
    EditText tvSmsCode;
    @BindView(R.id.tv_newPass)
    EditText tvNewPass;
    @BindView(R.id.tv_reNewPass)
    EditText tvReNewPass;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.sendCode)
    TextView sendCode;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    /**
     * Null until the first send, which is why onDestroy checks it. A new timer is built on each
     * send, and it is started only when the presenter confirms.
     */
    private MyCountDownTimer myCountDownTimer;
    private String savedPhone;

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView() {

        setTitlebarText("忘记密码");
        hideLoading();

        savedPhone = SharedPref.getInstance(this).getString("phone", "");
        phone.setText(savedPhone);
        // Default country code until a picker result replaces it. Both steps read this tag and
        // never the visible text.
        tvCountry.setTag("86");
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void getNetData() {

    }

    @Override
    public void resultData(int type, int state, Object data) {

        // Type 0 answers sendSmsCode and type 2 answers forgetPass. Any other type, and the state
        // value, are ignored.
        switch (type) {

            case 0:
                myCountDownTimer.start();
                getvDelegate().toastShort("发送成功");
                break;

            case 2:
                getvDelegate().toastShort("设置成功");
                finish();
                break;
        }


    }

    @Override
    public void notifyClearUI() {

    }


    @OnClick({R.id.sendCode, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sendCode:

                sendSmsCode();
                break;
            case R.id.confirm:

                editPassWord();
                break;
        }
    }

    private void editPassWord() {

        // Only the phone is trimmed; the code and both passwords are sent as typed, spaces
        // included.
        String phoneStr = phone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
            getvDelegate().toastShort("请输入手机号码");
            return;
        }

        String smsCodeStr = tvSmsCode.getText().toString();
        if (TextUtils.isEmpty(smsCodeStr)) {
            getvDelegate().toastShort("请输入验证码");
            return;
        }

        String newPass = tvNewPass.getText().toString();
        if (TextUtils.isEmpty(newPass)) {
            getvDelegate().toastShort("请设置6-25位新密码");
            return;
        }

        String reNewPass = tvReNewPass.getText().toString();
        if (TextUtils.isEmpty(reNewPass)) {
            getvDelegate().toastShort("请再次设置6-25位新密码");
            return;
        }

        // Both fields are already known to be non-empty here, so a mismatch means two different
        // real entries.
        if (!reNewPass.equals(newPass)) {
            getvDelegate().toastShort("2次输入的密码不一致");
            return;
        }

        RegisterUser registerUser = new RegisterUser();
        registerUser.password = reNewPass;
        registerUser.smsCode = smsCodeStr;
        registerUser.phone = phoneStr;
        registerUser.code = tvCountry.getTag().toString();
        getP().forgetPass(registerUser);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 4368 is handled and requestCode is not checked. A null intent leaves the
        // country unchanged.
        if (resultCode == 4368) {
            if (data != null) {
                AreaCodeModel areaCodeModel = (AreaCodeModel) data.getSerializableExtra("AreaCodeModel");
                tvCountry.setText(areaCodeModel.getName() + "（" + areaCodeModel.getTel() + "）");
                // The tag keeps the dialing code without its plus sign, e.g. "+44" becomes "44",
                // in the same form as the default "86".
                tvCountry.setTag(areaCodeModel.getTel().replace("+", ""));
            }
        }
    }


    @OnClick(R.id.tv_country)
    public void onViewClicked() {
        SelectPhoneCode.with(this)
                .setTitle("区号选择")
                .setStickHeaderColor("#FEA501")
                .setTitleBgColor("#ffffff")
                .setTitleTextColor("#454545")
                .select();
    }

    private void sendSmsCode() {
        String phoneStr = phone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
            getvDelegate().toastShort("请输入手机号码");
            return;
        }
        showloadingPopup("正在发送中");
        // 60000 ms in total, in 1000 ms steps, so the label counts down once per second until
        // onFinish.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        getP().sendSmsCode(phoneStr, tvCountry.getTag().toString());
    }

    @Override
    protected void onDestroy() {
        // A countdown still running would go on updating this closed screen.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick, so the button stays locked for the whole countdown.
            sendCode.setClickable(false);
            // Integer division drops the fraction, e.g. 59500 ms left shows "59秒".
            sendCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Unlocks the button so another code can be requested.
            sendCode.setText("重新获取");
            sendCode.setClickable(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) looks up the annotated views in this activity's window, so it
        // runs after super.onCreate.
        ButterKnife.bind(this);

    }
}
