/*
 * Exercises the saved-accounts screen and the change-password screen, both shown as fragments
 * inside the dashboard. Each account slot is a numbered set of shared preference keys such as
 * name1 and username1, and saveSlot writes them directly to seed a slot without logging in. A
 * switch to another account goes through a confirmation dialog answered by answerYes; the
 * dashboard then finishes, and the tests check the current-user keys, the currentAccount index and
 * the local counters. The password tests fill ForgotPassword's fields and read the toasts or field
 * errors that result.
 */
package com.normenia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.futuristicschools.teqidea.R;
import com.normenia.AppTestSupport;
import com.normenia.common.NewDashboard;
import com.normenia.global.DatabaseHelper;
import com.normenia.global.MyFunctions;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** B1 saved accounts (module Settings) and B2 change password (module Change Password). */
public class AccountsTest extends AppTestSupport {

    /**
     * Reassigned each time a module is opened, so the helpers act on the latest dashboard.
     */
    private NewDashboard dashboard;
    private AccountsManagement accounts;

    private void openAccounts() {
        dashboard = openModule("Settings");
        // shownFragment returns the fragment the dashboard is displaying, and the cast fails if
        // Settings shows anything else.
        accounts = (AccountsManagement) shownFragment(dashboard);
    }

    private static void answerYes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clicking the button only posts work to the main looper; idling runs that work so its
        // effects reach the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Slot numbers start at 1, and an emptied slot holds NA in these keys, as deleteEmptiesSlot
     * shows.
     */
    private void saveSlot(int slot, String name, String username, String id, String type) {
        MyFunctions.setSharedPrefs(app, "name" + slot, name);
        MyFunctions.setSharedPrefs(app, "username" + slot, username);
        MyFunctions.setSharedPrefs(app, "from_user_id" + slot, id);
        MyFunctions.setSharedPrefs(app, "from_user_type_id" + slot, type);
    }

    private String pref(String key) {
        return MyFunctions.getSharedPrefs(app, key, "");
    }

