/*
 * Builds each adapter directly with data that Gson parses from JSON shaped like the server's
 * replies. It asks each adapter for rows under a FrameLayout owned by a NewDashboard, then reads
 * their texts and drawables. Before every case a staff session is stored and the dashboard set up.
 * The cases cover date formats, icon choice by code or category, row reuse in expandable lists,
 * and a photo loaded into a ListView that is really laid out.
 */
package com.normenia.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.futuristicschools.teqidea.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normenia.AppTestSupport;
import com.normenia.api.response.StaffViewStudentAttendenceResponse;
import com.normenia.api.response.StudentTimeTableResponse;
import com.normenia.common.NewDashboard;
import com.normenia.data.HolidayData;
import com.normenia.data.HomeworkData;
import com.normenia.data.InboxData;
import com.normenia.data.MessagesByCategoryResponse;
import com.normenia.data.MessagesCategoryListResponse;
import com.normenia.data.StaffData;
import com.normenia.global.CircularNetworkImageView;
import com.normenia.global.MyFunctions;
import com.normenia.student.ExpLvParent;
import com.normenia.student.HolidayListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** G: the adapters with no screen of their own render their rows from data through their layouts. */
public class RowsWithoutScreenTest extends AppTestSupport {

    /**
     * The context every adapter is built with, a fresh activity per test.
     */
    private NewDashboard host;
    /**
     * Parent passed to getView and the like, so rows inflate with layout params but aren't
     * attached.
     */
    private ViewGroup parent;

    @Before
    public void openDashboard() {
        // JUnit runs the superclass @Before first, so the server is already up; the session is
        // stored before the dashboard is built so it starts signed in as staff.
        signedInAsStaff();
        host = Robolectric.buildActivity(NewDashboard.class).setup().get();
        parent = new FrameLayout(host);
    }

