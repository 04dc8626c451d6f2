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
import com.normenia.adapter.SettingsAdapter;
import com.normenia.chat.ListAllPersonsForChat;
import com.normenia.global.BaseActivity;
import com.normenia.global.Constants;
import com.normenia.global.MyFunctions;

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

    ListView lvModules;
    TextView tvPushMessage;
    String loginType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_dashboard);
        lvModules = (ListView) findViewById(R.id.lvModules);
        tvPushMessage = (TextView) findViewById(R.id.tvPushMessage);
        loginType = MyFunctions.getSharedPrefs(this, "loginType", "4");
        lvModules.setAdapter(new SettingsAdapter(this, modulesOf(loginType)));
        lvModules.setOnItemClickListener(this);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        showPushMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showPushMessage(intent);
    }

    private void showPushMessage(Intent intent) {
        String message = intent.getStringExtra("message");
        if (message != null) {
            tvPushMessage.setText(Html.fromHtml(message));
            tvPushMessage.setVisibility(View.VISIBLE);
        }
    }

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
        modules.addAll(Arrays.asList(Constants.MODULE_NEWS, Constants.MODULE_CHAT, Constants.MODULE_INFOTAINMENT,
                Constants.MODULE_CONTACT_US, Constants.MODULE_SETTINGS, "Change Password",
                "Terms & Conditions", "Privacy Policy"));
        return modules;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openModule((String) parent.getItemAtPosition(position));
    }

    /** Opens a module: its fragment goes into container_second, its screen is started. */
    void openModule(String module) {
        boolean management = "1".equals(loginType) || "2".equals(loginType);
        boolean staff = "3".equals(loginType);
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
        switch (module) {
            case Constants.MODULE_CHAT:
                showFragment(new ListAllPersonsForChat());
                break;
            default:
                break;
        }
    }

    void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_second, fragment)
                .addToBackStack(null).commit();
    }

    @Override
    public void onBackStackChanged() {
        boolean home = getSupportFragmentManager().getBackStackEntryCount() == 0;
        lvModules.setVisibility(home ? View.VISIBLE : View.GONE);
        if (home) setTitle(R.string.app_name);
    }
}
