/*
 * Runs the app inside one Robolectric test against SchoolServer, started at the base_url resource.
 * It builds each activity that the current one starts, and stops when a screen starts nothing
 * within about three seconds. When start.user is set, it presses through the Tutorial and its
 * dialog, and fills and submits the sign-in form once. The final screen's visible texts are
 * printed and its window is drawn into a PNG.
 */
package com.normenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.futuristicschools.teqidea.R;
import com.normenia.main.FirstActivity;
import com.normenia.main.SplashScreen;
import com.normenia.main.Tutorial;
import com.normenia.server.SchoolServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app (README: the start command): the school-server stand-in, then SplashScreen under
 * Robolectric, following each screen that the app starts. With -Dstart.user and -Dstart.password
 * it goes on past the tutorial and signs in on the sign-in screen. Prints the screen it ends on and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SchoolServer.start(app.getString(R.string.base_url));
        Activity screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        String user = System.getProperty("start.user");
        // next() consumes the intent it returns, so the loop ends on the first screen that starts
        // nothing in the time next() waits.
        for (Intent next = next(screen); next != null; next = next(screen)) {
            // The intent's component gives the class to build, and building with the intent hands
            // its extras to the new activity.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            if (screen instanceof Tutorial && user != null) {
                screen.findViewById(R.id.btNext).performClick();
                // Next is expected to raise an alert dialog; pressing its positive button moves on
                // past the tutorial.
                ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            if (screen instanceof FirstActivity && user != null) {
                ((EditText) screen.findViewById(R.id.userid_ET)).setText(user);
                ((EditText) screen.findViewById(R.id.password_ET)).setText(System.getProperty("start.password", ""));
                screen.findViewById(R.id.sigin_BTN).performClick();
                // Cleared so that no later Tutorial or FirstActivity is filled or pressed again in
                // this run.
                user = null;
            }
        }
        System.out.println("Screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; the NATIVE graphics mode makes draw()
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /** The screen that the activity starts within a few seconds, or null. */
    private static Intent next(Activity screen) throws InterruptedException {
        // At most 300 rounds, each advancing the looper 10 ms and sleeping 10 ms, so about three
        // seconds of both looper and real time.
        for (int i = 0; i < 300 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // getNextStartedActivity removes the intent it returns, so the same start is never
        // followed twice; it is null when nothing started.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void printTexts(View view) {
        // A hidden view skips its whole subtree, so texts under a GONE or INVISIBLE parent aren't
        // printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
