/*
 * Tests that NewsAdapter_old builds each row from index-aligned lists of headings, descriptions
 * and date strings, plus one icon resource shared by all rows, formatting the date differently
 * when it has a time part.
 */
package com.normenia.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.futuristicschools.teqidea.R;
import com.normenia.AppTestSupport;

import org.junit.Test;

import java.util.Arrays;

/** The older news list, rendered from its three lists through its row layout. */
public class NewsAdapterOldTest extends AppTestSupport {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowHeadingDescriptionIconAndDate() {
        // The two date strings differ on purpose: the first has a time part and the second is a
        // date only.
        NewsAdapter_old adapter = new NewsAdapter_old(app, Arrays.asList("Sports Day", "Holiday"),
                Arrays.asList("On the ground", "School closed"), Arrays.asList("2024-03-05 09:15:00", "2024-03-08"),
                R.drawable.news_icon);
        View timed = adapter.getView(0, null, new FrameLayout(app));
        assertEquals("Sports Day", text(timed, R.id.tvCategory));
        assertEquals("On the ground", text(timed, R.id.tvShortDescription));
        // A date-time string is shown as two-digit day, short month name, year and 12-hour time
        // with AM or PM.
        assertEquals("05 Mar 2024 09:15 AM", text(timed, R.id.tvDate));
        // getCreatedFromResId confirms that the icon was loaded from the drawable resource passed
        // to the adapter.
        assertEquals(R.drawable.news_icon, shadowOf(((ImageView) timed.findViewById(R.id.ivIcon)).getDrawable()).getCreatedFromResId());
        // A date-only string is shown without a time.
        assertEquals("08 Mar 2024", text(adapter.getView(1, null, new FrameLayout(app)), R.id.tvDate));
    }
}
