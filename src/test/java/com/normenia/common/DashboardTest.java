/*
 * Checks the NewDashboard module list for each login type, opening a module as a fragment and
 * going back, and a message passed in by a push intent. modules() builds a fresh dashboard after
 * each sign-in, so each list reflects the login type set just before. It checks that every list
 * ends with the same eight modules, then returns all the titles.
 */
package com.normenia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.futuristicschools.teqidea.R;
import com.normenia.AppTestSupport;
import com.normenia.main.ForgotPassword;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A5: the dashboard lists the modules of the signed-in login type, opens one, and shows a pushed message. */
public class DashboardTest extends AppTestSupport {

    /**
     * The eight modules every login type's list must end with, in this order.
     */
    private static final List<String> EVERYONE = Arrays.asList("News", "online chat", "Infotainment", "Contact Us",
            "Settings", "Change Password", "Terms & Conditions", "Privacy Policy");

    private static List<String> modules() {
        NewDashboard dashboard = Robolectric.buildActivity(NewDashboard.class).setup().get();
        ListAdapter adapter = ((ListView) dashboard.findViewById(R.id.lvModules)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) titles.add((String) adapter.getItem(i));
        // Compares only the tail: with 17 titles, that is entries 9 to 16.
        assertEquals(EVERYONE, titles.subList(titles.size() - EVERYONE.size(), titles.size()));
        return titles;
    }

    @Test
    public void eachLoginTypeListsItsModules() {
        signedInAsManager();
        List<String> manager = modules();
        assertEquals(Arrays.asList("Fees Report", "HomeWork Report", "Attendance Report", "Attendance", "Staff Details",
                "Admission", "Notice Board", "Inbox", "Track Bus"), manager.subList(0, 9));
        signedInAsStaff();
        List<String> staff = modules();
        assertEquals(Arrays.asList("Attendance", "Leave", "Consolidated Attendance", "Assessment", "Topics", "Students",
                "Mgmt Inbox"), staff.subList(0, 7));
        signedInAsStudent();
        List<String> student = modules();
        // The student list starts with Profile, includes Fees Details and lacks Track Bus, which
        // the manager's list has.
        assertEquals("Profile", student.get(0));
        assertTrue(student.contains("Fees Details"));
        assertFalse(student.contains("Track Bus"));
    }

    @Test
    public void moduleOpensInContainerAndBackReturnsToList() {
        signedInAsStudent();
        NewDashboard dashboard = openModule("Change Password");
        ListView list = dashboard.findViewById(R.id.lvModules);
        assertTrue(shownFragment(dashboard) instanceof ForgotPassword);
        // The list is hidden while a module fills the container. Back removes the fragment, shows
        // the list again and restores the app name as the title.
        assertEquals(View.GONE, list.getVisibility());
        dashboard.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shownFragment(dashboard));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(dashboard.getString(R.string.app_name), dashboard.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void pushedMessageIsShown() {
        signedInAsStudent();
        Intent push = new Intent(app, NewDashboard.class).putExtra("message", "<b>School</b> closed tomorrow")
                .putExtra("type", "noticeboard");
        // A dashboard started with message and type extras shows the message, with its markup tags
        // dropped from the text.
        TextView message = Robolectric.buildActivity(NewDashboard.class, push).setup().get().findViewById(R.id.tvPushMessage);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("School closed tomorrow", message.getText().toString());
    }
}
