/*
 * Checks the staff screens for a student's class-test marks and for topic progress, and the
 * monthly attendance screen as seen by staff and by students. Tests set the selected student or
 * exam in shared preferences before opening a dashboard module, because the screens read the
 * choice from there. The monthly attendance tests count the app's Volley requests through a queue
 * listener and wait until none is unanswered. This makes each wait cover the last of several
 * overlapping loads. Other tests change rows on the test server between steps to force empty or
 * stale answers.
 */
package com.normenia.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.futuristicschools.teqidea.R;
import com.normenia.AppTestSupport;
import com.normenia.common.NewDashboard;
import com.normenia.global.AppController;
import com.normenia.global.MyFunctions;
import com.normenia.server.SchoolServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.atomic.AtomicInteger;

/** D4 a student's class-test marks, D5 topics, D6 and E2 a student's monthly attendance. */
public class StaffStudentsTest extends AppTestSupport {

    /**
     * The adapter is set once the marks of the selected student and exam have arrived, so waiting
     * for it means the first load is complete.
     */
    private EnterStudentMarks openMarks() {
        EnterStudentMarks marks = (EnterStudentMarks) shownFragment(openModule("Assessment"));
        waitFor(() -> marks.adapter != null);
        return marks;
    }

    @Test
    public void marksAreCappedAndStored() {
        // The screen reads the student and exam from shared preferences, so these must be written
        // before the module opens.
        MyFunctions.setSharedPrefs(app, "selectedStudentId", "1");
        MyFunctions.setSharedPrefs(app, "selectedStudentName", "Arjun Kumar");
        MyFunctions.setSharedPrefs(app, "selectedExamId", "1");
        MyFunctions.setSharedPrefs(app, "selectedExamName", "Class Test 1");
        signedInAsStaff();
        EnterStudentMarks marks = openMarks();
        assertEquals("Arjun Kumar -> Class Test 1", marks.tvName.getText().toString());
        View row = marks.adapter.getView(0, null, marks.lvMarks);
        assertEquals("English", ((TextView) row.findViewById(R.id.tvExamName)).getText().toString());
        // The maximum marks of the subject are shown after a slash, which sets the cap tested
        // below.
        assertEquals("/25", ((TextView) row.findViewById(R.id.tvMaxMarks)).getText().toString());
        EditText mark = row.findViewById(0); // the adapter gives the mark field its row's position as id
        assertEquals("18", mark.getText().toString());

        // Typing 30 into a field capped at 25 replaces the text at once with "25.0", the cap as a
        // decimal.
        mark.setText("30");
        assertEquals("25.0", mark.getText().toString());

        // The check above used a detached row; the save reads the rows the list actually shows, so
        // the edit is repeated there once more than one row is laid out.
        waitFor(() -> marks.lvMarks.getChildCount() > 1);
        EditText shown = marks.lvMarks.getChildAt(0).findViewById(0);
        // Focus is taken first so that the change happens in the field as a user typing into it
        // would make it.
        assertTrue(shown.requestFocus());
        shown.setText("24");
        marks.btSave.performClick();
        waitFor(() -> "Marks updated successfully".equals(ShadowToast.getTextOfLatestToast()));

        EnterStudentMarks again = openMarks();
        // Reloading shows the saved 24 for the first subject, while the second keeps its stored
        // 21.
        assertEquals("24", again.adapter.getItem(0).getMarks());
        assertEquals("21", again.adapter.getItem(1).getMarks());
    }

    @Test
    public void saveBeforeMarksLoadSaysNoneUpdated() {
        MyFunctions.setSharedPrefs(app, "selectedStudentId", "2");
        MyFunctions.setSharedPrefs(app, "selectedExamId", "1");
        signedInAsStaff();
        // The current network is kept so it can be put back after the screen has opened without
        // it.
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // Opening while offline means the marks are never requested, so Save finds nothing to send
        // once the network is back.
        EnterStudentMarks marks = (EnterStudentMarks) shownFragment(openModule("Assessment"));
        shadowOf(network).setActiveNetworkInfo(online);
        marks.btSave.performClick();
        waitFor(() -> shows(marks.getActivity(), "No marks updated"));
    }

