/*
 * Checks the bus map reached two ways: by a student through the welcome card of Track My Bus, and
 * by a manager through Track Bus. Each case waits for the map fragment's text, then runs the
 * looper half a second more so late extra replies would also land. It then compares the text with
 * exactly two route lines. A further case drops the buses table and expects the loading view gone
 * and no text.
 */
package com.normenia.Transport;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.futuristicschools.teqidea.R;
import com.normenia.AppTestSupport;
import com.normenia.common.NewDashboard;
import com.normenia.global.MyFunctions;
import com.normenia.server.SchoolServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** E5 track my bus (student, with the photo on the welcome card) and C9 track bus (management): one marker per bus with a position, once. */
public class BusMapTest extends AppTestSupport {

    /**
     * One line per bus, joined by newlines; a repeated bus would add a line and break the
     * equality.
     */
    private static final String MARKERS = "Route 1 (12.9716, 77.5946)\nRoute 2 (12.9352, 77.6245)";

    /** The lines that the map stand-in shows, once the replies have had time to come. */
    private static String markers(TransportMapActivity map) {
        TextView view = (TextView) map.fragment.getView();
        // The first text alone could appear before a second reply appends to it.
        waitFor(() -> view.length() > 0);
        // The extra 500 ms gives any further reply time to arrive before the text is read.
        runFor(500);
        return view.getText().toString();
    }

    @Test
    public void studentOpensTheBusMapFromTheWelcomeCard() {
        signedInAsStudent();
        MyFunctions.setSharedPrefs(app, "imagePath", app.getString(R.string.image_base_url) + "images/student1.png");
        NewDashboard dashboard = openModule("Track My Bus");
        TransportMapListAllBusesFrag card = (TransportMapListAllBusesFrag) shownFragment(dashboard);
        assertEquals("Welcome..!Arjun Kumar", card.UserNameTv.getText().toString());
        Drawable placeholder = card.ivStuImage.getDrawable();
        // Waiting until the drawable differs from the first one shows that the photo from
        // image_base_url has loaded before the card is used.
        waitFor(() -> card.ivStuImage.getDrawable() != placeholder);
        card.ViewBuses_btn.performClick();
        Intent intent = nextStarted(dashboard);
        assertEquals(MARKERS, markers(Robolectric.buildActivity(TransportMapActivity.class, intent).setup().get()));
    }

    @Test
    public void managerSeesEachBusOnceAlsoAfterResuming() {
        signedInAsManager();
        Intent intent = nextStarted(openModule("Track Bus"));
        ActivityController<TransportMapActivity> map = Robolectric.buildActivity(TransportMapActivity.class, intent).setup();
        assertEquals(MARKERS, markers(map.get()));
        // After pause and resume the same two lines are required, so markers must not be added
        // again on resuming.
        map.pause().resume();
        assertEquals(MARKERS, markers(map.get()));
    }

    @Test
    public void serverErrorLeavesTheMapEmpty() throws Exception {
        signedInAsManager();
        // With the table dropped the server's bus query fails, so the map gets an error instead of
        // buses.
        SchoolServer.update("DROP TABLE buses");
        TransportMapActivity map = Robolectric.buildActivity(TransportMapActivity.class, nextStarted(openModule("Track Bus"))).setup().get();
        runFor(500);
        // Loading must end even though no buses came.
        assertEquals(View.GONE, map.loading.getVisibility());
        assertEquals("", ((TextView) map.fragment.getView()).getText().toString());
    }
}
