/*
 * Renders rows of the two competition adapters straight from data, with no server.
 * CompetitionsAdapter goes through onCreateViewHolder and onBindViewHolder on a Parameter that
 * Gson parses from JSON. CompetitionAdapter goes through getView on CompetitionData. A bare
 * FragmentActivity built for each test instance supplies the context for inflating rows.
 */
package com.normenia.competitions;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.futuristicschools.teqidea.R;
import com.google.gson.Gson;
import com.normenia.AppTestSupport;
import com.normenia.adapter.CompetitionsAdapter;
import com.normenia.data.CompetitionsResponse;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

/** The two competition lists, rendered from data through their row layouts. */
public class CompetitionListAdaptersTest extends AppTestSupport {

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void registeredCompetitionsShowTheirRegistrationDate() {
        // Gson maps these keys onto Parameter's fields, date_of_register included.
        CompetitionsResponse.Parameter registered = new Gson().fromJson(
                "{\"title\":\"Quiz\",\"description\":\"General knowledge\",\"date_of_register\":\"2024-03-05\"}",
                CompetitionsResponse.Parameter.class);
        CompetitionsAdapter adapter = new CompetitionsAdapter(activity, Arrays.asList(registered));
        // The FrameLayout only serves as the parent for inflating the row; view type 0 is passed.
        CompetitionsAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Quiz", text(holder.itemView, R.id.tvTitle));
        assertEquals("General knowledge", text(holder.itemView, R.id.tvDescription));
        // The stored yyyy-MM-dd date is shown as day, short month and year after the label.
        assertEquals("Registered At : 05 Mar 2024", text(holder.itemView, R.id.tvRegisteredAt));
    }

    @Test
    public void competitionRowsShowTheTimeOnlyWhenTheDateHasOne() {
        // The fourth argument is the date: one with a 24-hour time and one with no time at all.
        CompetitionAdapter adapter = new CompetitionAdapter(activity, new ArrayList<>(Arrays.asList(
                new CompetitionData("Drawing", "Draw your school", "", "2024-03-05 14:30:00"),
                new CompetitionData("Essay", "My town", "", "2024-03-06"))));
        View timed = adapter.getView(0, null, new FrameLayout(activity));
        assertEquals("Drawing", text(timed, R.id.tvCategory));
        // The ellipsis is appended even though the description is short.
        assertEquals("Draw your school...", text(timed, R.id.tvShortDescription));
        // 14:30:00 is shown as 02:30 PM, and a date with no time shows only the date.
        assertEquals("05 Mar 2024 02:30 PM", text(timed, R.id.tvDate));
        assertEquals("06 Mar 2024", text(adapter.getView(1, null, new FrameLayout(activity)), R.id.tvDate));
    }
}