    @Test
    public void topicsOfFirstSubjectAreListed() {
        ViewTopicProgress topics = openTopics();
        assertEquals(2, topics.myAdapter.getCount());
        SingleRowTopic first = (SingleRowTopic) topics.myAdapter.getItem(0);
        assertEquals("Nouns and Pronouns", first.topicName);
        // The topic list shows dates as dd-MM-yyyy, and the first topic in the test data was
        // completed twenty days ago.
        assertEquals(LocalDate.now().minusDays(20).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), first.date);
        assertEquals("Completed", first.status);
        assertEquals("Tenses", ((SingleRowTopic) topics.myAdapter.getItem(1)).topicName);
    }

    private ViewTopicProgress openTopics() {
        signedInAsStaff();
        ViewTopicProgress topics = (ViewTopicProgress) shownFragment(openModule("Topics"));
        waitFor(() -> topics.myAdapter != null);
        return topics;
    }

    @Test
    public void standardWithoutSectionsOffersNone() throws Exception {
        ViewTopicProgress topics = openTopics();
        // Moving section 3's subjects to another staff member leaves the second standard with no
        // section for the signed-in staff.
        SchoolServer.update("UPDATE subjects SET staff_id = 2 WHERE section_id = 3");
        topics.spStandard.setSelection(1);
        waitFor(() -> shows(topics.getActivity(), "No Sections found"));
        // After that answer the section spinner must hold no entries at all.
        assertEquals(0, topics.spSection.getCount());
    }

    @Test
    public void subjectWithoutTopicsShowsNone() {
        ViewTopicProgress topics = openTopics();
        // The second section has a subject with no topic progress rows in the test data.
        topics.spSection.setSelection(1);
        waitFor(() -> shows(topics.getActivity(), "No Topic Progress Details found"));
        assertNull(topics.lvTopicsList.getAdapter());
    }

    @Test
    public void subjectNoLongerListedLeavesNoProgressShowing() throws Exception {
        // Giving subject 2 to the signed-in staff before opening makes the subject spinner hold a
        // second entry.
        SchoolServer.update("UPDATE subjects SET staff_id = 1 WHERE subject_id = 2");
        ViewTopicProgress topics = openTopics();
        // Once the screen has loaded, section 2's subjects are taken away again, so the next
        // section and subject choices are answered from changed data.
        SchoolServer.update("UPDATE subjects SET staff_id = 2 WHERE section_id = 2");
        topics.spSection.setSelection(1);
        waitFor(() -> shows(topics.getActivity(), "No Subjects found"));
        topics.spSubject.setSelection(1);
        // A subject the server no longer lists gives this toast, and the loading dialog must then
        // be closed and not left showing.
        waitFor(() -> "Bad response".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Joins total, present, absent and percentage as shown, separated by spaces, for one
     * comparison.
     */
    private static String figures(MonthlyStudentAttendance attendance) {
        return attendance.tvTotalHrs.getText() + " " + attendance.tvHrsPresent.getText() + " "
                + attendance.tvHrsAbsent.getText() + " " + attendance.tvAttendancePercent.getText();
    }

    /** The app's Volley requests not yet answered, counted from the opening of the screen. */
    private final AtomicInteger requestsUnderWay = new AtomicInteger();

    private MonthlyStudentAttendance openAttendance(String module) {
        // The listener counts requests queued and finished, so the counter is zero only when every
        // request since opening has an answer.
        AppController.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) requestsUnderWay.incrementAndGet();
            else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) requestsUnderWay.decrementAndGet();
        });
        return (MonthlyStudentAttendance) shownFragment(openModule(module));
    }

    /**
     * Waits until the selected month's load has begun and every load has been answered: the
     * screen loads at start and again for each spinner, and the last answer to arrive is shown.
     */
    private void waitForAnswers(MonthlyStudentAttendance attendance) {
        // The month label matching the spinner shows the chosen month's load has started, and a
        // zero count shows it and any earlier loads have ended.
        waitFor(() -> attendance.spMonths.getSelectedItem().equals(attendance.tvMonth.getText().toString())
                && requestsUnderWay.get() == 0);
    }

    @Test
    public void staffSeesSelectedStudentsMonth() {
        MyFunctions.setSharedPrefs(app, "selectedStudentForDetails", "1");
        signedInAsStaff();
        MonthlyStudentAttendance attendance = openAttendance("Students");
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        waitForAnswers(attendance);
        // The academic year runs from six months before the first of this month to the day before
        // six months after it, so the label joins those two years.
        assertEquals("Academic Year :" + month.minusMonths(6).getYear() + "-" + month.plusMonths(6).minusDays(1).getYear(),
                attendance.tvAttenDetDesc.getText().toString());
        // Month numbers 1 to 12 are used as the spinner position as they stand.
        attendance.spMonths.setSelection(month.minusMonths(2).getMonthValue());
        waitForAnswers(attendance);
        // Two months back the student has 4 hours, 2.5 present and 1.5 absent, and 2.5 of 4 gives
        // 62.5.
        assertEquals("4 2.5 1.5 62.5", figures(attendance));
    }

    @Test
    public void studentSeesOwnYear() {
        signedInAsStudent();
        MonthlyStudentAttendance attendance = openAttendance("Attendance");
        waitForAnswers(attendance);
        // Across the student's own year 3.5 of 5 hours present gives 70.
        assertEquals("5 3.5 1.5 70", figures(attendance));
        // A school student has no subject selector.
        assertEquals(View.GONE, attendance.llSubjectsList.getVisibility());
    }

    @Test
    public void collegeStudentSeesFirstSubject() {
        MyFunctions.setSharedPrefs(app, "is_college", true);
        signedInAsStudent();
        MonthlyStudentAttendance attendance = openAttendance("Attendance");
        // The college screen first loads the subject list and only then the attendance of the
        // first subject.
        waitFor(() -> attendance.subjects != null);
        waitForAnswers(attendance);
        attendance.spMonths.setSelection(LocalDate.now().minusMonths(2).getMonthValue());
        waitForAnswers(attendance);
        // For the first subject two months back, 2 of 3 present gives 66.67, rounded to two
        // places.
        assertEquals("3 2 1.0 66.67", figures(attendance));
        assertEquals(View.VISIBLE, attendance.llSubjectsList.getVisibility());
        assertEquals("English", attendance.spSubjects.getSelectedItem().toString());
    }

    @Test
    public void leavingBeforeSubjectsArriveIsQuiet() {
        MyFunctions.setSharedPrefs(app, "is_college", true);
        signedInAsStudent();
        MonthlyStudentAttendance attendance;
        synchronized (SchoolServer.class) { // the server answers once the user has gone back
            NewDashboard dashboard = openModule("Attendance");
            attendance = (MonthlyStudentAttendance) shownFragment(dashboard);
            dashboard.onBackPressed();
        }
        // Runs the app for a while after leaving so that the late answer is delivered to the
        // screen that was closed.
        runFor(1000);
        // The late answer must not fill the subjects of a screen the user has already left.
        assertNull(attendance.subjects);
    }
}
