/*
 * Checks the staff attendance screens end to end through the app's own views: the attendance sheet
 * for school and college sections, the list of students on leave, and the consolidated attendance
 * report. Each test signs in as staff, opens a dashboard module and acts on widgets as a user
 * would. It then compares what the screen shows, or what the test server stored, with fixed
 * expectations. The static helpers wait for dialogs and list rows to appear before using them,
 * because answers from the server arrive asynchronously.
 */
package com.normenia.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.futuristicschools.teqidea.R;
import com.normenia.AppTestSupport;
import com.normenia.common.NewDashboard;
import com.normenia.data.AttendanceData;
import com.normenia.data.LeaveObj;
import com.normenia.global.MyFunctions;
import com.normenia.server.SchoolServer;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;

/** D1 the attendance sheet, D2 students on leave, D3 consolidated attendance. */
public class StaffAttendanceTest extends AppTestSupport {

    /**
     * Formats a date as day-month-year without zero padding, so day 5 of month 3 gives "5-3-"
     * followed by the year; tests compare it with text in the date field and report headings.
     */
    static String shown(LocalDate date) {
        return date.getDayOfMonth() + "-" + date.getMonthValue() + "-" + date.getYear();
    }

    /** Picks the date in the date picker dialog that is showing, as a user does. */
    static void pickDate(LocalDate date) {
        // The picker is opened by a click just before, so this waits until it is the latest dialog
        // rather than assuming it opened synchronously.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so the one-based value from LocalDate is lowered by
        // one.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Only the positive button delivers the date to the screen's listener; updating the picker
        // alone changes nothing on the screen.
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // The condition already holds, so this call adds only whatever the helper does before it
        // checks, letting the screen react to the picked date.
        waitFor(() -> true);
    }

