/*
 * Lets a signed-in user cancel their account by SMS verification. initView fills the phone field
 * from preferences and sets a default area code. The area code comes from an external picker and
 * is kept as the tag of tvCountry. The send button asks the presenter for a code, and confirm
 * submits the code with the saved phone. The presenter answers through resultData: type 0 starts
 * the 60-second button countdown, and type 2 finishes the cancellation. sendSmsCode must run
 * before a type 0 result, because that is where the timer is created.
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
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.present.PBase;
import cn.melnonix.team.menu.R;

import com.blankj.rxbus.RxBus;
import com.yiang.phoneareacode.AreaCodeModel;
import com.yiang.phoneareacode.SelectPhoneCode;

public class CancellationActivity extends BaseActivity<PBase> {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.tv_smsCode)
    EditText tvSmsCode;
    @BindView(R.id.sendCode)
    TextView sendCode;
    @BindView(R.id.confirm)
    TextView confirm;
    /**
     * Read from preferences in initView. cancelAccount submits this value, not whatever the phone
     * field holds when confirm is tapped.
     */
    String savedPhone = "";
    private MyCountDownTimer myCountDownTimer;
    @BindView(R.id.tv_country)
    TextView tvCountry;


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result code with non-null data is handled. A picked tel such as "+86"
        // is shown as "name（+86）", while the tag keeps the digits "86", which both requests send
        // as the area code.
        if (resultCode == 4368 && data != null) {
            AreaCodeModel areaCodeModel = (AreaCodeModel) data.getSerializableExtra("AreaCodeModel");
            tvCountry.setText(areaCodeModel.getName() + "（" + areaCodeModel.getTel() + "）");
            tvCountry.setTag(areaCodeModel.getTel().replace("+", ""));
        }
    }

    @OnClick(R.id.tv_country)
    public void onViewClicked() {
        // Opens the area-code picker; the choice comes back through onActivityResult.
        SelectPhoneCode.with(CancellationActivity.this)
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
        // Default area code until the user picks another, so getTag() has a value for the first
        // request.
        tvCountry.setTag("86");
        hideLoading();
        savedPhone = SharedPref.getInstance(this).getString("phone", "");
        phone.setText(savedPhone);
    }

    @Override
    public void resultData(int type, int page, Object data) {
        // Type 0 follows a sent code and type 2 a finished cancellation; any other type is ignored
        // here.
        switch (type) {
            case 0:
                // The timer was created in sendSmsCode, so the countdown begins only after the
                // send succeeds.
                myCountDownTimer.start();
                getvDelegate().toastShort("发送成功");
                break;
            case 2:
                getvDelegate().toastShort("注销成功");
                // Broadcasts "finish" on the shared bus for any subscriber, before the main screen
                // is opened.
                RxBus.getDefault().post("finish");
                // The main screen is opened with loginStatus "0".
                Router.newIntent(this).to(MainActivity.class).putString("loginStatus", "0").launch();
                finish();
                // Clears every stored preference, including the saved phone, after the screen has
                // been finished.
                SharedPref.getInstance(CancellationActivity.this).clear();
                break;
        }
    }

    @OnClick({R.id.confirm, R.id.sendCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                cancelAccount();
                break;
            case R.id.sendCode:
                sendSmsCode();
                break;
        }
    }

    /**
     * Checks only that a code was typed, then builds the request from the code, the saved phone
     * and the area-code tag.
     */
    private void cancelAccount() {
        String code = tvSmsCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            getvDelegate().toastShort("请输入验证码");
            return;
        }
        RegisterUser registerUser = new RegisterUser();
        registerUser.smsCode = code;
        registerUser.phone = savedPhone;
        registerUser.code = tvCountry.getTag().toString();
        getP().cancellation(registerUser);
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
        getP().sendSmsCode(phone,tvCountry.getTag().toString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellation;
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
         * With 60000 ms at 1000 ms steps, a tick with 59600 ms left shows "59秒" because integer
         * division drops the fraction. The button stays unclickable for the whole count.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            sendCode.setClickable(false);
            sendCode.setText((millisUntilFinished / 1000) + "秒");
        }

        /**
         * Makes the button usable again so a new code can be requested.
         */
        @Override
        public void onFinish() {
            sendCode.setText("重新获取");
            //设置内个可以点击
            sendCode.setClickable(true);
        }

    }

}
