package cn.melnonix.team.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import butterknife.internal.DebouncingOnClickListener;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.melnonix.team.demo.ui.RegisterActivity;
import cn.melnonix.team.menu.R;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import recipeserver.RecipeServer;

/**
 * Base of the tests: the app's screens under Robolectric against the backend stand-in, started
 * once on a free port. Like a user of the stand-in, a test reads the SMS codes it prints.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static RecipeServer server;
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            final PrintStream out = System.out;
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    out.write(b);
                    synchronized (console) {
                        console.write(b);
                    }
                }
            }, true));
            server = RecipeServer.start(0);
        }
        System.setProperty("api.base", "http://127.0.0.1:" + server.port() + "/");
        // ButterKnife ignores clicks until a posted task runs; a test may end before it does.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Runs the main looper until the condition holds, as replies arrive from the stand-in. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Time moves a frame at a time, so that views lay out what arrived.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The last code the stand-in printed for this phone (area code 86). */
    protected static String smsCode(String phone) {
        Matcher m;
        synchronized (console) {
            m = Pattern.compile("SMS code for \\+86 " + phone + ": (\\d+)").matcher(console.toString());
        }
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen that the given one opened last, checking its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void click(View view) {
        ShadowToast.reset();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Whether a shown TextView under root holds exactly this text. */
    protected static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A finger's tap on a row of a list, for listeners that watch touches. */
    protected static void tap(RecyclerView list, int row) {
        View child = list.getChildAt(row);
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls the stand-in directly as the stored login: a GET, or a POST of the form. */
    protected static JsonObject call(String path, String form) throws IOException {
        return JsonParser.parseString(call(path, "application/x-www-form-urlencoded",
                form == null ? null : form.getBytes(StandardCharsets.UTF_8))).getAsJsonObject();
    }

    protected static String call(String path, String type, byte[] body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.base") + path).openConnection();
        c.setRequestProperty("token", SharedPref.getInstance(RuntimeEnvironment.getApplication()).getString("token", ""));
        if (body != null) {
            c.setRequestProperty("Content-Type", type);
            c.setDoOutput(true);
            c.getOutputStream().write(body);
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Registers through RegisterActivity with the SMS code the stand-in printed. */
    protected static void register(String phone, String password) {
        RegisterActivity screen = start(RegisterActivity.class);
        type(screen, R.id.tv_phone, phone);
        click(screen.findViewById(R.id.tv_send));
        awaitToast("发送成功");
        type(screen, R.id.tv_smsCode, smsCode(phone));
        type(screen, R.id.tv_password, password);
        click(screen.findViewById(R.id.btn_register));
        awaitToast("注册成功");
    }

    /** Stores the account's login, as LoginFragment does after a login. */
    protected static void storeLogin(String phone, String password) throws IOException {
        String token = call("user/login", "code=86&type=0&phone=" + phone + "&password=" + password)
                .getAsJsonObject("data").get("token").getAsString();
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("token", token);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
