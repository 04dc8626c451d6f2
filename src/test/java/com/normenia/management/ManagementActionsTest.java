/*
 * Robolectric tests of manager actions, each checking what the screen shows and what reached the
 * server through SchoolServer.rows SQL queries. Some tests first change server data with
 * SchoolServer.update to steer the screen into an edge case. Admissions are approved and rejected
 * from the ALL list, then checked under the ACCEPT and REJECT types. Notices are created and
 * validated from a form, and inbox messages are composed for selected students. The subject-staff
 * adapter is bound directly to check which progress report each card opens and with which extras.
 */
package com.normenia.management;

import static com.normenia.management.ManagementReportsTest.waitForCrouton;
import static com.normenia.server.SchoolServer.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.futuristicschools.teqidea.R;
import com.google.gson.Gson;
import com.normenia.AppTestSupport;
import com.normenia.api.response.SubjectStaffAllocationResponse;
import com.normenia.common.NewDashboard;
import com.normenia.management.managment_new.AdmissionActivity;
import com.normenia.management.managment_new.ManagementProgressReportActivity;
import com.normenia.management.managment_new.management_adapter.SubjectStaffAllocationAdapter;
import com.normenia.server.SchoolServer;
import com.normenia.staff.staff_new.StaffClassDetailProgressReportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** C6 admissions, C7 notices, C8 inbox messages and C10 subject-staff cards. */
public class ManagementActionsTest extends AppTestSupport {

    /**
     * The "type" extra chooses which applications are listed; the tests use ALL, ACCEPT and
     * REJECT.
     */
    private AdmissionActivity admissions(String type) {
        // no Custom Tabs browser on this device
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        // setup() starts loading at once, so callers wait on the count text before touching cards.
        return Robolectric.buildActivity(AdmissionActivity.class,
                new Intent(app, AdmissionActivity.class).putExtra("type", type)).setup().get();
    }

    private static RecyclerView.ViewHolder card(AdmissionActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A view holder exists only after the adapter is set and laid out, so this polls by
        // adapter position.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String count(AdmissionActivity activity) {
        // head_inboxNo_TV holds the number of listed applications as text, so callers compare it
        // as a string.
        return ((TextView) activity.findViewById(R.id.head_inboxNo_TV)).getText().toString();
    }

