package cn.melnonix.team.demo.ui;

/**
 * Sets a new password for the stored phone: the forgotten-password screen (an SMS code, then the
 * new password twice) under its own title.
 */
public class SettingPassWordActivity extends ForgetPassWordActivity {

    @Override
    public void initView() {
        super.initView();
        setTitlebarText("设置密码");
    }
}