    private static AlertDialog latestTitled(String title) {
        // Waits for an alert whose title matches exactly, because an earlier alert from another
        // step can still be the latest one for a while.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Opens the attendance sheet of the first section and waits for its three students. */
    private MarkStudentAttendence openSheet() {
        NewDashboard dashboard = openModule("Attendance");
        MarkStudentAttendence sheet = (MarkStudentAttendence) shownFragment(dashboard);
        // The first section of the test data holds three students, so a list of any other size
        // means the load has not finished.
        waitFor(() -> sheet.attendanceList != null && sheet.attendanceList.size() == 3);
        return sheet;
    }

    /** Chooses a mark (0 present, 1 absent, 2 leave) in a row's spinner, as a user does. */
    private static void choose(MarkStudentAttendence sheet, int student, int spinner, int mark) {
        // List position 0 holds no student, so student n sits at position n + 1.
        ListView list = sheet.lvAbsenteesList;
        list.setSelection(student + 1);
        // A ListView keeps only its visible rows as children, so the row is scrolled into view
        // first and its child index is its position minus the first visible position.
        waitFor(() -> list.getLastVisiblePosition() >= student + 1 && list.getFirstVisiblePosition() <= student + 1);
        ((Spinner) list.getChildAt(student + 1 - list.getFirstVisiblePosition()).findViewById(spinner)).setSelection(mark);
    }

    private static void save(MarkStudentAttendence sheet) {
        // Saving is a menu action that asks for confirmation in a "Save Attendance" alert, and
        // nothing is sent until that alert's positive button is pressed.
        shadowOf(sheet.getActivity()).clickMenuItem(R.id.menu_save);
        latestTitled("Save Attendance").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void schoolAttendanceIsSavedAndReloaded() {
        signedInAsStaff();
        MarkStudentAttendence sheet = openSheet();
        assertEquals("Attendance List for [I-A]", sheet.tvClassNameAttendance.getText().toString());
        // Marks the third student absent for the forenoon and the second student on leave for the
        // afternoon.
        choose(sheet, 2, R.id.spFn, 1);
        choose(sheet, 1, R.id.spAn, 2);
        // The sheet stores a half chosen as absent (spinner position 1) as "0" and one chosen as
        // leave (position 2) as "2"; saving waits until both reach the list.
        waitFor(() -> "0".equals(sheet.attendanceList.get(2).getForenoon()) && "2".equals(sheet.attendanceList.get(1).getAfternoon()));
        save(sheet);
        latestTitled("Success").getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        MarkStudentAttendence again = openSheet();
        // Opening the sheet again for the same day must bring up this alert, which shows the
        // earlier marks were found.
        latestTitled("Attendeance Available Already");
        ArrayList<String> marks = new ArrayList<>();
        for (AttendanceData row : again.attendanceList) marks.add(row.getForenoon() + row.getAfternoon());
        // Each entry is forenoon then afternoon, and untouched halves read "1": the first student
        // gives "11", the second "12" (afternoon leave) and the third "01" (forenoon absent).
        assertEquals("[11, 12, 01]", marks.toString());
    }

    @Test
    public void collegeAttendanceIsSavedThroughRetrofit() throws Exception {
        // The college flag is set before signing in, so the sheet opens with a subject selector
        // and saves per subject.
        MyFunctions.setSharedPrefs(app, "is_college", true);
        signedInAsStaff();
        MarkStudentAttendence sheet = openSheet();
        assertEquals(View.VISIBLE, sheet.llSubject.getVisibility());
        choose(sheet, 0, R.id.spFn, 2);
        choose(sheet, 2, R.id.spFn, 1);
        waitFor(() -> "0".equals(sheet.attendanceList.get(2).getForenoon()));
        save(sheet);
        // The expected message carries today's date as the app's own formatter turns the shown
        // form.
        String date = MyFunctions.dateReverseFormatter(shown(LocalDate.now()));
        waitFor(() -> shows(sheet.getActivity(), "Attendance marked successfully for " + date));
        // Student 1 (row 0) was given leave and stored as 2, student 3 (row 2) absent and stored
        // as 0, and the untouched student 2 stays 1, all under subject 1 for today.
        assertEquals("[{\"student_id\":1,\"forenoon\":2},{\"student_id\":2,\"forenoon\":1},{\"student_id\":3,\"forenoon\":0}]",
                SchoolServer.rows("SELECT student_id, forenoon FROM attendance WHERE subject_id = 1 AND att_date = CURRENT_DATE"
                        + " ORDER BY student_id").toString());
    }

    @Test
    public void sectionThatFailedToLoadIsNotSaved() {
        signedInAsStaff();
        MarkStudentAttendence sheet = openSheet();
        // The second standard has no students in the test data, so the sheet's list for it fails
        // to load.
        sheet.spStandard.setSelection(1);
        waitFor(() -> shows(sheet.getActivity(), "No Students found"));
        save(sheet);
        // Saving after that failed load must be refused with this toast instead of storing the
        // earlier section's marks.
        waitFor(() -> "Failed to update Attendence".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pickedHolidayIsRestricted() {
        signedInAsStaff();
        MarkStudentAttendence sheet = openSheet();
        sheet.imbtDatePicker.performClick();
        // The test data holds a holiday two days back, which the picked date must hit.
        LocalDate holiday = LocalDate.now().minusDays(2);
        pickDate(holiday);
        // The picked date is written into the field even though it is refused afterwards.
        assertEquals(shown(holiday), ((EditText) sheet.getActivity().findViewById(R.id.etSelDate)).getText().toString());
        assertEquals("Selected Date is a Holiday: Founders Day",
                shadowOf(latestTitled("RESTRICTED")).getMessage().toString());
    }

    @Test
    public void leaveRequestOfPickedDateIsListed() {
        signedInAsStaff();
        NewDashboard dashboard = openModule("Leave");
        LeaveStudentsList leave = (LeaveStudentsList) shownFragment(dashboard);
        String today = MyFunctions.dateReverseFormatter(shown(LocalDate.now()));
        // Today has no leave requests in the test data, so the screen says so and builds no
        // adapter.
        waitFor(() -> shows(dashboard, "No students on leave on " + today));
        assertNull(leave.adapter);

        leave.imbtDatePicker.performClick();
        // Tomorrow holds one request, and it only loads once Go is pressed.
        pickDate(LocalDate.now().plusDays(1));
        leave.ivGo.performClick();
        waitFor(() -> leave.adapter != null);
        LeaveObj row = leave.adapter.getItem(0);
        assertEquals(1, leave.adapter.getCount());
        assertEquals("Meera Nair", row.getStudent_name());
        assertEquals("Family function", row.getReason());
        // The request was made today, which is tomorrow's leave as applied the day before it
        // starts.
        assertEquals(LocalDate.now().toString(), row.getDate_of_application());
    }

    @Test
    public void collegeStandardsComeFromCacheOffline() {
        MyFunctions.setSharedPrefs(app, "is_college", true);
        signedInAsStaff();
        LeaveStudentsList online = (LeaveStudentsList) shownFragment(openModule("Leave"));
        waitFor(() -> online.spStandard.getAdapter() != null);
        // Removing the active network makes the next opening of the screen take its standards from
        // the cache that the online opening filled.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        LeaveStudentsList offline = (LeaveStudentsList) shownFragment(openModule("Leave"));
        waitFor(() -> offline.spStandard.getAdapter() != null);
        // The cached list gives both standards of the test data in order.
        assertEquals("[I, II]", offline.standard_description.toString());
    }

    @Test
    public void consolidatedAttendanceShowsPercentagesAndLowInRed() {
        signedInAsStaff();
        ConsolidatedAttendanceActivity report = Robolectric.buildActivity(ConsolidatedAttendanceActivity.class,
                nextStarted(openModule("Consolidated Attendance"))).setup().get();
        // The report is ready once the single section of the test data has loaded.
        waitFor(() -> report.section_id.size() == 1);
        report.imbtDatePicker.performClick();
        pickDate(LocalDate.now().minusDays(1));
        // Picking only the start date keeps today as the end of the range, which the heading
        // shows.
        assertEquals("Attendance from " + shown(LocalDate.now().minusDays(1)) + " to " + shown(LocalDate.now()),
                report.tvClassNameAttendance.getText().toString());
        report.ivGo.performClick();
        waitFor(() -> report.lvAbsenteesList.getAdapter() != null);

        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < report.lvAbsenteesList.getAdapter().getCount(); i++) {
            View row = report.lvAbsenteesList.getAdapter().getView(i, null, report.lvAbsenteesList);
            TextView percent = row.findViewById(R.id.tvStudentpercent);
            rows.add(((TextView) row.findViewById(R.id.tvStudentName)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tvTotalStudents)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tvStudentPresent)).getText() + " " + percent.getText()
                    + (percent.getCurrentTextColor() == ContextCompat.getColor(report, R.color.red) ? " red" : ""));
        }
        // Over the two days each student has one counted day; Rohan Das was present half of it, so
        // 0.5 of 1 gives 50%, and only that low figure is red.
        assertEquals("[Arjun Kumar 1 1 100%, Meera Nair 1 1 100%, Rohan Das 1 0.5 50% red]", rows.toString());
    }

    @Test
    public void consolidatedAttendanceOfEmptyPeriodSaysSo() {
        signedInAsStaff();
        ConsolidatedAttendanceActivity report = Robolectric.buildActivity(ConsolidatedAttendanceActivity.class,
                nextStarted(openModule("Consolidated Attendance"))).setup().get();
        waitFor(() -> report.section_id.size() == 1);
        // An end date a year back leaves a period with no attendance rows.
        report.imbtEndDatePicker.performClick();
        pickDate(LocalDate.now().minusYears(1));
        report.ivGo.performClick();
        waitFor(() -> report.tvEmpty.getVisibility() == View.VISIBLE);
        assertEquals("No attendance found for this period", report.tvEmpty.getText().toString());
    }
}
