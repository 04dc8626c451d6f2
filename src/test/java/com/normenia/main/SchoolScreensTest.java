/*
 * Opens more dashboard modules as a signed-in student and checks what they display: the policy
 * dialogs, the contact screen, the profile with its photo viewer and offline cache, and the events
 * screen's drawer and logout. Two text helpers read a TextView either from an activity or from the
 * fragment the dashboard shows. Activities started by the dashboard are built from the intent it
 * fired, so extras pass through as they do at run time. The expected strings match the test
 * server's seeded school and student records.
 */
package com.normenia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.volley.toolbox.NetworkImageView;
import com.futuristicschools.teqidea.R;
import com.normenia.AppTestSupport;
import com.normenia.common.NewDashboard;
import com.normenia.events.EventsTabHost;
import com.normenia.global.MyFunctions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** B3 terms and privacy, B4 about us, B5 the student's profile, B6 the events shell, from the dashboard. */
public class SchoolScreensTest extends AppTestSupport {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Overload chosen by argument type: a NewDashboard is read through its shown fragment, and any
     * other activity is read directly.
     */
    private static String text(NewDashboard dashboard, int id) {
        return ((TextView) shownFragment(dashboard).getView().findViewById(id)).getText().toString();
    }

    /**
     * Returns the policy text after closing the dialog, and asserts that the cancel image removes
     * the fragment tagged policy.
     */
    private static String policyText(String module) {
        NewDashboard dashboard = openModule(module);
        DialogFragment policy = (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("policy");
        String text = ((TextView) policy.getDialog().findViewById(R.id.Policy_wevView)).getText().toString();
        policy.getDialog().findViewById(R.id.cancel_img).performClick();
        // The dismissal is posted, so the looper is idled before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dashboard.getSupportFragmentManager().findFragmentByTag("policy"));
        return text;
    }

    @Test
    public void termsAndPrivacyShowTheirTexts() {
        signedInAsStudent();
        // Only the heading line is checked, so the body text can change without breaking this
        // test.
        assertTrue(policyText("Terms & Conditions").startsWith("Terms & Conditons\n"));
        assertTrue(policyText("Privacy Policy").startsWith("Privacy Policy\n"));
    }

    @Test
    public void contactUsShowsSchoolDetailsAndDials() {
        signedInAsStudent();
        Intent started = nextStarted(openModule("Contact Us"));
        AboutUs about = Robolectric.buildActivity(AboutUs.class, started).setup().get();
        // The wait ends once the server reply has filled the phone field, and the remaining fields
        // are read after it.
        waitFor(() -> text(about, R.id.tvSchoolPhoneNumber).equals("0801234567"));
        assertEquals("Version 8.7.3", text(about, R.id.tvVersionNumber));
        assertEquals("12 Lake Road,\nHill Town,\n560001", text(about, R.id.tvAddress));
        assertEquals("office@greenvalley.example", text(about, R.id.tvSchoolMail));
        assertEquals("http://greenvalley.example", text(about, R.id.tvSchooolWebsite));
        // Tapping the number starts a dial intent with a tel: URI rather than placing a call.
        about.findViewById(R.id.tvSchoolPhoneNumber).performClick();
        Intent dial = nextStarted(about);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0801234567", dial.getDataString());
    }

    /**
     * Waits for the roll number, then checks the other profile fields; it is reused so the offline
     * test starts from a loaded profile.
     */
    private static NewDashboard openProfile() {
        NewDashboard dashboard = openModule("Profile");
        waitFor(() -> text(dashboard, R.id.tvAdmnNo).equals("Roll No: 1"));
        assertEquals("Arjun Kumar", text(dashboard, R.id.tvName));
        assertEquals("Class: I", text(dashboard, R.id.tvClass));
        assertEquals("Section: A", text(dashboard, R.id.tvSection));
        assertEquals("Father Name: Ravi Kumar", text(dashboard, R.id.tvFatherName));
        assertEquals("Mother Name: Sita Kumar", text(dashboard, R.id.tvMotherName));
        assertEquals("Communication Address: \n21 Market Street,Hill Town", text(dashboard, R.id.tvCommunicationAddress));
        return dashboard;
    }

    @Test
    public void profileShowsStudentAndOpensPhoto() {
        signedInAsStudent();
        NewDashboard dashboard = openProfile();
        dashboard.findViewById(R.id.ivPhoto).performClick();
        Intent started = nextStarted(dashboard);
        // The photo URL is the image base URL plus the relative path from the profile.
        String photo = app.getString(R.string.image_base_url) + "images/student1.png";
        assertEquals(photo, started.getStringExtra("image"));
        FullScreenImageView full = Robolectric.buildActivity(FullScreenImageView.class, started).setup().get();
        NetworkImageView image = full.findViewById(R.id.ivImage);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        // The full-screen view loads the picture through Volley's NetworkImageView, and 64 is the
        // width of the served test image.
        assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void profileOfflineShowsCachedReply() {
        signedInAsStudent();
        // A first load while online stores the reply.
        openProfile();
        // Setting the active network to null makes the app see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        NewDashboard offline = openModule("Profile");
        // The values are present without any wait, so they come from the stored reply and not from
        // a new request.
        assertEquals("Roll No: 1", text(offline, R.id.tvAdmnNo));
        assertEquals("Father Name: Ravi Kumar", text(offline, R.id.tvFatherName));
    }

    @Test
    public void infotainmentShowsDrawerRowsAndLogsOut() {
        signedInAsStudent();
        EventsTabHost events = Robolectric.buildActivity(EventsTabHost.class, nextStarted(openModule("Infotainment")))
                .setup().get();
        // The toolbar must stay under half the drawer layout's height, which catches a toolbar
        // stretched to fill the screen.
        assertTrue(events.findViewById(R.id.toolbar).getHeight() < events.findViewById(R.id.drawer_layout).getHeight() / 2);
        ListView drawer = events.findViewById(R.id.left_drawer);
        // The drawer has twelve rows, and the first and last are checked by label.
        assertEquals(12, drawer.getAdapter().getCount());
        assertEquals("Attendance", drawer.getAdapter().getItem(0));
        assertEquals("Progress Report", drawer.getAdapter().getItem(11));

        // Logging out from the menu asks for confirmation, then returns to FirstActivity and
        // resets isLogin to 0 and loginType to "0".
        shadowOf(events).clickMenuItem(R.id.menu_logOut);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(FirstActivity.class.getName(), nextStarted(events).getComponent().getClassName());
        assertEquals(0, MyFunctions.getSharedPrefs(app, "isLogin", 1));
        assertEquals("0", MyFunctions.getSharedPrefs(app, "loginType", ""));
    }
}
