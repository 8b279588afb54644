/*
 * Builds the launcher activity that the package manager names for this app and renders it to a
 * PNG. When that screen has a confirm button, it clicks it, builds the activity the click started,
 * runs the main looper for about three seconds and renders that screen too. Both steps use launch,
 * which turns an intent into a set-up activity, and save, which draws the window's decor view into
 * a bitmap.
 */
package cn.melnonix.team.demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import cn.melnonix.team.menu.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app (README: mvn test -Dtest=StartApp): the manifest's launcher activity, saved to
 * target/start.png; then, on a first start, it accepts the policy and saves the main screen,
 * loaded from the backend stand-in, to target/home.png. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity first = launch(launch);
        save(first, "target/start.png");
        View confirm = first.findViewById(R.id.sb_confirm);
        // findViewById gives null when the first screen has no such button, and then only
        // start.png is written.
        if (confirm != null) {
            confirm.performClick();
            Activity main = launch(shadowOf(first).getNextStartedActivity());
            // 100 rounds of idling with 30 ms sleeps give background loading about three seconds
            // to post its results.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(30);
            }
            save(main, "target/home.png");
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void save(Activity activity, String file) throws Exception {
        View view = activity.getWindow().getDecorView();
        // Uses the size from setup's layout pass; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
