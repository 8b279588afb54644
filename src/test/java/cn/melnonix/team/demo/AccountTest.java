/*
 * Drives the account screens end to end under Robolectric. Each test registers its own phone
 * number, so the accounts never collide, then works the screens by clicking and typing and waits
 * for the expected toast. It then checks both what SharedPref holds and what a later login
 * accepts. The helpers build on one another: loggedOut clears SharedPref and opens MainActivity,
 * submitLogin fills its Login tab, login expects success and returns the MainActivity that
 * follows, and tap pairs a click with the toast it must raise.
 */
package cn.melnonix.team.demo;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.melnonix.team.demo.ui.CancellationActivity;
import cn.melnonix.team.demo.ui.ChangePhoneActivity;
import cn.melnonix.team.demo.ui.CollectionActivity;
import cn.melnonix.team.demo.ui.EditNickNameActivity;
import cn.melnonix.team.demo.ui.ForgetPassWordActivity;
import cn.melnonix.team.demo.ui.LoginActivity;
import cn.melnonix.team.demo.ui.MainActivity;
import cn.melnonix.team.demo.ui.MenuFoodDetailedActivity;
import cn.melnonix.team.demo.ui.PersonDataActivity;
import cn.melnonix.team.demo.ui.Policy2Activity;
import cn.melnonix.team.demo.ui.RegisterActivity;
import cn.melnonix.team.demo.ui.SettingActivity;
import cn.melnonix.team.demo.ui.SettingPassWordActivity;
import cn.melnonix.team.demo.ui.WebActivity;
import cn.melnonix.team.demo.ui.fragment.LoginFragment;
import cn.melnonix.team.demo.ui.fragment.MeFragment;
import cn.melnonix.team.demo.ui.setting.AboutActivity;
import cn.melnonix.team.demo.ui.setting.GoodVideoActivity;
import cn.melnonix.team.demo.ui.setting.UserCenterActivity;
import cn.melnonix.team.menu.R;

import com.yiang.phoneareacode.AreaCodeActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Login, registration and the account screens, against the backend stand-in. */
public class AccountTest extends AppTest {

    /**
     * A small picture in Base64, decoded both for the file the photo picker lists and for the
     * direct upload.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAYAAAAECAIAAAAiZtkUAAAAEUlEQVR4nGM4ISeHhhjIFQIArqkYYZdivB4AAAAASUVORK5CYII=";
    /**
     * This and YHXY are the pages the two policy links must load; they are compared with the
     * WebView's last loaded url.
     */
    private static final String YSZC = "http://m.recipes.example/yinsizhengce/yinsishengming.html";
    private static final String YHXY = "http://m.recipes.example/yonghuxieyi/yonghuxieyi.html";

    /**
     * Each bad input is shown in the order the tab checks it: the agreement box, then phone, then
     * password, then the server's answer.
     */
    @Test
    public void loginTabChecksInputAndLogsInWithTheChosenAreaCode() {
        register("13900000001", "pass01");
        MainActivity main = loggedOut();
        View commit = main.findViewById(R.id.bt_commit);
        tap(commit, "请阅读后勾选用户协议");
        ((CheckBox) main.findViewById(R.id.checkbox)).setChecked(true);
        tap(commit, "请输入手机号码");
        type(main, R.id.login_account, "13900000001");
        tap(commit, "请输入密码");
        type(main, R.id.login_password, "wrong");
        tap(commit, "密码错误");
        // Row 1 changes the area code, so the same number becomes an unknown user. Row 0 returns
        // to the code the account logs in with.
        pickArea(main, 1);
        assertEquals("中国香港（+852）", text(main, R.id.tv_country));
        tap(commit, "用户不存在");
        // A refused login stores no token.
        assertEquals("", stored("token"));
        pickArea(main, 0);
        type(main, R.id.login_password, "pass01");
        tap(commit, "登录成功");
        // A successful login finishes this MainActivity, and the next one opens on the Me tab.
        assertTrue(main.isFinishing());
        assertFalse(stored("token").isEmpty());
        assertEquals("13900000001", stored("phone"));
        assertEquals("13900000001", stored("nickName"));
        // A new account has neither sex nor avatar, so both stored values are empty and
        // concatenate to "".
        assertEquals("", stored("sex") + stored("head"));
        assertTrue(tab(next(main, MainActivity.class)) instanceof MeFragment);

        // From a fresh logged-out MainActivity each link opens its screen, and each policy link
        // loads its own page.
        main = loggedOut();
        assertEquals(YHXY, url(opens(main, R.id.yhxy, Policy2Activity.class)));
        assertEquals(YSZC, url(opens(main, R.id.yszc, Policy2Activity.class)));
        opens(main, R.id.wjmm, ForgetPassWordActivity.class);
        opens(main, R.id.bt_regisert, RegisterActivity.class);
    }

