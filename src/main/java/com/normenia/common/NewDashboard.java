/*
 * Builds the module list for the stored login type and sends each tapped entry either to a
 * fragment placed on the back stack or to a separate activity. modulesOf chooses the entries,
 * onItemClick passes the tapped string to openModule, and that same string is the switch key
 * there, so list labels and case labels must match exactly. showFragment and onBackStackChanged
 * share the fragment back stack: an empty stack shows the list, and any entry hides it. Push text
 * comes from the intent that started the activity or from a later one, and is rendered as HTML.
 */
package com.normenia.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.futuristicschools.teqidea.R;
import com.normenia.Transport.TransportMapActivity;
import com.normenia.Transport.TransportMapListAllBusesFrag;
import com.normenia.adapter.SettingsAdapter;
import com.normenia.competitions.CompetitionDetailsFragment;
import com.normenia.events.ArticlesDetailsFragment;
import com.normenia.events.EventsTabHost;
import com.normenia.chat.ListAllPersonsForChat;
import com.normenia.events.News;
import com.normenia.gcm.RegistrationIntentService;
import com.normenia.global.BaseActivity;
import com.normenia.global.Constants;
import com.normenia.global.MyFunctions;
import com.normenia.global.PolicyDialogWebView;
import com.normenia.main.AboutUs;
import com.normenia.main.AccountsManagement;
import com.normenia.main.ForgotPassword;
import com.normenia.main.Profile;
import com.normenia.main.SmartClassSplashActivity;
import com.normenia.main.VideoView;
import com.normenia.management.AddNewNotice;
import com.normenia.management.FeesReport;
import com.normenia.management.HomeworkReport;
import com.normenia.management.SendInboxMessage;
import com.normenia.management.StaffAttendanceReport;
import com.normenia.management.StaffProfile;
import com.normenia.management.StudentsClasswiseAttendanceReport;
import com.normenia.management.managment_new.AdmissionActivity;
import com.normenia.student.ApplyLeave;
import com.normenia.student.GraphReportClassTest;
import com.normenia.student.MarkParamsBySubject;
import com.normenia.student.students_new.FeesDetailsActivity;
import com.normenia.staff.ConsolidatedAttendanceActivity;
import com.normenia.staff.EnterStudentMarks;
import com.normenia.staff.LeaveStudentsList;
import com.normenia.staff.MarkStudentAttendence;
import com.normenia.staff.MonthlyStudentAttendance;
import com.normenia.staff.ViewTopicProgress;
import com.normenia.todaysthoughts.ThoughtsDetailsFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * The signed-in home: the modules of the signed-in login type, and the frame container_second
 * into which a module's fragment is put (Back returns to the list). Opened from a notification,
 * it shows the pushed message.
 */
