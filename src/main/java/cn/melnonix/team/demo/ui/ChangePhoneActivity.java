/*
 * Changes the account's phone number with an SMS code sent to the new number. The user types the
 * new phone, can pick an area code from an external picker (kept as tvCountry's tag), requests a
 * code and confirms. The presenter replies through resultData: type 0 starts the 60-second
 * countdown created in sendSmsCode, and type 2 stores the new number under "phone" and closes the
 * screen. onCreate binds the views after the base setup.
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

public class ChangePhoneActivity extends BaseActivity<PBase> {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.tv_smsCode)
    EditText tvSmsCode;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.sendCode)
    TextView sendCode;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    /**
     * Created anew on each code request and cancelled in onDestroy if one exists.
     */
    private MyCountDownTimer myCountDownTimer;


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result code with data is handled. For tel "+852" the label reads
        // "name（+852）" and the tag becomes "852".
        if (resultCode == 4368 && data != null) {
            AreaCodeModel areaCodeModel = (AreaCodeModel) data.getSerializableExtra("AreaCodeModel");
            tvCountry.setText(areaCodeModel.getName() + "（" + areaCodeModel.getTel() + "）");
            tvCountry.setTag(areaCodeModel.getTel().replace("+", ""));
        }
    }

    @OnClick(R.id.tv_country)
    public void onViewClicked() {
        // The picker reports back through onActivityResult.
        SelectPhoneCode.with(ChangePhoneActivity.this)
                .setTitle("区号选择")
                .setStickHeaderColor("#FEA501")
                .setTitleBgColor("#ffffff")
                .setTitleTextColor("#454545")
                .select();
    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        setTitlebarText("设置新密码");
        hideLoading();
        // "86" is the area code until the user chooses another.
        tvCountry.setTag("86");
    }

    @Override
    public void resultData(int type, int page, Object data) {
        // Type 0 means a code was sent, type 2 means the number was changed; other types do
        // nothing.
        switch (type) {
            case 0:
                // Relies on sendSmsCode having created the timer before this result arrives.
                myCountDownTimer.start();
                getvDelegate().toastShort("发送成功");
                break;
            case 2:
                getvDelegate().toastShort("更换成功");
                // Stores the same trimmed number that changePhone sent. CancellationActivity later
                // pre-fills its phone field from this key.
                SharedPref.getInstance(this).putString("phone",phone.getText().toString().trim());
                finish();
                break;
        }
    }

    @OnClick({R.id.confirm, R.id.sendCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                changePhone();
                break;
            case R.id.sendCode:
                sendSmsCode();
                break;
        }
    }

    /**
     * The code is checked before the phone, so with both empty only the code prompt appears.
     */
    private void changePhone() {
        String code = tvSmsCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            getvDelegate().toastShort("请输入验证码");
            return;
        }
        // Trimmed, as in sendSmsCode and the saved value.
        String phone = this.phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            getvDelegate().toastShort("请输入手机号");
            return;
        }
        RegisterUser registerUser = new RegisterUser();
        registerUser.smsCode = code;
        registerUser.phone = phone;
        registerUser.code = tvCountry.getTag().toString();
        getP().changePhone(registerUser);
    }

    private void sendSmsCode() {
        String phone = this.phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            getvDelegate().toastShort("请输入手机号码");
            return;
        }
        showloadingPopup("正在发送中");
        //倒计时60秒
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        // The area code is read from the tag, not from the label text.
        getP().sendSmsCode(phone, tvCountry.getTag().toString());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and click handlers through the generated binder once the base
        // setup has run.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void getNetData() {

    }

    @Override
    public void notifyClearUI() {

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
     * 发送验证码按钮的倒计时类
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        /**
         * For example, 30400 ms left shows "30秒" and the button stays unclickable.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            sendCode.setClickable(false);
            sendCode.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            sendCode.setText("重新获取");
            //设置内个可以点击
            sendCode.setClickable(true);
        }

    }

}