    /**
     * Sending a code starts a countdown that shows seconds and makes tv_send unclickable. After 61
     * seconds of main-looper time it reads 重新获取 and can be clicked again.
     */
    @Test
    public void registerCountsDownAndRefusesAWrongCode() {
        RegisterActivity reg = start(RegisterActivity.class);
        type(reg, R.id.tv_phone, "13900000002");
        tap(reg.findViewById(R.id.tv_send), "发送成功");
        TextView send = reg.findViewById(R.id.tv_send);
        assertTrue(send.getText().toString().endsWith("秒"));
        assertFalse(send.isClickable());
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("重新获取", send.getText().toString());
        assertTrue(send.isClickable());
        String code = smsCode("13900000002");
        // This picks a code sure to differ from the real one: 111111 when the real code is 000000,
        // and 000000 otherwise.
        type(reg, R.id.tv_smsCode, code.equals("000000") ? "111111" : "000000");
        type(reg, R.id.tv_password, "pass02");
        tap(reg.findViewById(R.id.btn_register), "验证码错误");
        type(reg, R.id.tv_smsCode, code);
        tap(reg.findViewById(R.id.btn_register), "注册成功");
        assertTrue(reg.isFinishing());
        // The new account must also log in.
        login("13900000002", "pass02");
    }

    /**
     * The repeat must match the new password; after the change the old password is refused and the
     * new one accepted.
     */
    @Test
    public void forgottenPasswordIsReplaced() {
        register("13900000003", "old003");
        ForgetPassWordActivity forget = start(ForgetPassWordActivity.class);
        type(forget, R.id.phone, "13900000003");
        tap(forget.findViewById(R.id.sendCode), "发送成功");
        type(forget, R.id.tv_smsCode, smsCode("13900000003"));
        type(forget, R.id.tv_newPass, "new003");
        type(forget, R.id.tv_reNewPass, "new004");
        tap(forget.findViewById(R.id.confirm), "2次输入的密码不一致");
        type(forget, R.id.tv_reNewPass, "new003");
        tap(forget.findViewById(R.id.confirm), "设置成功");
        assertTrue(forget.isFinishing());
        submitLogin("13900000003", "old003", "密码错误");
        login("13900000003", "new003");
    }

