/*
 * Signs in and asks for a password reset through FirstActivity, whose container holds a
 * LoginFragement with two pager tabs. openTab builds a fresh FirstActivity on every call and
 * switches tabs without animation, while signIn and forgot fill the chosen tab's fields and press
 * its button. A successful sign-in is judged by the started dashboard and the user keys written to
 * shared preferences, and a failure by the server's toast text or a field error.
 */
package com.normenia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.EditText;

import com.futuristicschools.teqidea.R;
import com.normenia.AppTestSupport;
import com.normenia.common.NewDashboard;
import com.normenia.global.MyFunctions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A3 sign-in and A4 forgot password, through the sign-in tabs of FirstActivity. */
public class SignInTest extends AppTestSupport {

    /**
     * Replaced by each openTab call, and the helpers find their views through it.
     */
    private FirstActivity first;

    private void fill(int field, String text) {
        ((EditText) first.findViewById(field)).setText(text);
    }

    /** The visible tab's button: LOGIN is page 0, PASSWORD? page 1. */
    private void openTab(int page) {
        first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        LoginFragement tabs = (LoginFragement) first.getSupportFragmentManager().findFragmentById(R.id.container);
        // false turns off the smooth scroll, so the page changes at once.
        tabs.viewPager.setCurrentItem(page, false);
        // The wait ends once both tab fragments are attached, before any field is filled.
        waitFor(() -> tabs.getChildFragmentManager().getFragments().size() == 2);
        assertEquals(page == 0 ? "LOGIN" : "PASSWORD?", tabs.tabLayout.getTabAt(page).getText());
    }

    private void signIn(String user, String password) {
        openTab(0);
        fill(R.id.userid_ET, user);
        fill(R.id.password_ET, password);
        first.findViewById(R.id.sigin_BTN).performClick();
    }

    @Test
    public void studentSignsIn() {
        signIn("student1", "pass123");
        // On success the dashboard is started and this screen finishes.
        assertEquals(NewDashboard.class.getName(), nextStarted(first).getComponent().getClassName());
        assertTrue(first.isFinishing());
        assertEquals(1, MyFunctions.getSharedPrefs(app, "isLogin", 0));
        // A student account carries user type 4 in both loginType and from_user_type_id.
        assertEquals("4", MyFunctions.getSharedPrefs(app, "loginType", ""));
        assertEquals("4", MyFunctions.getSharedPrefs(app, "from_user_type_id", ""));
        assertEquals("1", MyFunctions.getSharedPrefs(app, "from_user_id", ""));
        assertEquals("Arjun Kumar", MyFunctions.getSharedPrefs(app, "name", ""));
        assertEquals("student1", MyFunctions.getSharedPrefs(app, "username", ""));
        assertEquals("1", MyFunctions.getSharedPrefs(app, "login_id", ""));
        // The API key's value comes from the server, so only its presence is checked.
        assertNotNull(MyFunctions.getSharedPrefs(app, "apiKey", null));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        signIn("student1", "wrong");
        waitFor(() -> "Invalid User Id or Password".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password starts nothing and leaves isLogin at 0.
        assertNull(shadowOf(first).getNextStartedActivity());
        assertEquals(0, MyFunctions.getSharedPrefs(app, "isLogin", 0));
    }

    @Test
    public void emptyFieldsAreRefused() {
        // The user id is checked first; once it is filled, the same click reports the empty
        // password.
        signIn("", "");
        assertEquals("User Id Cannot be empty", ((EditText) first.findViewById(R.id.userid_ET)).getError().toString());
        fill(R.id.userid_ET, "student1");
        first.findViewById(R.id.sigin_BTN).performClick();
        assertEquals("Password Cannot be empty", ((EditText) first.findViewById(R.id.password_ET)).getError().toString());
    }

    private void forgot(String admissionNo, String phone) {
        openTab(1);
        // Index 1 among the child fragments is the PASSWORD? tab, matching page 1.
        Password tab = (Password) ((LoginFragement) first.getSupportFragmentManager().findFragmentById(R.id.container))
                .getChildFragmentManager().getFragments().get(1);
        tab.admission_ET.setText(admissionNo);
        tab.phone_ET.setText(phone);
        tab.siginBTN.performClick();
    }

    @Test
    public void forgotPasswordShowsEmailOnFile() {
        forgot("ADM001", "9900000001");
        // When the admission number and phone match, the server replies with the email address on
        // file, and the toast shows it.
        waitFor(() -> "Email to rest password has been sent to ravi.kumar@mail.example".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void forgotPasswordMismatchShowsMessage() {
        // A phone that does not match the admission number gets the server's refusal message.
        forgot("ADM001", "9999999999");
        waitFor(() -> "Admission No and Phone do not match our records".equals(ShadowToast.getTextOfLatestToast()));
    }
}