    @Test
    public void approvedAndRejectedApplicationsShowUnderTheirType() throws Exception {
        signedInAsManager();
        Intent started = nextStarted(openModule("Admission"));
        assertEquals(AdmissionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ALL", started.getStringExtra("type"));
        AdmissionActivity all = admissions("ALL");
        waitFor(() -> count(all).equals("2"));
        // Also waits for the standard spinner to fill, so both loads have finished before any card
        // is clicked.
        waitFor(() -> ((Spinner) all.findViewById(R.id.StandardSpinner)).getCount() == 2);
        card(all, 0).itemView.findViewById(R.id.btApprove).performClick();
        waitFor(() -> "Application approved".equals(ShadowToast.getTextOfLatestToast()));
        // The card is fetched again on every poll because the holder may be rebound when the list
        // refreshes after the reply.
        waitFor(() -> "approve".equals(((TextView) card(all, 0).itemView.findViewById(R.id.tvStatus)).getText().toString()));
        card(all, 1).itemView.findViewById(R.id.btReject).performClick();
        waitFor(() -> "Application rejected".equals(ShadowToast.getTextOfLatestToast()));
        // rows returns a JSON array. Ordering by id ties card 0 to the approved application and
        // card 1 to the rejected one.
        assertEquals("[{\"approve_status\":\"approve\"},{\"approve_status\":\"reject\"}]",
                rows("SELECT approve_status FROM admission_applications ORDER BY id").toString());

        // Each new list shows one application, because the approve and reject above moved them out
        // of the pending state.
        AdmissionActivity accepted = admissions("ACCEPT");
        waitFor(() -> count(accepted).equals("1"));
        assertEquals("Nikhil Rao", ((TextView) card(accepted, 0).itemView.findViewById(R.id.tvName)).getText().toString());
        AdmissionActivity rejected = admissions("REJECT");
        waitFor(() -> count(rejected).equals("1"));
        assertEquals("Priya Sen", ((TextView) card(rejected, 0).itemView.findViewById(R.id.tvName)).getText().toString());

        // With Custom Tabs unbindable, the view button is expected to start a plain ACTION_VIEW
        // intent for the application's image.
        card(rejected, 0).itemView.findViewById(R.id.btView).performClick();
        Intent tab = nextStarted(rejected);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // The expected URL is the image_base_url resource followed by the relative image path.
        assertEquals(Uri.parse(app.getString(R.string.image_base_url) + "images/application2.png"), tab.getData());
    }

    private AddNewNotice openNotice() {
        signedInAsManager();
        return (AddNewNotice) shownFragment(openModule("Notice Board"));
    }

    @Test
    public void noticeIsStored() throws Exception {
        AddNewNotice notice = openNotice();
        Calendar day = Calendar.getInstance();
        // The server stores dates as yyyy-MM-dd while the form shows d-M-yyyy, so both strings are
        // built from the same Calendar.
        String from = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.getTime());
        // etFromDate is a static field of AddNewNotice, and the form starts with today as its from
        // date.
        assertEquals(new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH).format(day.getTime()), AddNewNotice.etFromDate.getText().toString());
        // The expected to date is one calendar month ahead. It is computed with the same Calendar,
        // so month and year rollover match.
        day.add(Calendar.MONTH, 1);
        String to = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.getTime());
        notice.etTitle.setText("Sports Day");
        notice.etDescription.setText("On the school ground");
        // Visibility position 2 is expected to be stored as visible_to 3.
        notice.spVisibleType.setSelection(2);
        notice.cbSMS.setChecked(true);
        // The activity is captured before the click, because a successful save replaces the
        // fragment.
        NewDashboard dashboard = (NewDashboard) notice.getActivity();
        notice.btAddNotice.performClick();
        // The submitted toast appears at once; the success toast appears only after the server
        // replies.
        assertEquals("Notice board request submitted", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "Notice added successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shownFragment(dashboard) != notice);
        // is_sms_send is 1 because the SMS box was checked, and login_id comes from the signed-in
        // manager.
        assertEquals("[{\"title\":\"Sports Day\",\"description\":\"On the school ground\",\"from_date\":\"" + from
                + "\",\"to_date\":\"" + to + "\",\"visible_to\":3,\"is_sms_send\":1,\"login_id\":3}]",
                rows("SELECT title, description, from_date, to_date, visible_to, is_sms_send, login_id FROM notices").toString());
    }

    @Test
    public void noticeRulesRefuseEmptyFieldsAndToDateNotAfterFromDate() throws Exception {
        AddNewNotice notice = openNotice();
        // Validation checks the title, then the description, then the date order. Each click stops
        // at the first rule that fails.
        notice.btAddNotice.performClick();
        assertEquals("Title cannot be empty", notice.etTitle.getError().toString());
        notice.etTitle.setText("Sports Day");
        notice.btAddNotice.performClick();
        assertEquals("Description cannot be empty", notice.etDescription.getError().toString());
        notice.etDescription.setText("On the school ground");
        // Equal dates are refused, so the to date must be strictly later than the from date.
        AddNewNotice.etToDate.setText(AddNewNotice.etFromDate.getText());
        notice.btAddNotice.performClick();
        assertEquals("To Date should be greater than From Date", ShadowToast.getTextOfLatestToast());
        // Nothing is stored and the form is still the fragment shown.
        assertEquals(0, rows("SELECT * FROM notices").length());
        assertEquals(notice, shownFragment((NewDashboard) notice.getActivity()));
    }

    @Test
    public void refusedNoticeStaysOnTheForm() throws Exception {
        AddNewNotice notice = openNotice();
        // The title is 11 plus 100 characters long, and the request is refused, so the form must
        // keep its input.
        String title = "Sports Day " + "x".repeat(100);
        notice.etTitle.setText(title);
        notice.etDescription.setText("On the school ground");
        notice.btAddNotice.performClick();
        // Once the hidden loading view shows that the reply has been handled, it is safe to check
        // the form.
        waitFor(() -> notice.loading.getVisibility() == android.view.View.GONE);
        assertEquals(notice, shownFragment((NewDashboard) notice.getActivity()));
        assertEquals(title, notice.etTitle.getText().toString());
    }

    private SendInboxMessage openInbox() {
        signedInAsManager();
        return (SendInboxMessage) shownFragment(openModule("Inbox"));
    }

    /**
     * send fills the latest compose dialog; a negative category leaves the type spinner at its
     * default.
     */
    private static void send(String message, int category) {
        AlertDialog compose = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) compose.findViewById(R.id.etMessage)).setText(message);
        if (category >= 0) ((Spinner) compose.findViewById(R.id.spTypes)).setSelection(category);
        compose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void inboxMessageIsStoredForTheChosenStudentsOnly() throws Exception {
        SendInboxMessage inbox = openInbox();
        // Students and categories load separately, so the test waits for both.
        waitFor(() -> inbox.adapter != null && inbox.category_name != null);
        assertEquals(Arrays.asList("Arjun Kumar", "Meera Nair", "Rohan Das"), inbox.student_name);
        inbox.btComposeMessage.performClick();
        // Composing with no student selected only shows a toast.
        assertEquals("No Students selected. Please select a student", ShadowToast.getTextOfLatestToast());
        // Rows 0 and 2 are ticked, and they are stored as student ids 1 and 3.
        inbox.adapter.getView(0, null, inbox.lvStudents).findViewById(R.id.checkBox1).performClick();
        inbox.adapter.getView(2, null, inbox.lvStudents).findViewById(R.id.checkBox1).performClick();
        inbox.btComposeMessage.performClick();
        // Category position 1 is stored as the "Fees" category name.
        send("Fees are due on Friday", 1);
        waitFor(() -> "Message sent to 2 students".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[{\"student_id\":1,\"category_name\":\"Fees\",\"message\":\"Fees are due on Friday\"},"
                + "{\"student_id\":3,\"category_name\":\"Fees\",\"message\":\"Fees are due on Friday\"}]",
                rows("SELECT student_id, category_name, message FROM inbox_messages ORDER BY student_id").toString());
    }

    @Test
    public void selectAllBeforeStudentsAndSendingWithoutCategories() throws Exception {
        // Deleting all categories and moving every student out of section 1 leaves the first
        // section empty and the type list blank.
        SchoolServer.update("DELETE FROM message_categories");
        SchoolServer.update("UPDATE students SET section_id = 2 WHERE section_id = 1");
        SendInboxMessage inbox = openInbox();
        waitForCrouton((NewDashboard) inbox.getActivity(), "No Students found");
        // Select-all is tapped while no students are listed; after the next two taps it ends
        // checked, so all four loaded students are selected.
        inbox.cbAllChecked.performClick();
        ((Spinner) inbox.getView().findViewById(R.id.spSection)).setSelection(1);
        waitFor(() -> inbox.adapter != null && inbox.category_name != null);
        inbox.cbAllChecked.performClick();
        inbox.cbAllChecked.performClick();
        inbox.btComposeMessage.performClick();
        // There are no categories to pick, so each stored row has an empty category_name.
        send("School reopens on Monday", -1);
        waitFor(() -> "Message sent to 4 students".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, rows("SELECT * FROM inbox_messages WHERE category_name = ''").length());
    }

    @Test
    public void standardWithoutSectionsTakesTheOldSectionsAway() throws Exception {
        SendInboxMessage inbox = openInbox();
        Spinner sections = inbox.getView().findViewById(R.id.spSection);
        waitFor(() -> sections.getCount() == 2 && inbox.adapter != null);
        // Moving every section of standard 2 under standard 1 after the first load means picking
        // standard 2 finds no sections.
        SchoolServer.update("UPDATE sections SET standard_id = 1 WHERE standard_id = 2");
        ((Spinner) inbox.getView().findViewById(R.id.spStandard)).setSelection(1);
        waitForCrouton((NewDashboard) inbox.getActivity(), "No Sections found");
        // The sections loaded earlier are cleared from the spinner, not left in place.
        assertEquals(0, sections.getCount());
    }

    /**
     * Sets up the activity and reads its first content child, which both progress report screens
     * are expected to fill with a TextView.
     */
    private static String shownText(ActivityController<? extends Activity> screen) {
        ViewGroup content = screen.setup().get().findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    /**
     * Gson's lenient parsing accepts the unquoted keys and single-quoted values used below.
     */
    private static SubjectStaffAllocationResponse.ParametersBean allocation(String json) {
        return new Gson().fromJson(json, SubjectStaffAllocationResponse.ParametersBean.class);
    }

    @Test
    public void subjectStaffCardsOpenTheProgressReportWithTheirExtras() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<SubjectStaffAllocationResponse.ParametersBean> rows = Arrays.asList(
                allocation("{first_name:'Anita Rao',subject_name:'English',subject_id:'1',standard_description:'I',"
                        + "standard_id:'1',section_description:'A',section_id:'1'}"),
                allocation("{first_name:'Vikram Shah',subject_name:'Mathematics',subject_id:'2',standard_description:'I',"
                        + "standard_id:'1',section_description:'A',section_id:'1'}"));
        List<Integer> colors = new ArrayList<>();
        // 30 colours alternate blue and green by index, so a card bound at position 1 expects
        // green.
        for (int i = 0; i < 30; i++) colors.add(i % 2 == 0 ? android.R.color.holo_blue_dark : android.R.color.holo_green_dark);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // A null last argument puts the adapter in manager mode, where a click opens
        // ManagementProgressReportActivity.
        SubjectStaffAllocationAdapter management = new SubjectStaffAllocationAdapter(host, rows, colors, null);
        // The same holder is reused for both binds below, so each bind must reset all the card's
        // text, colour and click target.
        SubjectStaffAllocationAdapter.ViewHolder card = management.onCreateViewHolder(list, 0);
        management.onBindViewHolder(card, 1);
        assertEquals("Vikram Shah", card.itemView.<TextView>findViewById(R.id.className).getText().toString());
        assertEquals("Mathematics", card.itemView.<TextView>findViewById(R.id.subjectName).getText().toString());
        assertEquals(host.getResources().getColor(android.R.color.holo_green_dark),
                ((androidx.cardview.widget.CardView) card.itemView).getCardBackgroundColor().getDefaultColor());
        card.itemView.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ManagementProgressReportActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("A", opened.getStringExtra("sec_des"));
        assertEquals("I", opened.getStringExtra("std_des"));
        assertEquals("Mathematics", opened.getStringExtra("sub"));
        assertEquals("2", opened.getStringExtra("sub_ID"));
        assertEquals("1", opened.getStringExtra("sec_ID"));
        // The opened screen shows standard-section and subject on two lines, built from the
        // std_des, sec_des and sub extras.
        assertEquals("I-A\nMathematics", shownText(Robolectric.buildActivity(ManagementProgressReportActivity.class, opened)));

        // A non-null last argument makes clicks open the staff report and pass that value along as
        // the teacherWise extra.
        SubjectStaffAllocationAdapter staff = new SubjectStaffAllocationAdapter(host, rows, colors, "1");
        staff.onBindViewHolder(card, 0);
        card.itemView.performClick();
        opened = shadowOf(host).getNextStartedActivity();
        assertEquals(StaffClassDetailProgressReportActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("I-A", opened.getStringExtra("class_section"));
        assertEquals("English", opened.getStringExtra("subject"));
        assertEquals("1", opened.getStringExtra("subject_id"));
        assertEquals("1", opened.getStringExtra("section_id"));
        // class_id carries the row's standard_id.
        assertEquals("1", opened.getStringExtra("class_id"));
        assertEquals("1", opened.getStringExtra("teacherWise"));
        assertEquals("I-A\nEnglish", shownText(Robolectric.buildActivity(StaffClassDetailProgressReportActivity.class, opened)));
    }
}
