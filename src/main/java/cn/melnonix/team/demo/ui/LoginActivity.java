/*
 * Login screen. The commit button packs the typed account as phone, a fixed country code "86" and
 * the typed password into a RegisterUser for the presenter's login. The agreement view opens
 * Policy2Activity. When the presenter calls resultData, the screen shows a success toast, stores
 * isFirst as true and opens MainActivity with loginStatus "1".
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.present.PBase;
import cn.melnonix.team.menu.R;

/**
 * 程序的登录Activity
 */
public class LoginActivity extends BaseActivity<PBase> {


    //获取界面输入的账号的输入框的引用
    @BindView(R.id.login_account)
    EditText account;
    //获取界面输入的密码的输入框的引用
    @BindView(R.id.login_password)
    EditText password;
    //获取登录按钮相应点击事件的引用
    @BindView(R.id.bt_commit)
    Button button;

    /**
     * Clicking this view runs xyClick.
     */
    @BindView(R.id.yhxy)
    TextView textView;


    /**
     * 账号或密码与预设值相符时跳转到SearchActivity
     */
    public void isTrue() {

        if (account.getText().toString().equals("13800000001")) {

            Router.newIntent(this)
                    .to(SearchActivity.class)
                    .launch();

        } else if (password.getText().toString().equals("123456")) {

            Router.newIntent(this)
                    .to(SearchActivity.class)
                    .launch();

        }
    }


    //登录按钮响应方法
    @OnClick(R.id.bt_commit)
    public void onClick(View v) {

        //账号和密码交给服务器验证，通过后在resultData里登录，不通过时提示服务器给出的原因。
        RegisterUser user = new RegisterUser();
        // The account text is sent as typed, without trimming.
        user.phone = account.getText().toString();
        // The country code is fixed here, unlike in ForgetPassWordActivity, where the user picks
        // it.
        user.code = "86";
        user.password = password.getText().toString();
        getP().login(user);

    }

    @OnClick(R.id.yhxy)
    public void xyClick(View view) {

        Router.newIntent(context)
                .to(Policy2Activity.class)
                .launch();
    }

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void getNetData() {

    }

    @Override
    public void resultData(int type, int state, Object data) {
        // Type, state and data are not read, so every presenter callback takes this success path.
        Toast.makeText(context, "登录成功！", Toast.LENGTH_SHORT).show();
        SharedPref.getInstance(context).putBoolean("isFirst", true);
        Router.newIntent(this)
                .to(MainActivity.class)
                .putString("loginStatus", "1")
                .launch();
    }

    @Override
    public void notifyClearUI() {

    }
}