    /** A list of the type from the JSON that the server's reply would hold. */
    private static <T> ArrayList<T> from(String json, Class<T> type) {
        // getParameterized yields ArrayList<type> as a Type, which ArrayList.class can't express
        // after erasure, so Gson builds items of the given class. fromJson from a string reads
        // leniently, which accepts the unquoted keys and single quotes used below.
        return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The drawable resource that the image view shows, 0 for none. */
    private static int icon(View row, int id) {
        ImageView image = row.findViewById(id);
        // getCreatedFromResId gives the resource the drawable was loaded from, so comparing ids
        // checks which icon the adapter chose.
        return image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void accountRowShowsTheFirstSavedAccount() {
        MyFunctions.setSharedPrefs(app, "username", "anita");
        openModule("Settings"); // stores the signed-in account as saved account 1
        AccountsAdapter accounts = new AccountsAdapter(host, R.layout.single_row_mark_subject);
        // One item makes position 0 valid; the texts checked come from the saved account, not from
        // this string.
        accounts.add("slot 1");
        View row = accounts.getView(0, null, parent);
        assertEquals("Name: Anita Rao", text(row, R.id.tv_name));
        assertEquals("User Id: anita", text(row, R.id.tvUserId1));
        // Staff follows from login type 3 in the session that signedInAsStaff stores.
        assertEquals("User Type: Staff", text(row, R.id.tvUserType1));
    }

    @Test
    public void categoryRowsInClosedAndDropDownViews() {
        List<MessagesCategoryListResponse.Parameter> categories = from(
                "[{categoryName:'Discipline'},{categoryName:'Greetings'}]", MessagesCategoryListResponse.Parameter.class);
        CategoriesListAdapter adapter = new CategoriesListAdapter(host, android.R.layout.simple_dropdown_item_1line, categories);
        // getView and getDropDownView are checked separately, since an ArrayAdapter builds the
        // closed and the open rows through different calls.
        assertEquals("Greetings", text(adapter.getView(1, null, parent), R.id.tvCategories));
        assertEquals("Discipline", text(adapter.getDropDownView(0, null, parent), R.id.tvCategories));
    }

    @Test
    public void collegeAttendanceIconsForPresentAbsentAndLeave() {
        CollegeStudentAttendenceAdapter adapter = new CollegeStudentAttendenceAdapter(host, from(
                "[{firstName:'Asha',isPresent:1},{firstName:'Bala',isPresent:0},{firstName:'Chitra',isPresent:2}]",
                StaffViewStudentAttendenceResponse.Parameter.class));
        // Expected icon per isPresent value in JSON order: 1 gives ic_ok, 0 ic_error, 2
        // leave_icon.
        int[] icons = {R.drawable.ic_ok, R.drawable.ic_error, R.drawable.leave_icon};
        String[] names = {"Asha", "Bala", "Chitra"};
        for (int i = 0; i < 3; i++) {
            View row = adapter.getView(i, null, parent);
            assertEquals(names[i], text(row, R.id.tv_name));
            assertEquals(icons[i], icon(row, R.id.iv_status));
        }
    }

    @Test
    public void attendanceIconsPerHalfDay() {
        // The three arrays go by position: names, then first-half codes, then second-half codes,
        // so Asha has 1 and 0, Bala 2 and x.
        ViewAttendanceAdapter adapter = new ViewAttendanceAdapter(host, new String[]{"Asha", "Bala"},
                new String[]{"1", "2"}, new String[]{"0", "x"});
        View first = adapter.getView(0, null, parent);
        assertEquals("Asha", text(first, R.id.tvStudentName));
        // Code 1 gives ic_ok and code 0 gives ic_error.
        assertEquals(R.drawable.ic_ok, icon(first, R.id.imBtFn));
        assertEquals(R.drawable.ic_error, icon(first, R.id.imBtAn));
        View second = adapter.getView(1, null, parent);
        // Code 2 gives leave_icon.
        assertEquals(R.drawable.leave_icon, icon(second, R.id.imBtFn));
        assertEquals(0, icon(second, R.id.imBtAn)); // an unknown code keeps the layout's image
    }

    @Test
    public void homeworkHistoryAndHolidayRowsShowReadableDates() {
        View homework = new HomeWorkHistoryAdapter(host, from("[{date:'2024-03-05',description:'Read chapter 4'}]",
                HomeworkData.class)).getView(0, null, parent);
        assertEquals("Read chapter 4", text(homework, R.id.tvHomeWork));
        // The ISO date 2024-03-05 is shown as dd MMM yyyy, 05 Mar 2024, after a Date: prefix.
        assertEquals("Date: 05 Mar 2024", text(homework, R.id.tvDate));

        HolidayListAdapter holidays = new HolidayListAdapter(host, from("[{event:'Republic Day',date:'2024-01-26',end_date:''},"
                + "{event:'Winter break',date:'2024-12-25',end_date:'2024-12-31'}]", HolidayData.class));
        View day = holidays.getView(0, null, parent);
        // Event rows are numbered from 1 by position: index 0 shows 1.
        assertEquals("1. Republic Day", text(day, R.id.tvEvent));
        // An empty end_date gives one date with its weekday; 26 Jan 2024 fell on a Friday.
        assertEquals("Date: 26 Jan 2024(Friday)", text(day, R.id.tvDate));
        View range = holidays.getView(1, null, parent);
        assertEquals("2. Winter break", text(range, R.id.tvEvent));
        // A non-empty end_date switches to a From-to range, with no weekdays.
        assertEquals("From 25 Dec 2024 to 31 Dec 2024", text(range, R.id.tvDate));
    }

    @Test
    public void inboxIconFollowsTheCategoryInAnyCase() {
        // Three categories, one per icon case: lowercase greetings, Intimation and Sports.
        InboxAdapter inbox = new InboxAdapter(host, from("[{category:'greetings',message:'Happy Diwali',datetime:'2024-10-31 09:00'},"
                + "{category:'Intimation',message:'PTA at 10',datetime:'2024-11-02 08:00'},"
                + "{category:'Sports',message:'Match on Friday',datetime:'2024-11-03 08:00'}]", InboxData.class));
        View first = inbox.getView(0, null, parent);
        assertEquals("Happy Diwali", text(first, R.id.tvMessage));
        assertEquals("greetings", text(first, R.id.tvCategory));
        // The date-time is shown exactly as received, unlike the reformatted date-only rows.
        assertEquals("2024-10-31 09:00", text(first, R.id.tvDateTime));
        // Lowercase greetings still gets the greetings icon.
        assertEquals(R.drawable.greetings, icon(first, R.id.ivImage));
        assertEquals(R.drawable.chat, icon(inbox.getView(1, null, parent), R.id.ivImage));
        // Intimation maps to chat, and a category with no icon of its own falls back to others.
        assertEquals(R.drawable.others, icon(inbox.getView(2, null, parent), R.id.ivImage));
    }

    @Test
    public void messagesOfACategoryWithTheirDates() {
        MessagesByCategoryAdapter adapter = new MessagesByCategoryAdapter(host, from(
                "[{message:'Well done in the quiz',date:'2024-03-05'}]", MessagesByCategoryResponse.Parameter.class));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // Creates and binds the holder by hand, as layout would do; the RecyclerView only serves
        // as the parent.
        MessagesByCategoryAdapter.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(1, adapter.getItemCount());
        assertEquals("Well done in the quiz", text(holder.itemView, R.id.tvMessage));
        // Same dd MMM yyyy form as the homework rows, without a prefix.
        assertEquals("05 Mar 2024", text(holder.itemView, R.id.tvMessagedAt));
    }

    @Test
    public void homeworkGroupsBySubject() {
        ArrayList<ExpLvParent> subjects = from("[{subName:'Science',countHomeWork:'1',"
                + "children:[{homeWork:'Draw a leaf',date:'2024-03-05'}]},{subName:'Art'}]", ExpLvParent.class);
        ProjectExpListAdapter adapter = new ProjectExpListAdapter(host, subjects);
        View group = adapter.getGroupView(0, false, null, parent);
        assertEquals("Science", text(group, R.id.tvSubjectName));
        // tvCount stays hidden even with countHomeWork set to 1.
        assertEquals(View.GONE, group.findViewById(R.id.tvCount).getVisibility());
        View child = adapter.getChildView(0, 0, true, null, parent);
        assertEquals("Draw a leaf", text(child, R.id.tvTitle));
        assertEquals("Date: 05 Mar 2024", text(child, R.id.tvDate));
        // A group whose list is null still reports 0 children.
        assertEquals(0, adapter.getChildrenCount(1));
    }

    @Test
    public void timetableDaysAndPeriods() {
        // Two periods: the first with an empty staff name, the second with no subject and no end
        // time.
        TimeTableAdapter adapter = new TimeTableAdapter(host, from("[{dayName:'Monday',periods:["
                + "{periodName:'Period 1',subjectName:'English',staffName:'',startTime:'09:00:00',endTime:'09:45:00'},"
                + "{periodName:'Lunch',subjectName:'',staffName:'Anita Rao',startTime:'12:30:00',endTime:''}]}]",
                StudentTimeTableResponse.Parameter.class));
        View day = adapter.getGroupView(0, true, null, parent);
        assertEquals("Monday", text(day, R.id.tv_day_name));
        // isExpanded true shows collapse_upxhdpi.
        assertEquals(R.drawable.collapse_upxhdpi, icon(day, R.id.iv_indicator));
        // Passing day back in as convertView with isExpanded false must reset the indicator to
        // collapse_downxhdpi, not keep the up arrow.
        assertEquals(R.drawable.collapse_downxhdpi, icon(adapter.getGroupView(0, false, day, parent), R.id.iv_indicator));

        View first = adapter.getChildView(0, 0, false, null, parent);
        assertEquals("Period 1", text(first, R.id.tv_period));
        assertEquals("English", text(first, R.id.tv_subject));
        // An empty staffName hides the whole teacher block.
        assertEquals(View.GONE, first.findViewById(R.id.ll_teacher).getVisibility());
        // HH:mm:ss times are shown in 12-hour form with AM or PM: 09:00:00 to 09:45:00 becomes
        // 09:00 AM - 09:45 AM.
        assertEquals("09:00 AM - 09:45 AM", text(first, R.id.tv_duration));
        View lunch = adapter.getChildView(0, 1, true, first, parent); // a reused row shows only its own parts
        assertEquals(View.GONE, lunch.findViewById(R.id.ll_subject).getVisibility());
        assertEquals(View.VISIBLE, lunch.findViewById(R.id.ll_teacher).getVisibility());
        assertEquals("Anita Rao", text(lunch, R.id.tv_teacher));
        // An empty endTime hides the whole duration block instead of showing half a range.
        assertEquals(View.GONE, lunch.findViewById(R.id.ll_duration).getVisibility());
    }

    @Test
    public void staffRowShowsNameAndLoadsThePhoto() {
        ListView list = new ListView(host);
        // Unlike the other cases, the list is the activity's content, so layout calls getView
        // itself and the row becomes a real child.
        host.setContentView(list);
        list.setAdapter(new StaffListAdapter(host, from("[{first_name:'Anita Rao',image_path:'"
                + app.getString(R.string.image_base_url) + "images/staff1.png'}]", StaffData.class)));
        // Waits for layout to produce the single row.
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Anita Rao", text(row, R.id.tvStaffName));
        CircularNetworkImageView photo = row.findViewById(R.id.ivPhoto);
        // the server's picture, scaled to the view, in place of the placeholder
        waitFor(() -> photo.getDrawable() instanceof BitmapDrawable && icon(row, R.id.ivPhoto) != R.drawable.ic_teacher);
    }
}
