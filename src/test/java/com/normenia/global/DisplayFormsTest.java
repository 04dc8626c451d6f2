/*
 * Checks that ExpandableTextView collapses and expands inside a real activity, and that the
 * MyFunctions helpers turn server date and time strings into display forms.
 */
package com.normenia.global;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.futuristicschools.teqidea.R;
import com.normenia.AppTestSupport;
import com.normenia.common.NewDashboard;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The collapsing text view and the date and time forms that the rows show. */
public class DisplayFormsTest extends AppTestSupport {

    @Test
    public void longTextCollapsesToThreeLinesAndTapsToggleIt() {
        // The view needs a host window to be measured and laid out, and the dashboard serves only
        // as that host.
        Activity host = Robolectric.buildActivity(NewDashboard.class).setup().get();
        ExpandableTextView text = new ExpandableTextView(host);
        // A fixed width of 200 pixels keeps wrapping predictable, so the four newline-separated
        // lines below count as four.
        host.addContentView(text, new ViewGroup.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT));
        waitFor(() -> text.getWidth() == 200); // shown, then given a text of four lines
        text.setText("School reopens on Monday.\nBring the new books.\nUniforms as usual.\nBus times are unchanged.");
        // Index 3 of getCompoundDrawables is the bottom drawable, where the expand arrow appears
        // once the text is found to exceed three lines.
        waitFor(() -> text.getCompoundDrawables()[3] != null);
        assertEquals(3, text.getMyMaxLines());
        assertEquals(R.drawable.expand_drop, shadowOf(text.getCompoundDrawables()[3]).getCreatedFromResId());
        // Each click toggles between unlimited lines and the three-line limit.
        text.performClick();
        assertEquals(Integer.MAX_VALUE, text.getMyMaxLines());
        text.performClick();
        assertEquals(3, text.getMyMaxLines());

        // A one-line text removes the arrow but keeps the limit at three.
        text.setText("Short");
        waitFor(() -> text.getCompoundDrawables()[3] == null);
        assertEquals(3, text.getMyMaxLines());
    }

    @Test
    public void datesAndTimesInReadableForms() {
        // A date-only string gives a two-digit day, short month and year, the weekday name, or
        // day-month-year joined by dashes.
        assertEquals("05 Mar 2024", MyFunctions.myDateFormatter("2024-03-05"));
        assertEquals("Tuesday", MyFunctions.dateToDayOfWeek("2024-03-05"));
        assertEquals("05-03-2024", MyFunctions.dateFormatter("2024-03-05"));
        // dateFormatterConvert accepts a full timestamp, which adds a 12-hour time, as well as a
        // date alone.
        assertEquals("05 Mar 2024, 02:30 PM", MyFunctions.dateFormatterConvert("2024-03-05 14:30:00"));
        assertEquals("05 Mar 2024", MyFunctions.dateFormatterConvert("2024-03-05"));
        // text that is no date is shown as it came
        assertEquals("soon", MyFunctions.myDateFormatter("soon"));
    }

    @Test
    public void twelveHourClockAroundMidnightAndNoon() {
        // 14:30 becomes 02:30 PM; hour 0 becomes 12 AM and hour 12 becomes 12 PM, the two cases
        // where a plain hour modulo 12 would print 00.
        assertEquals("02:30 PM", MyFunctions.myTimeFormatter("14:30:00"));
        assertEquals("12:05 AM", MyFunctions.myTimeFormatter("00:05:00"));
        assertEquals("12:05 AM", MyFunctions.convert24Hrsto12Hrs(0, 5));
        assertEquals("12:00 PM", MyFunctions.convert24Hrsto12Hrs(12, 0));
        assertEquals("09:07 AM", MyFunctions.convert24Hrsto12Hrs(9, 7));
    }
}
