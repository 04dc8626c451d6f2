/*
 * Robolectric tests of the management reports and the staff profile, each opened as a dashboard
 * fragment after a manager signs in. Static helpers read list rows and poll for croutons, row
 * counts and the date picker; ManagementActionsTest reuses them. The fees, homework, class
 * attendance and staff attendance reports are checked, and a date picked in the report's dialog
 * must reload its rows. For the offline checks, the ConnectivityManager shadow is given no active
 * network after an online pass, and the screens must still show the same text.
 */
package com.normenia.management;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.futuristicschools.teqidea.R;
import com.normenia.AppTestSupport;
import com.normenia.common.NewDashboard;
import com.normenia.global.MyFunctions;
import com.normenia.server.SchoolServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.Calendar;

/** C1-C5: the management reports and the staff profile, opened from the dashboard. */
public class ManagementReportsTest extends AppTestSupport {

    /**
     * A null convertView inflates a fresh row each call, so the result reflects current adapter
     * data even inside a polling loop.
     */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void waitForCrouton(NewDashboard dashboard, String text) {
        waitFor(() -> shows(dashboard, text));
    }

    static void waitForRows(ListView list, int count) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
    }

    /** Taps the report's date and sets yesterday in its picker. */
    static String pickYesterday(Fragment report) {
        // Calendar.add handles month and year rollover when stepping back one day.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        report.getView().findViewById(R.id.etDate).performClick();
        // The picker is a DialogFragment tagged "datePicker" in the report's child manager; its
        // dialog exists only once shown, so the test waits for both.
        waitFor(() -> report.getChildFragmentManager().findFragmentByTag("datePicker") != null
                && ((DialogFragment) report.getChildFragmentManager().findFragmentByTag("datePicker")).getDialog() != null);
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) report.getChildFragmentManager()
                .findFragmentByTag("datePicker")).getDialog();
        // updateDate takes the zero-based month exactly as Calendar returns it.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The returned text is d-M-yyyy with no zero padding, and adds 1 to the zero-based month,
        // matching what the report writes in etDate.
        return day.get(Calendar.DAY_OF_MONTH) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.YEAR);
    }

    @Test
    public void feesReportSumsTheFeeRowsPerClass() {
        signedInAsManager();
        ListView list = ((FeesReport) shownFragment(openModule("Fees Report"))).lvStaffs;
        waitForRows(list, 3);
        View first = row(list, 0);
        // The first class's figures add up: 35,000 collected, 25,000 pending and 40,000 overdue
        // make the 1,00,000 assessed.
        assertEquals("I-A(3)", text(first, R.id.tvClassName));
        assertEquals("Assessed: 1,00,000", text(first, R.id.tvStrength));
        assertEquals("Collected: 35,000", text(first, R.id.tvPresent));
        assertEquals("Pending: 25,000", text(first, R.id.tvAbsent));
        assertEquals("Overdue: 40,000", text(first, R.id.tvLeave));
        assertEquals("Overdue: 0", text(row(list, 1), R.id.tvLeave));
    }

    @Test
    public void feesReportFailureShowsEmptyAndMessage() throws Exception {
        signedInAsManager();
        // Clearing standard_id on every section makes the fees request return nothing, which
        // drives the empty view and message.
        SchoolServer.update("UPDATE sections SET standard_id = NULL");
        NewDashboard dashboard = openModule("Fees Report");
        waitForCrouton(dashboard, "No Fee details found");
        assertEquals(View.VISIBLE, ((FeesReport) shownFragment(dashboard)).tvEmpty.getVisibility());
    }

    @Test
    public void homeworkReportReloadsForPickedDate() {
        signedInAsManager();
        HomeworkReport report = (HomeworkReport) shownFragment(openModule("HomeWork Report"));
        waitForRows(report.lvStaffs, 2);
        assertEquals("Not Punched: 3", text(row(report.lvStaffs, 0), R.id.tvLeave));
        String yesterday = pickYesterday(report);
        // The rows are rebuilt after the pick, so the test polls on the changed text rather than
        // the row count.
        waitFor(() -> text(row(report.lvStaffs, 0), R.id.tvLeave).equals("Not Punched: 1"));
        assertEquals(yesterday, report.etDate.getText().toString());
        View anita = row(report.lvStaffs, 0);
        assertEquals("Incharge: Anita Rao", text(anita, R.id.tvIncharge));
        assertEquals("Total Homeworks: 3", text(anita, R.id.tvStrength));
        assertEquals("Homework Assigned: 1", text(anita, R.id.tvPresent));
        assertEquals("No Homework: 1", text(anita, R.id.tvAbsent));
    }

    @Test
    public void classAttendanceReportReloadsForPickedDate() {
        signedInAsManager();
        StudentsClasswiseAttendanceReport report =
                (StudentsClasswiseAttendanceReport) shownFragment(openModule("Attendance Report"));
        waitForRows(report.lvStaffs, 3);
        assertEquals("Punched: NO", text(row(report.lvStaffs, 0), R.id.tvPunched));
        pickYesterday(report);
        waitFor(() -> text(row(report.lvStaffs, 0), R.id.tvPunched).equals("Punched: YES"));
        View classA = row(report.lvStaffs, 0);
        assertEquals("Incharge: Anita Rao", text(classA, R.id.tvIncharge));
        assertEquals("Strength: 3", text(classA, R.id.tvStrength));
        assertEquals("Present: 2", text(classA, R.id.tvPresent));
        assertEquals("Absent: 1", text(classA, R.id.tvAbsent));
        assertEquals("Leave: 0", text(classA, R.id.tvLeave));
        assertEquals("Punched: NO", text(row(report.lvStaffs, 1), R.id.tvPunched));
    }

    @Test
    public void staffAttendanceReportReloadsForPickedDateWithAbsenceInRed() {
        signedInAsManager();
        StaffAttendanceReport report = (StaffAttendanceReport) shownFragment(openModule("Attendance"));
        waitForRows(report.lvStaffs, 3);
        assertEquals("FN: Not Marked\nAN: Not Marked", text(row(report.lvStaffs, 1), R.id.tvStatus));
        pickYesterday(report);
        // The status shows the forenoon and afternoon halves on separate lines.
        waitFor(() -> text(row(report.lvStaffs, 1), R.id.tvStatus).equals("FN: Absent\nAN: Leave"));
        View vikram = row(report.lvStaffs, 1);
        assertEquals("Vikram Shah", text(vikram, R.id.tvStaffName));
        Spanned status = (Spanned) ((TextView) vikram.findViewById(R.id.tvStatus)).getText();
        ForegroundColorSpan[] red = status.getSpans(0, status.length(), ForegroundColorSpan.class);
        // Absent and Leave each get a red span, and the first span's colour is 0xFFEE0000.
        assertEquals(2, red.length);
        assertEquals(0xFFEE0000, red[0].getForegroundColor());
        // The first staff member's status carries no coloured span at all.
        assertEquals(0, ((Spanned) ((TextView) row(report.lvStaffs, 0).findViewById(R.id.tvStatus)).getText())
                .getSpans(0, 20, ForegroundColorSpan.class).length);
    }

    /**
     * Stores the selected staff id, name and image URL in preferences, where the Staff Details
     * screen reads them.
     */
    private void selectStaff() {
        MyFunctions.setSharedPrefs(app, "selected_staff_id", "2");
        MyFunctions.setSharedPrefs(app, "selected_staff_name", "Vikram Shah");
        MyFunctions.setSharedPrefs(app, "selected_staff_image", app.getString(R.string.image_base_url) + "images/staff2.png");
    }

    @Test
    public void staffProfileShowsTheSelectedStaff() {
        signedInAsManager();
        selectStaff();
        StaffProfile profile = (StaffProfile) shownFragment(openModule("Staff Details"));
        waitFor(() -> profile.tvStaffCode.getText().toString().equals("Staff Code: ST002"));
        assertEquals("Vikram Shah", profile.tvName.getText().toString());
        assertEquals("Designation: Mathematics Teacher", profile.tvDesignation.getText().toString());
        assertEquals("Date of Joining: 2018-07-15", profile.tvDoj.getText().toString());
        assertEquals("Phone: 9800000002", profile.tvPhoneNo.getText().toString());
    }

    /** FeesReport reads the cache by the full URL, StaffProfile by the relative one. */
    @Test
    public void offlineScreensShowTheCachedReply() {
        signedInAsManager();
        selectStaff();
        // Opening both screens online first gives them a reply to fall back on once the network is
        // removed.
        waitForRows(((FeesReport) shownFragment(openModule("Fees Report"))).lvStaffs, 3);
        StaffProfile online = (StaffProfile) shownFragment(openModule("Staff Details"));
        waitFor(() -> online.tvStaffCode.getText().length() > 0);
        // With a null active network the app sees itself as offline, and both screens must answer
        // from their cached replies.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ListView list = ((FeesReport) shownFragment(openModule("Fees Report"))).lvStaffs;
        waitForRows(list, 3);
        assertEquals("Overdue: 40,000", text(row(list, 0), R.id.tvLeave));
        StaffProfile offline = (StaffProfile) shownFragment(openModule("Staff Details"));
        waitFor(() -> offline.tvStaffCode.getText().toString().equals("Staff Code: ST002"));
    }

    /** Opens the report for today and picks yesterday, online and then offline, checking one row's text. */
    private static void todayThenYesterday(String module, int position, int id, String today, String yesterday) {
        Fragment report = shownFragment(openModule(module));
        ListView list = report.getView().findViewById(R.id.lvStaffs);
        waitFor(() -> list.getAdapter() != null && text(row(list, position), id).equals(today));
        pickYesterday(report);
        waitFor(() -> text(row(list, position), id).equals(yesterday));
    }

    @Test
    public void offlineReportsShowTheCachedReplyOfTheDateShown() {
        signedInAsManager();
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // The online pass loads both dates for every report; the offline pass must then show the
        // same texts for each date.
        for (boolean online : new boolean[] {true, false}) {
            if (!online) network.setActiveNetworkInfo(null);
            todayThenYesterday("HomeWork Report", 0, R.id.tvLeave, "Not Punched: 3", "Not Punched: 1");
            todayThenYesterday("Attendance Report", 0, R.id.tvPunched, "Punched: NO", "Punched: YES");
            todayThenYesterday("Attendance", 1, R.id.tvStatus, "FN: Not Marked\nAN: Not Marked", "FN: Absent\nAN: Leave");
        }
    }

    @Test
    public void reportRules() {
        // Indian grouping sets off the last three digits, then pairs: 2500000 becomes 25,00,000.
        // 999 stays unchanged, and a decimal part is kept after the grouped integer.
        assertEquals("25,00,000", MyFunctions.IndianNumberFormat("2500000"));
        assertEquals("999", MyFunctions.IndianNumberFormat("999"));
        assertEquals("1,23,45,678.50", MyFunctions.IndianNumberFormat("12345678.50"));
        // The day-month-year text is reordered to year-month-day with no zero padding added.
        assertEquals("2024-3-5", MyFunctions.dateReverseFormatter("5-3-2024"));
    }
}