    /**
     * The name and avatar are changed through call, outside the app's screens, so the Me tab must
     * show the server's profile.
     */
    @Test
    public void meTabShowsTheServersProfileAndOpensItsRows() throws IOException {
        register("13900000004", "pass04");
        MainActivity main = login("13900000004", "pass04");
        call("user/head", "headIcon=" + uploadPng());
        call("user/nickName", "nickName=主厨");
        // Child 3 of the bottom bar bbl is the Me tab, the same index tab() reads.
        click(((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(3));
        View tab = tab(main).getView();
        // The name and avatar load asynchronously, so await polls until both have appeared.
        await(() -> "主厨".equals(((TextView) tab.findViewById(R.id.name)).getText().toString())
                && loaded(tab.findViewById(R.id.head)));
        // layout_out loads YSZC and layout_out1 loads YHXY.
        assertEquals(YSZC, url(opens(main, tab.findViewById(R.id.layout_out), Policy2Activity.class)));
        assertEquals(YHXY, url(opens(main, tab.findViewById(R.id.layout_out1), Policy2Activity.class)));
        opens(main, tab.findViewById(R.id.collection), CollectionActivity.class);
        opens(main, tab.findViewById(R.id.user_info), PersonDataActivity.class);
        opens(main, tab.findViewById(R.id.settings), SettingActivity.class);
        opens(main, tab.findViewById(R.id.about), AboutActivity.class);
        opens(main, tab.findViewById(R.id.good_video), GoodVideoActivity.class);
    }

    @Test
    public void personDataEditsNickNameSexAvatarAndPassword() throws IOException {
        register("13900000005", "pass05");
        login("13900000005", "pass05");
        PersonDataActivity person = start(PersonDataActivity.class);
        assertEquals("13900000005", text(person, R.id.phone));
        assertEquals("13900000005", text(person, R.id.nickName));
        // 未设置 is shown while no sex is stored.
        assertEquals("未设置", text(person, R.id.sex));

        click(person.findViewById(R.id.nickName));
        // The nickname editor is started for a result. The test builds it from the captured intent
        // and hands its result code back to PersonDataActivity itself.
        IntentForResult edit = shadowOf(person).getNextStartedActivityForResult();
        EditNickNameActivity nick = Robolectric.buildActivity(EditNickNameActivity.class, edit.intent).setup().get();
        assertEquals("13900000005", text(nick, R.id.nickName));
        // An empty nickname is refused with a toast.
        type(nick, R.id.nickName, "");
        tap(nick.findViewById(R.id.confirm), "请输入昵称");
        type(nick, R.id.nickName, "小厨");
        click(nick.findViewById(R.id.confirm));
        await(nick::isFinishing);
        shadowOf(person).receiveResult(edit.intent, shadowOf(nick).getResultCode(), null);
        assertEquals("小厨", text(person, R.id.nickName));

        click(person.findViewById(R.id.sex));
        // Item 1 of the sex dialog sets 女.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        await(() -> "女".equals(text(person, R.id.sex)));

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        click(person.findViewById(R.id.icon));
        // Tapping the avatar first requests storage and camera permissions with request code 1;
        // the test grants both and delivers the result itself.
        assertEquals(1, shadowOf(person).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        person.onRequestPermissionsResult(1, perms, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        // The picture is written into the public Pictures directory as me.png before the picker is
        // built, so the picker has a photo to show.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            out.write(Base64.getDecoder().decode(PNG));
        }
        IntentForResult pick = shadowOf(person).getNextStartedActivityForResult();
        BGAPhotoPickerActivity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, pick.intent).setup().get();
        // The first child of the picker's content view is taken as its photo ListView, and
        // clicking item 0 picks the written picture.
        ListView photos = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        photos.performItemClick(null, 0, 0);
        // The picker's result intent carries the choice back to PersonDataActivity, which uploads
        // it and toasts 上传成功.
        shadowOf(person).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        awaitToast("上传成功");
        await(() -> loaded(person.findViewById(R.id.icon)));
        String head = stored("head");
        // The stored avatar address must end in .png; the assertion reports the value itself when
        // it fails.
        assertTrue(head, head.endsWith(".png"));
        // The password screen opens with the logged-in phone already filled in.
        SettingPassWordActivity pass = opens(person, R.id.tv_password, SettingPassWordActivity.class);
        assertEquals("13900000005", text(pass, R.id.phone));
        tap(pass.findViewById(R.id.sendCode), "发送成功");
        type(pass, R.id.tv_smsCode, smsCode("13900000005"));
        type(pass, R.id.tv_newPass, "new005");
        type(pass, R.id.tv_reNewPass, "new005");
        tap(pass.findViewById(R.id.confirm), "设置成功");
        opens(person, R.id.tv_change, ChangePhoneActivity.class);

        // login starts from a cleared SharedPref, so the nickname, sex and avatar checked below
        // must come back from the server with the new login.
        submitLogin("13900000005", "pass05", "密码错误");
        login("13900000005", "new005");
        assertEquals("小厨", stored("nickName"));
        assertEquals("女", stored("sex"));
        assertEquals(head, stored("head"));
    }

    /**
     * After the change the old number is unknown, but the password stays the same.
     */
    @Test
    public void changedPhoneIsStoredAndLogsIn() {
        register("13900000006", "pass06");
        login("13900000006", "pass06");
        ChangePhoneActivity change = start(ChangePhoneActivity.class);
        type(change, R.id.phone, "13900000016");
        tap(change.findViewById(R.id.sendCode), "发送成功");
        type(change, R.id.tv_smsCode, smsCode("13900000016"));
        tap(change.findViewById(R.id.confirm), "更换成功");
        assertEquals("13900000016", stored("phone"));
        submitLogin("13900000006", "pass06", "用户不存在");
        login("13900000016", "pass06");
    }

    /**
     * Logging out finishes the MainActivity that login returned. The MainActivity started next
     * shows LoginFragment as its fourth tab.
     */
    @Test
    public void logoutForgetsTheLoginAndShowsTheLoginTab() {
        register("13900000007", "pass07");
        MainActivity main = login("13900000007", "pass07");
        SettingActivity setting = start(SettingActivity.class);
        click(setting.findViewById(R.id.logout));
        assertTrue(main.isFinishing());
        assertEquals("", stored("token") + stored("phone") + stored("nickName"));
        assertTrue(tab(next(setting, MainActivity.class)) instanceof LoginFragment);
    }

    /**
     * The about dialog's positive button opens CancellationActivity with the phone filled in. Once
     * cancelled, the number is refused as unknown.
     */
    @Test
    public void cancelledAccountIsGoneAndNoLongerLogsIn() {
        register("13900000008", "pass08");
        login("13900000008", "pass08");
        AboutActivity about = start(AboutActivity.class);
        click(about.findViewById(R.id.layout_out));
        View confirm = ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        CancellationActivity cancel = opens(about, confirm, CancellationActivity.class);
        assertEquals("13900000008", text(cancel, R.id.phone));
        tap(cancel.findViewById(R.id.sendCode), "发送成功");
        type(cancel, R.id.tv_smsCode, smsCode("13900000008"));
        tap(cancel.findViewById(R.id.confirm), "注销成功");
        assertEquals("", stored("token") + stored("phone"));
        assertTrue(tab(next(cancel, MainActivity.class)) instanceof LoginFragment);
        submitLogin("13900000008", "pass08", "用户不存在");
    }

    /**
     * Menus 1 to 8 are collected, and the list shows them newest first: position 0 is menu 8 and
     * position 5 is menu 3. The adapter count is awaited: 7 after the first page, and 9 once
     * scrolling to position 6 loads the next page.
     */
    @Test
    public void collectionPagesOpensAndRemovesFavourites() throws IOException {
        register("13900000009", "pass09");
        login("13900000009", "pass09");
        for (int id = 1; id <= 8; id++) {
            call("collection/con", "menuId=" + id);
        }
        CollectionActivity collection = start(CollectionActivity.class);
        XRecyclerView list = ((XRecyclerContentLayout) collection.findViewById(R.id.xRecycler)).getRecyclerView();
        await(() -> list.getAdapter().getItemCount() == 7);
        list.scrollToPosition(6);
        // Idling the main looper lets the scroll trigger load-more.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        await(() -> list.getAdapter().getItemCount() == 9);
        click(list.findViewHolderForAdapterPosition(5).itemView);
        // Menu 3 has a url, so it opens WebActivity; menu 8 opens the native detail screen.
        assertEquals("3", next(collection, WebActivity.class).getIntent().getStringExtra("id"));
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        click(first);
        assertEquals("8", next(collection, MenuFoodDetailedActivity.class).getIntent().getStringExtra("foodId"));
        click(first.findViewById(R.id.con));
        // Un-collecting menu 8 reloads page 1, and the count falls back to 7.
        await(() -> list.getAdapter().getItemCount() == 7);
        // The trailing comma keeps "menuId":8 from also matching a longer id such as 80.
        assertFalse(call("collection/list?page=1", null).toString().contains("\"menuId\":8,"));
        assertTrue(call("collection/list?page=1", null).toString().contains("\"menuId\":7,"));
    }

    /**
     * LoginActivity's success toast is 登录成功！, with a full-width mark, unlike the Login tab's. It
     * passes loginStatus "1", and the MainActivity it opens shows MeFragment.
     */
    @Test
    public void loginActivityAsksTheServerAndUserCenterShowsItsAvatar() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_account, "13800000002");
        type(login, R.id.login_password, "123456");
        tap(login.findViewById(R.id.bt_commit), "用户不存在");
        // A refused login must not open another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        register("13900000010", "pass10");
        type(login, R.id.login_account, "13900000010");
        tap(login.findViewById(R.id.bt_commit), "密码错误");
        type(login, R.id.login_password, "pass10");
        tap(login.findViewById(R.id.bt_commit), "登录成功！");
        MainActivity main = next(login, MainActivity.class);
        assertEquals("1", main.getIntent().getStringExtra("loginStatus"));
        assertTrue(tab(main) instanceof MeFragment);
        assertTrue(start(UserCenterActivity.class).findViewById(R.id.user_avatar).isShown());
    }

