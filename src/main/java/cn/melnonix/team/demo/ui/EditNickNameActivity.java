/*
 * Edits the nickname, starting from the launching intent's "nickName" extra. A confirmed non-empty
 * entry goes to the presenter's setNickName. When resultData is called, the entry is saved under
 * "nickName" in SharedPref, result code 2000 is returned and the screen closes.
 */
package cn.melnonix.team.demo.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.melnonix.team.demo.model.RegisterUser;
import cn.melnonix.team.demo.present.PBase;
import cn.melnonix.team.menu.R;

public class EditNickNameActivity extends BaseActivity<PBase> {


    @BindView(R.id.nickName)
    EditText nickName;
    @BindView(R.id.confirm)
    TextView confirm;
    /**
     * Set on each confirm tap before the presenter is called, because resultData reads it to store
     * the value.
     */
    private String nickNameValue;

    @Override
    public PBase newP() {
        return new PBase();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_nick_name;
    }

    @Override
    public void initView() {

        setTitlebarText("昵称");
        hideLoading();

        nickName.setText(getIntent().getStringExtra("nickName"));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void getNetData() {

    }

    @Override
    public void resultData(int type, int state, Object data) {

        // Type, state and data are not read, so every callback saves nickNameValue and returns
        // 2000 to the caller.
        SharedPref.getInstance(getApplicationContext()).putString("nickName",nickNameValue);

        setResult(2000);
        finish();
    }

    @Override
    public void notifyClearUI() {

    }



    @OnClick(R.id.confirm)
    public void onClick() {

        nickNameValue = nickName.getText().toString();
        // An empty field stops here with a toast and no request. Text made only of spaces is not
        // trimmed, so it passes.
        if(TextUtils.isEmpty(nickNameValue)){
            getvDelegate().toastShort("请输入昵称");
            return;
        }

        RegisterUser registerUser = new RegisterUser();
        registerUser.nickName = nickNameValue;
        getP().setNickName(registerUser);
    }
}