public class NewDashboard extends BaseActivity implements AdapterView.OnItemClickListener,
        FragmentManager.OnBackStackChangedListener {

    /**
     * Shows the strings from modulesOf; it is hidden while any fragment is on the back stack and
     * shown again when the stack empties.
     */
    ListView lvModules;
    TextView tvPushMessage;
    /**
     * Read once in onCreate. "1" and "2" select the management set, "3" the staff set, and any
     * other value the default set. openModule reads it again for entries whose target depends on
     * the login type.
     */
    String loginType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_dashboard);
        lvModules = findViewById(R.id.lvModules);
        tvPushMessage = findViewById(R.id.tvPushMessage);
        // The default "4" matches no special case, so a device with no stored login type gets the
        // default module set.
        loginType = MyFunctions.getSharedPrefs(this, "loginType", "4");
        // The list is built once here, from the login type read just above.
        lvModules.setAdapter(new SettingsAdapter(this, modulesOf(loginType)));
        lvModules.setOnItemClickListener(this);
        // Registered before any fragment can be shown, so every later push and pop on
        // container_second toggles the list and title.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        // Handles a notification that started the activity; onNewIntent covers intents delivered
        // to the existing instance.
        showPushMessage(getIntent());
        // A token kept from before sign-in, or from before an account switch, is registered for
        // the user now signed in.
        String token = MyFunctions.getSharedPrefs(this, Constants.FCM_TOKEN, "");
        // Registration starts only when no registration_id is stored yet and the stored token is
        // non-empty; the token goes to the service as an extra.
        if (MyFunctions.getSharedPrefs(this, "registration_id", "").isEmpty() && !token.isEmpty()) {
            startService(new Intent(this, RegistrationIntentService.class).putExtra(Constants.FCM_TOKEN, token));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A later intent goes through the same path, so new push text replaces what was shown.
        showPushMessage(intent);
    }

    private void showPushMessage(Intent intent) {
        // An intent without a "message" extra gives null and leaves the push view as it was, so a
        // plain launch changes nothing.
        String message = intent.getStringExtra("message");
        if (message != null) {
            // The text is parsed as HTML, so tags in the pushed message render as formatting
            // instead of appearing literally.
            tvPushMessage.setText(Html.fromHtml(message));
            tvPushMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns a new mutable list on every call: the role set followed by eight shared entries.
     * That gives 17 entries for "1" or "2", 15 for "3" and 20 otherwise. Writing
     * "1".equals(loginType) keeps a null type from throwing, and null falls to the default set.
     */
    static ArrayList<String> modulesOf(String loginType) {
        ArrayList<String> modules = new ArrayList<>();
        if ("1".equals(loginType) || "2".equals(loginType)) {
            modules.addAll(Arrays.asList(Constants.MODULE_MANAGEMENT_FEES, Constants.MODULE_MGMT_HOMEWORK,
                    Constants.MODULE_MGMT_ATTENDANCE, Constants.MODULE_ATTENDANCE, Constants.MODULE_STAFF_DETAILS,
                    Constants.MODULE_Admission, Constants.MODULE_NOTICE_BOARD, Constants.MODULE_INBOX,
                    Constants.MODULE_MANAGEMENT_TRACK_BUS));
        } else if ("3".equals(loginType)) {
            modules.addAll(Arrays.asList(Constants.MODULE_STAFF_ATTENDANCE, "Leave", "Consolidated Attendance",
                    Constants.MODULE_ASSESMENT_STAFF, "Topics", Constants.MODULE_STUDENTS,
                    Constants.MODULE_STAFF_MGMT_INBOX));
        } else {
            modules.addAll(Arrays.asList("Profile", Constants.MODULE_ATTENDANCE, Constants.MODULE_PROGRESS_REPORT,
                    Constants.MODULE_ASSESMENT, Constants.MODULE_TRACK_BUS, "Apply Leave", Constants.MODULE_FEES,
                    "Smart Class", Constants.MODULE_VIDEO_GALLERY, "Articles", Constants.MODULE_COMPETITONS,
                    Constants.MODULE_TODAYS_QUOTE));
        }
        // The shared entries come last for every login type, in this order.
        modules.addAll(Arrays.asList(Constants.MODULE_NEWS, Constants.MODULE_CHAT, Constants.MODULE_INFOTAINMENT,
                Constants.MODULE_CONTACT_US, Constants.MODULE_SETTINGS, "Change Password",
                "Terms & Conditions", "Privacy Policy"));
        return modules;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast relies on the adapter items being the module strings from modulesOf; the label
        // itself is the key that openModule switches on.
        openModule((String) parent.getItemAtPosition(position));
    }

    /** Opens a module: its fragment goes into container_second, its screen is started. */
    void openModule(String module) {
        // These flags matter only for entries whose target depends on the login type: attendance
        // and assessment.
        boolean management = "1".equals(loginType) || "2".equals(loginType);
        boolean staff = "3".equals(loginType);
        // Today's date as a two-digit day, two-digit month and four-digit year joined by hyphens.
        // Locale.ENGLISH keeps the digits ASCII whatever the device language. Only the report
        // fragments use it.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
        // Every case label is a compile-time constant, so Java rejects duplicate module names
        // here. A string with no matching case falls to default and does nothing.
        switch (module) {
            case "Profile":
                showFragment(new Profile());
                break;
            case Constants.MODULE_INFOTAINMENT:
                // Entries opened with startActivity leave this back stack untouched, so the module
                // list is still showing when the user returns.
                startActivity(new Intent(this, EventsTabHost.class));
                break;
            case Constants.MODULE_CONTACT_US:
                startActivity(new Intent(this, AboutUs.class));
                break;
            case Constants.MODULE_SETTINGS:
                showFragment(new AccountsManagement());
                break;
            case "Change Password":
                showFragment(new ForgotPassword());
                break;
            case "Terms & Conditions":
            case "Privacy Policy":
                Bundle policyArgs = new Bundle();
                // The dialog gets "1" for terms and "2" for privacy under the key "url".
                // DialogFragment.show commits without adding to the back stack, so the module list
                // stays visible.
                policyArgs.putString("url", module.equals("Terms & Conditions") ? "1" : "2");
                PolicyDialogWebView policyDialog = new PolicyDialogWebView();
                policyDialog.setArguments(policyArgs);
                policyDialog.show(getSupportFragmentManager(), "policy");
                break;
            case Constants.MODULE_PROGRESS_REPORT:
                showFragment(new MarkParamsBySubject());
                break;
            case Constants.MODULE_ASSESMENT:
                // Staff get the marks-entry fragment. Everyone else gets the class test graph for
                // the last stored exam id, or "" when none was stored.
                if (staff) {
                    showFragment(new EnterStudentMarks());
                } else {
                    showFragment(new GraphReportClassTest(MyFunctions.getSharedPrefs(this, "selected_exam_id", "")));
                }
                break;
            case Constants.MODULE_TRACK_BUS:
                showFragment(new TransportMapListAllBusesFrag());
                break;
            case Constants.MODULE_MANAGEMENT_TRACK_BUS:
                startActivity(new Intent(this, TransportMapActivity.class));
                break;
            case "Apply Leave":
                startActivity(new Intent(this, ApplyLeave.class)
                        .putExtra("leaves", MyFunctions.getSharedPrefs(this, Constants.LEAVE_ATTENDANCE, "0")));
                break;
            case Constants.MODULE_FEES:
                startActivity(new Intent(this, FeesDetailsActivity.class));
                break;
            case "Smart Class":
                startActivity(new Intent(this, SmartClassSplashActivity.class));
                break;
            case Constants.MODULE_VIDEO_GALLERY:
                Intent video = new Intent(this, VideoView.class);
                String videoId = MyFunctions.getSharedPrefs(this, Constants.ONLINE_VIDEO_ID, "");
                // The extra is added only for a non-empty stored id; otherwise VideoView receives
                // no video_id at all.
                if (!videoId.isEmpty()) video.putExtra("video_id", videoId);
                startActivity(video);
                break;
            case Constants.MODULE_ATTENDANCE:
                // Checked in this order: staff first, then management, then everyone else.
                if (staff) showFragment(new MarkStudentAttendence());
                else if (management) showFragment(new StaffAttendanceReport().newInstance(today));
                else showFragment(new MonthlyStudentAttendance());
                break;
            case "Leave":
                showFragment(new LeaveStudentsList());
                break;
            case "Consolidated Attendance":
                startActivity(new Intent(this, ConsolidatedAttendanceActivity.class));
                break;
            case "Topics":
                showFragment(new ViewTopicProgress());
                break;
            case Constants.MODULE_STUDENTS:
                showFragment(new MonthlyStudentAttendance());
                break;
            case Constants.MODULE_MANAGEMENT_FEES:
                showFragment(new FeesReport());
                break;
            case Constants.MODULE_MGMT_HOMEWORK:
                showFragment(new HomeworkReport().newInstance(today));
                break;
            case Constants.MODULE_MGMT_ATTENDANCE:
                showFragment(new StudentsClasswiseAttendanceReport().newInstance(today));
                break;
            case Constants.MODULE_STAFF_DETAILS:
                showFragment(new StaffProfile());
                break;
            case Constants.MODULE_Admission:
                // The admission screen receives type "ALL" as given.
                startActivity(new Intent(this, AdmissionActivity.class).putExtra("type", "ALL"));
                break;
            case Constants.MODULE_NOTICE_BOARD:
                showFragment(new AddNewNotice());
                break;
            case Constants.MODULE_INBOX:
            case Constants.MODULE_STAFF_MGMT_INBOX:
                showFragment(new SendInboxMessage());
                break;
            case Constants.MODULE_CHAT:
                showFragment(new ListAllPersonsForChat());
                break;
            case Constants.MODULE_NEWS:
                startActivity(new Intent(this, News.class));
                break;
            case "Articles":
                showFragment(new ArticlesDetailsFragment());
                break;
            case Constants.MODULE_COMPETITONS:
                showFragment(new CompetitionDetailsFragment());
                break;
            case Constants.MODULE_TODAYS_QUOTE:
                showFragment(new ThoughtsDetailsFragment());
                break;
            default:
                break;
        }
    }

    /**
     * replace removes whatever fragment container_second holds, and addToBackStack records the
     * transaction. Back then undoes it, and onBackStackChanged restores the list once the count
     * returns to 0. commit is asynchronous, so the fragment appears after the current message is
     * handled.
     */
    void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_second, fragment)
                .addToBackStack(null).commit();
    }

    @Override
    public void onBackStackChanged() {
        // Zero entries means no module fragment is showing; one or more hides the list.
        boolean home = getSupportFragmentManager().getBackStackEntryCount() == 0;
        lvModules.setVisibility(home ? View.VISIBLE : View.GONE);
        // The title is reset only on return home; while a fragment is showing, this method leaves
        // the title as it is.
        if (home) MyFunctions.setActionBarTitleSecondActivity(this, getString(R.string.app_name));
    }
}
