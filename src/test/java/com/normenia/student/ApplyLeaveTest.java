/*
 * Checks the student's leave application screen. Tapping a reason chip fills the reason field, and
 * two date pickers choose the first and last day of the leave. Applying is then either refused
 * with an error, toast or dialog, or stored on the test server and confirmed. Each test works on a
 * fresh screen opened from the dashboard before it runs.
 */
package com.normenia.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.futuristicschools.teqidea.R;
import com.normenia.AppTestSupport;
import com.normenia.server.SchoolServer;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;

/** E1 apply leave: the reason chips, the date pickers, the refusals and the stored request. */
public class ApplyLeaveTest extends AppTestSupport {

    /**
     * Opened anew before each test, so every test starts with empty fields and no picked dates.
     */
    private ApplyLeave leave;

    @Before
    public void open() {
        signedInAsStudent();
        leave = Robolectric.buildActivity(ApplyLeave.class, nextStarted(openModule("Apply Leave"))).setup().get();
        // The screen starts with a day count of 0 before any date is picked.
        assertEquals("0", leave.nosTV.getText().toString());
    }

    /**
     * calendar_img opens the from-date picker and Calendar_img the to-date picker, as the stored
     * dates in the first test show.
     */
    private void pick(int calendar, int daysFromToday) {
        leave.findViewById(calendar).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate date = LocalDate.now().plusDays(daysFromToday);
        // DatePicker months are zero-based, so the one-based month from LocalDate is lowered by
        // one.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper until idle lets the screen handle the picked date before the
        // next step reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns an empty string when no dialog or no such view exists, so a wait can poll this
     * before the dialog appears without failing.
     */
    private String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null ? null : (TextView) dialog.findViewById(id);
        return text == null ? "" : text.getText().toString();
    }

    /**
     * Only requests of student 1, the signed-in student, are read, so a test sees its own stored
     * rows.
     */
    private JSONArray storedRequests() throws Exception {
        return SchoolServer.rows("SELECT reason, from_date, to_date FROM leave_requests WHERE student_id = 1");
    }

    @Test
    public void leaveIsRequestedAndStored() throws Exception {
        leave.familyfunctionTV.performClick();
        // The family function chip writes its reason in capitals into the reason field.
        assertEquals("FAMILY FUNCTION", leave.remaksET.getText().toString());
        pick(R.id.calendar_img, 1);
        pick(R.id.Calendar_img, 2);
        leave.btApply.performClick();
        // The confirmation arrives after the server answers, so it is awaited, while the refusals
        // below are checked at once.
        waitFor(() -> dialogText(R.id.head_text_dialog).equals("Confirmation"));
        assertEquals("Leave applied successfully", dialogText(R.id.subhead_text_dialog));
        JSONArray stored = storedRequests();
        assertEquals(1, stored.length());
        assertEquals("FAMILY FUNCTION", stored.getJSONObject(0).getString("reason"));
        assertEquals(LocalDate.now().plusDays(1).toString(), stored.getJSONObject(0).getString("from_date"));
        assertEquals(LocalDate.now().plusDays(2).toString(), stored.getJSONObject(0).getString("to_date"));
    }

    @Test
    public void emptyReasonIsRefused() {
        leave.btApply.performClick();
        // With no chip tapped the reason field is empty, and the refusal is set as the field's
        // error.
        assertEquals("Reason cannot be empty", ((EditText) leave.findViewById(R.id.remaks_ET)).getError().toString());
    }

    @Test
    public void toDateBeforeFromDateIsRefused() {
        leave.notwellTV.performClick();
        // A from date two days ahead and a to date one day ahead put the last day before the
        // first.
        pick(R.id.calendar_img, 2);
        pick(R.id.Calendar_img, 1);
        leave.btApply.performClick();
        assertEquals("Select To date after From date", ShadowToast.getTextOfLatestToast());
    }

    /** Picking today counts as today, also with a later last day, so after 8:30 a leave from today is refused. */
    @Test
    public void todayIsRefusedAfterHalfPastEight() {
        leave.urgentworkTV.performClick();
        pick(R.id.calendar_img, 1);
        // A date other than today leaves the flag unset.
        assertFalse(ApplyLeave.isTodaySelected);
        pick(R.id.calendar_img, 0);
        assertTrue(ApplyLeave.isTodaySelected);
        pick(R.id.Calendar_img, 1);
        // Picking a later last day afterwards does not clear the flag set by picking today as the
        // first day.
        assertTrue(ApplyLeave.isTodaySelected);
        LocalTime now = LocalTime.now();
        // Compares minutes since midnight with 510: at 8:31 it is 511 and late, while 8:30 itself
        // is not.
        boolean late = now.getHour() * 60 + now.getMinute() > 8 * 60 + 30;
        leave.btApply.performClick();
        if (late) {
            assertEquals("Sorry", dialogText(R.id.head_text_dialog));
            assertEquals("You cant apply leave for today after 8:30 AM", dialogText(R.id.subhead_text_dialog));
        } else {
            // Before the cutoff a leave from today goes through like any other request.
            waitFor(() -> dialogText(R.id.head_text_dialog).equals("Confirmation"));
        }
    }
}