    // ------------------------------------------------------------------ helpers

    /** MainActivity once the stored login is forgotten: with the Login tab. */
    private static MainActivity loggedOut() {
        // clear wipes every stored key, not only the login ones.
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).clear();
        return start(MainActivity.class);
    }

    /** Submits the Login tab of a logged-out MainActivity and waits for the given toast. */
    private static MainActivity submitLogin(String phone, String password, String toast) {
        // Each attempt starts from a logged-out MainActivity and ticks the agreement box, without
        // which the tab refuses to submit.
        MainActivity main = loggedOut();
        ((CheckBox) main.findViewById(R.id.checkbox)).setChecked(true);
        type(main, R.id.login_account, phone);
        type(main, R.id.login_password, password);
        tap(main.findViewById(R.id.bt_commit), toast);
        return main;
    }

    /** Logs in on the Login tab; returns the MainActivity it opens. */
    private static MainActivity login(String phone, String password) {
        // The login must raise 登录成功, and the MainActivity opened after it is returned.
        return next(submitLogin(phone, password, "登录成功"), MainActivity.class);
    }

    private static Fragment tab(MainActivity main) {
        // Index 3 is the fourth tab: LoginFragment while logged out and MeFragment once logged in.
        return main.getSupportFragmentManager().getFragments().get(3);
    }

    private static void tap(View view, String toast) {
        click(view);
        // Most screens answer asynchronously, so the expected toast is awaited after the click.
        awaitToast(toast);
    }

    /** Picks the given row in the area-code picker of the Login tab. */
    private static void pickArea(MainActivity host, int row) {
        click(host.findViewById(R.id.tv_country));
        IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        AreaCodeActivity picker = Robolectric.buildActivity(AreaCodeActivity.class, request.intent).setup().get();
        // The list is taken as the third child of the picker's root layout, so this path follows
        // AreaCodeActivity's layout.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        list.performItemClick(null, row, row);
        // A pick must finish the picker before its result is handed to the host.
        assertTrue(picker.isFinishing());
        shadowOf(host).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Clicks the view and starts the screen it opens. */
    private static <T extends Activity> T opens(Activity from, View view, Class<T> type) {
        click(view);
        // Starts the screen that the click asked for and returns it.
        return next(from, type);
    }

    private static <T extends Activity> T opens(Activity from, int id, Class<T> type) {
        return opens(from, from.findViewById(id), type);
    }

    private static String url(Policy2Activity policy) {
        // Robolectric's WebView shadow records the requested url instead of loading it.
        return shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private static String stored(String key) {
        // "" is the default, so a missing key and a blanked one read the same.
        return SharedPref.getInstance(RuntimeEnvironment.getApplication()).getString(key, "");
    }

    /** Shows a picture loaded from its address, not one of the app's placeholder images. */
    private static boolean loaded(ImageView view) {
        // getCreatedFromResId is -1 for a drawable not made from a resource. That separates a
        // downloaded bitmap from the placeholder image.
        return view.getDrawable() instanceof BitmapDrawable && shadowOf(view.getDrawable()).getCreatedFromResId() == -1;
    }

    /** Uploads the picture straight to the stand-in; returns its address there. */
    private static String uploadPng() throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // A multipart body built by hand with boundary b and one part, field f, named a.png.
        body.write("--b\r\nContent-Disposition: form-data; name=\"f\"; filename=\"a.png\"\r\n\r\n".getBytes(UTF_8));
        body.write(Base64.getDecoder().decode(PNG));
        body.write("\r\n--b--\r\n".getBytes(UTF_8));
        // The greedy pattern keeps the text between the last [" and the last "] of the reply. For
        // a reply {"data":["/a.png"]} it returns /a.png.
        return call("upload", "multipart/form-data; boundary=b", body.toByteArray()).replaceAll(".*\\[\"(.*)\"].*", "$1");
    }
}