    @Test
    public void addedAccountIsSwitchedTo() {
        signedInAsStudent();
        MyFunctions.setSharedPrefs(app, "username", "student1");
        openAccounts();
        assertEquals("Name: Arjun Kumar", accounts.tvName1.getText().toString());
        assertEquals("User Type: Student", accounts.tvUserType1.getText().toString());
        // The action row is hidden on the slot of the account that is signed in.
        assertEquals(View.GONE, accounts.llAction1.getVisibility());
        assertEquals("Name: NA", accounts.tvName2.getText().toString());

        // On an empty slot, the add icon opens a login dialog.
        accounts.ivAdd2.performClick();
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) login.findViewById(R.id.etUserName)).setText("staff1");
        ((EditText) login.findViewById(R.id.etPassword)).setText("pass123");
        login.findViewById(R.id.btSave).performClick();
        waitFor(() -> "Account Added Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Name: Anita Rao", accounts.tvName2.getText().toString());
        assertEquals("User Id: staff1", accounts.tvUserId2.getText().toString());
        assertEquals("User Type: Staff", accounts.tvUserType2.getText().toString());

        // A local inbox message and a news count of 3 are planted so the switch can be seen to
        // clear both.
        DatabaseHelper local = new DatabaseHelper(app);
        local.addInboxMessage("2024-01-01", "Old message", "General");
        MyFunctions.setSharedPrefs(app, "news", 3);
        // On a filled slot, the same icon asks to switch to that account.
        accounts.ivAdd2.performClick();
        answerYes();
        waitFor(dashboard::isFinishing);
        // The current-user keys now hold slot 2's staff values: user type 3, id 1, and the API key
        // and login id the server returned when the slot was added.
        assertEquals("1", pref("from_user_id"));
        assertEquals("3", pref("from_user_type_id"));
        assertEquals("3", pref("loginType"));
        assertEquals("Anita Rao", pref("name"));
        assertEquals("key-staff-1", pref("apiKey"));
        assertEquals("2", pref("login_id"));
        assertEquals(2, MyFunctions.getSharedPrefs(app, "currentAccount", 0));
        // The counters and the local inbox belonged to the previous user and are reset.
        assertEquals(0, MyFunctions.getSharedPrefs(app, "news", -1));
        assertEquals(0, local.getNoOfInboxMessages());

        // back to the first account, leaving the screen before the reply: the slot kept its own
        // key and login id
        openAccounts();
        // Switches back and pops the fragment before the reply arrives; the switch still completes
        // and restores slot 1's own key and login id.
        accounts.ivAdd1.performClick();
        answerYes();
        dashboard.getSupportFragmentManager().popBackStackImmediate();
        waitFor(dashboard::isFinishing);
        assertEquals("key-student-1", pref("apiKey"));
        assertEquals("1", pref("login_id"));
        assertEquals(1, MyFunctions.getSharedPrefs(app, "currentAccount", 0));
    }

    @Test
    public void slotWithoutUserTypeIsNotMadeCurrent() {
        signedInAsStudent();
        // NA as the user type marks a slot that cannot become current.
        saveSlot(3, "Old User", "old", "9", "NA");
        MyFunctions.setSharedPrefs(app, "registration_id", "token");
        openAccounts();
        accounts.ivAdd3.performClick();
        answerYes();
        // The wait ends once the registration id is cleared; after that, the student's keys are
        // unchanged and the dashboard stays open.
        waitFor(() -> pref("registration_id").isEmpty());
        // A default of 1 covers both an unset key and an unchanged one; either way it is not 3.
        assertEquals(1, MyFunctions.getSharedPrefs(app, "currentAccount", 1));
        assertEquals("1", pref("from_user_id"));
        assertFalse(dashboard.isFinishing());
    }

    @Test
    public void deleteEmptiesSlot() {
        signedInAsStudent();
        saveSlot(2, "Anita Rao", "staff1", "1", "3");
        openAccounts();
        assertEquals("Name: Anita Rao", accounts.tvName2.getText().toString());
        accounts.ivRemove2.performClick();
        answerYes();
        assertEquals("Name: NA", accounts.tvName2.getText().toString());
        assertEquals("User Type: NA", accounts.tvUserType2.getText().toString());
        assertEquals("NA", pref("from_user_id2"));
        assertEquals("NA", pref("username2"));
        // The add icon's tag records which drawable it shows, and it returns to the add image once
        // the slot is empty.
        assertEquals(R.drawable.ic_add_btn, (int) accounts.ivAdd2.getTag());
    }

    @Test
    public void deletedFirstSlotStaysEmpty() {
        signedInAsStaff();
        saveSlot(1, "Arjun Kumar", "student1", "1", "4");
        saveSlot(2, "Anita Rao", "staff1", "1", "3");
        MyFunctions.setSharedPrefs(app, "currentAccount", 2);
        openAccounts();
        accounts.ivRemove1.performClick();
        answerYes();
        // Reopening rebuilds the screen from preferences, which shows that the deletion persisted
        // and did not only change the view.
        openAccounts();
        assertEquals("Name: NA", accounts.tvName1.getText().toString());
        assertEquals(R.drawable.ic_add_btn, (int) accounts.ivAdd1.getTag());
    }

    /**
     * Fills all three fields and clicks the button, then returns the screen so a test can still
     * read its errors or loading view after the fragment is gone.
     */
    private ForgotPassword changePassword(String old, String fresh, String confirm) {
        ForgotPassword screen = (ForgotPassword) shownFragment(dashboard);
        screen.etOldPasswod.setText(old);
        screen.etNewPasswod.setText(fresh);
        screen.etConfirmPasswod.setText(confirm);
        screen.btChangePass.performClick();
        return screen;
    }

    @Test
    public void changePasswordChecksOldOneAndStoresNew() {
        signedInAsStudent();
        dashboard = openModule("Change Password");
        assertEquals("Change Password", dashboard.getSupportActionBar().getTitle().toString());
        // The server rejects a wrong old password, and the reply is shown as a toast.
        changePassword("wrong", "secret9", "secret9");
        waitFor(() -> "Old password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        changePassword("pass123", "secret9", "secret9");
        waitFor(() -> "Password changed successfully".equals(ShadowToast.getTextOfLatestToast()));
        // On success the fragment is removed, so no fragment is shown.
        assertNull(shownFragment(dashboard));

        dashboard = openModule("Change Password");
        // The old password no longer works after the change; waiting for the third toast makes
        // sure this reply was read rather than an earlier one.
        changePassword("pass123", "other", "other");
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("Old password is incorrect", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingBeforeThePasswordIsChanged() {
        signedInAsStudent();
        dashboard = openModule("Change Password");
        ForgotPassword screen = changePassword("pass123", "secret9", "secret9");
        // Pops the fragment while the request is in flight; the reply must still hide the loading
        // view.
        dashboard.getSupportFragmentManager().popBackStackImmediate();
        waitFor(() -> screen.loading.getVisibility() == View.GONE);
        assertNull(shownFragment(dashboard));
    }

    @Test
    public void changePasswordRefusesEmptyAndMismatch() {
        signedInAsStudent();
        dashboard = openModule("Change Password");
        ForgotPassword screen = changePassword("", "secret9", "secret9");
        // Field checks run before any request: an empty old password and a mismatched confirmation
        // each set an error on their field.
        assertEquals("Old password Cannot by Empty", screen.etOldPasswod.getError().toString());
        changePassword("pass123", "secret9", "secret8");
        assertEquals("Passwords Does Not Match", screen.etConfirmPasswod.getError().toString());
        // After idling, no toast has appeared, so no request was answered and the screen stays.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(shownFragment(dashboard) instanceof ForgotPassword);
    }
}
