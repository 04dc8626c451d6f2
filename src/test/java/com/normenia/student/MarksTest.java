/*
 * Checks the student's marks screens: the split-up marks of one subject with its total and grade,
 * and the chart of class-test marks per subject. Tests store the chosen exam and subject in shared
 * preferences after signing in, because the screens read them from there. Some tests load a screen
 * online once, then remove the network and open it again to show that the cached answer is used.
 * Rows and chart points are turned into short strings so each screen is checked with a single
 * comparison.
 */
package com.normenia.student;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.futuristicschools.teqidea.R;
import com.normenia.AppTestSupport;
import com.normenia.adapter.SubjectAdapter;
import com.normenia.common.NewDashboard;
import com.normenia.data.SubjectData;
import com.normenia.global.MyFunctions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** E3 the split-up marks of a subject (Progress Report) and E4 the class-test graph (Assessment). */
public class MarksTest extends AppTestSupport {

    /**
     * Signing in comes first so that these choices are written after anything sign-in writes, then
     * read when a module opens.
     */
    private void chosen(String examId, String subjectId, String subjectName) {
        signedInAsStudent();
        MyFunctions.setSharedPrefs(app, "selected_exam_id", examId);
        MyFunctions.setSharedPrefs(app, "selectedSubjectId", subjectId);
        MyFunctions.setSharedPrefs(app, "selectedSubjectname", subjectName);
    }

    /**
     * A null active network makes the app treat the device as offline on the next load.
     */
    private void offline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The rows of the marks list below its header, as "title mark". */
    private static List<String> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        // Starting after the header rows means list positions, not just adapter items, are counted
        // from the first real row.
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.tvSubjectName)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tvMark)).getText());
        }
        return rows;
    }

    private static List<String> shownMarks(MarkParamsBySubject marks) {
        // The list field itself may be unset until the fragment's view exists, so both the list
        // and its adapter are awaited.
        waitFor(() -> marks.lvMarks != null && marks.lvMarks.getAdapter() != null);
        return rows(marks.lvMarks);
    }

    @Test
    public void progressReportShowsSplitUpTotalAndGrade() {
        chosen("1", "1", "English");
        MarkParamsBySubject marks = (MarkParamsBySubject) shownFragment(openModule("Progress Report"));
        // Written 14 of 20 and oral 4 of 5 give a total of 18 of 25, graded B.
        assertEquals(Arrays.asList("Written 14.0/20", "Oral 4.0/5", "Total Marks 18.0/25.0", "Grade B"), shownMarks(marks));
        assertEquals("Marks for English", marks.tvHeading.getText().toString());
    }

    @Test
    public void progressReportWithoutMarksShowsServerMessage() {
        chosen("1", "4", "Science");
        MarkParamsBySubject marks = (MarkParamsBySubject) shownFragment(openModule("Progress Report"));
        // Subject 4 has no marks, so the server's message is shown in the empty view instead of a
        // list.
        waitFor(() -> "No marks found".contentEquals(marks.tvEmpty.getText()));
        assertEquals(View.VISIBLE, marks.tvEmpty.getVisibility());
    }

    @Test
    public void progressReportOfflineShowsCachedMarks() {
        chosen("2", "1", "English");
        // The online load is awaited so its answer is cached before the network goes.
        shownMarks((MarkParamsBySubject) shownFragment(openModule("Progress Report")));
        offline();
        MarkParamsBySubject marks = (MarkParamsBySubject) shownFragment(openModule("Progress Report"));
        // The second exam gives 18 and 4, a total of 22 of 25 and grade A, read from the cache
        // while offline.
        assertEquals(Arrays.asList("Written 18.0/20", "Oral 4.0/5", "Total Marks 22.0/25.0", "Grade A"), shownMarks(marks));
    }

    @Test
    public void subjectRowOpensItsMarks() {
        // No subject is chosen in advance; tapping the row below must store the choice.
        chosen("1", "", "");
        NewDashboard dashboard = Robolectric.buildActivity(NewDashboard.class).setup().get();
        // The adapter is built directly with one subject, so the row tested is independent of what
        // the server lists.
        SubjectAdapter subjects = new SubjectAdapter(dashboard, new ArrayList<>(Arrays.asList(new SubjectData("2", "Mathematics"))));
        View row = subjects.getView(0, null, new FrameLayout(dashboard));
        assertEquals("Mathematics", ((TextView) row.findViewById(R.id.tvSubjectName)).getText().toString());
        row.findViewById(R.id.btViewMarks).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap stores the row's subject id before the marks screen opens for it.
        assertEquals("2", MyFunctions.getSharedPrefs(app, "selectedSubjectId", ""));
        MarkParamsBySubject marks = (MarkParamsBySubject) shownFragment(dashboard);
        // The marks shown are those of subject 2 from the test data, 17 and 4 for a total of 21 of
        // 25.
        assertEquals(Arrays.asList("Written 17.0/20", "Oral 4.0/5", "Total Marks 21.0/25.0", "Grade A"), shownMarks(marks));
    }

    /** The points of the chart, as the chart stand-in names them. */
    private static String chartPoints(GraphReportClassTest graph, String subject) {
        LinearLayout chart = graph.getView().findViewById(R.id.chart);
        // Waits for a single chart child naming the expected subject, because the chart for the
        // previous subject can still be showing just after a switch.
        waitFor(() -> chart.getChildCount() == 1 && chart.getChildAt(0).getContentDescription().toString().startsWith(subject));
        return chart.getChildAt(0).getContentDescription().toString();
    }

    @Test
    public void assessmentPlotsClassTestMarksPerSubject() {
        chosen("1", "", "");
        GraphReportClassTest graph = (GraphReportClassTest) shownFragment(openModule("Assessment"));
        // Each point is an exam index and a mark, so English scored 18 in the first class test and
        // 22 in the second.
        assertEquals("English: 0,18 1,22", chartPoints(graph, "English"));
        graph.spSubjects.setSelection(1);
        assertEquals("Mathematics: 0,21 1,15", chartPoints(graph, "Mathematics"));
    }

    @Test
    public void assessmentIsShownAgainAfterRotation() {
        chosen("1", "", "");
        ActivityController<NewDashboard> rotated = Robolectric.buildActivity(NewDashboard.class).setup();
        ListView modules = rotated.get().findViewById(R.id.lvModules);
        // The module is chosen from the dashboard's own list by its title rather than by a fixed
        // position.
        int position = ((ArrayAdapter<String>) modules.getAdapter()).getPosition("Assessment");
        modules.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating the activity as a rotation does must bring the same chart back in the new
        // instance.
        rotated.recreate();
        assertEquals("English: 0,18 1,22", chartPoints((GraphReportClassTest) shownFragment(rotated.get()), "English"));
    }

    @Test
    public void assessmentOfflinePlotsCachedMarks() {
        chosen("1", "", "");
        // The first chart is awaited so the online answer is cached before going offline.
        chartPoints((GraphReportClassTest) shownFragment(openModule("Assessment")), "English");
        offline();
        GraphReportClassTest graph = (GraphReportClassTest) shownFragment(openModule("Assessment"));
        assertEquals("English: 0,18 1,22", chartPoints(graph, "English"));
    }
}
