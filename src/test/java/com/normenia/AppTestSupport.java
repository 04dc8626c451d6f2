package com.normenia;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.futuristicschools.teqidea.R;
import com.normenia.common.NewDashboard;
import com.normenia.global.MyFunctions;
import com.normenia.server.SchoolServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: starts the school-server stand-in with fresh data, drops the croutons
 * that an earlier test queued (their queue outlives it), and waits for
 * replies on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected Context app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SchoolServer.start(app.getString(R.string.base_url));
        SchoolServer.reset();
        Crouton.cancelAllCroutons();
    }

    /** Runs the main looper, its clock moving with real time, until the condition holds (ten seconds at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for this much real time, so that replies still under way arrive. */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Waits for the activity to start another screen, and returns its intent. */
    public static Intent nextStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the dashboard and taps the module's row, as a user does. */
    public static NewDashboard openModule(String title) {
        NewDashboard dashboard = Robolectric.buildActivity(NewDashboard.class).setup().get();
        ListView modules = dashboard.findViewById(R.id.lvModules);
        int position = ((ArrayAdapter<String>) modules.getAdapter()).getPosition(title);
        assertTrue("no module " + title, position >= 0);
        modules.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    /** True when a TextView in the activity's window (a crouton, for one) shows the text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The fragment that the dashboard shows in container_second. */
    public static Fragment shownFragment(NewDashboard dashboard) {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.container_second);
    }

    /** The session that the sign-in stores, for the user of data.sql with this login id. */
    protected void signedInAs(String loginType, String userDetailsId, String name, String apiKey, String loginId) {
        MyFunctions.setSharedPrefs(app, "isLogin", 1);
        MyFunctions.setSharedPrefs(app, "loginType", loginType);
        MyFunctions.setSharedPrefs(app, "from_user_type_id", loginType);
        MyFunctions.setSharedPrefs(app, "from_user_id", userDetailsId);
        MyFunctions.setSharedPrefs(app, "name", name);
        MyFunctions.setSharedPrefs(app, "apiKey", apiKey);
        MyFunctions.setSharedPrefs(app, "login_id", loginId);
    }

    protected void signedInAsStudent() {
        signedInAs("4", "1", "Arjun Kumar", "key-student-1", "1");
    }

    protected void signedInAsStaff() {
        signedInAs("3", "1", "Anita Rao", "key-staff-1", "2");
    }

    protected void signedInAsManager() {
        signedInAs("2", "3", "Principal Menon", "key-admin-1", "3");
    }
}
