/*
 * Checks the student fees screen. The schedule lists each term with a status coloured by how it
 * stands, and choosing a term shows its fee heads and refunds. Pay starts the payment gateway
 * activity for a result. The gateway's cancelled answer is fed back to the screen, which must
 * report the payment unfinished while the server keeps the term unpaid with a transaction that has
 * only been initiated.
 */
package com.normenia.student.students_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.atom.mobilepaymentsdk.PayActivity;
import com.futuristicschools.teqidea.R;
import com.normenia.AppTestSupport;
import com.normenia.server.SchoolServer;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** E6 fees: the schedule with its statuses, a term's details and refunds, and Pay, which the gateway answers unpaid. */
public class FeesDetailsTest extends AppTestSupport {

    /**
     * Set by open(), so the helpers below work on the screen the current test opened.
     */
    private FeesDetailsActivity fees;

    private FeesDetailsActivity open() {
        signedInAsStudent();
        fees = Robolectric.buildActivity(FeesDetailsActivity.class, nextStarted(openModule("Fees Details"))).setup().get();
        // The schedule adapter is set once the terms have loaded from the server.
        waitFor(() -> fees.lvSchedule.getAdapter() != null);
        return fees;
    }

    /**
     * Builds a fresh row for the position, so the text read depends only on that term and not on
     * rows already laid out.
     */
    private TextView scheduleText(int row, int id) {
        return fees.lvSchedule.getAdapter().getView(row, null, fees.lvSchedule).findViewById(id);
    }

    private void chooseTerm(int row) {
        fees.lvSchedule.performItemClick(null, row, row);
        // Pay becomes visible once a term's details have loaded.
        waitFor(() -> fees.btPay.getVisibility() == View.VISIBLE);
        // Waits until every refund row is laid out, so the tests can read the refunds as children
        // of the list.
        waitFor(() -> fees.rvRefunds.getChildCount() == fees.rvRefunds.getAdapter().getItemCount());
    }

    @Test
    public void scheduleShowsEachTermWithItsStatusColour() {
        open();
        assertEquals(3, fees.lvSchedule.getAdapter().getCount());
        String[] statuses = {"Paid", "Overdue", "Pay before duedate"};
        // The three terms of the test data are paid, overdue and not yet due, shown in green, red
        // and blue.
        int[] colours = {R.color.green, R.color.red, R.color.blue};
        for (int row = 0; row < 3; row++) {
            assertEquals("Term " + (row + 1), scheduleText(row, R.id.tvTitle).getText().toString());
            assertEquals("Rs. 25000.00", scheduleText(row, R.id.tvAmount).getText().toString());
            TextView status = scheduleText(row, R.id.tvStatus);
            assertEquals(statuses[row], status.getText().toString());
            assertEquals(ContextCompat.getColor(fees, colours[row]), status.getCurrentTextColor());
        }
    }

    @Test
    public void rowReusedForAPaidTermStopsTheOverdueBlink() {
        open();
        View row = fees.lvSchedule.getAdapter().getView(1, null, fees.lvSchedule);
        // An overdue status blinks through an animation set on its view.
        assertNotNull(row.findViewById(R.id.tvStatus).getAnimation());
        fees.lvSchedule.getAdapter().getView(0, row, fees.lvSchedule);
        // Reusing that row for the paid first term must remove the animation, or the paid status
        // would keep blinking.
        assertNull(row.findViewById(R.id.tvStatus).getAnimation());
    }

    @Test
    public void termDetailsShowItsHeadsAndRefunds() {
        open();
        chooseTerm(0);
        assertEquals(2, fees.rvDetails.getAdapter().getItemCount());
        RecyclerView refunds = fees.rvRefunds;
        // The first term has a single refund, shown with its reason and an amount formatted with a
        // thousands separator.
        assertEquals(1, refunds.getChildCount());
        assertEquals("Excursion cancelled", ((TextView) refunds.getChildAt(0).findViewById(R.id.component_tv)).getText().toString());
        assertEquals("Rs.1,500.00", ((TextView) refunds.getChildAt(0).findViewById(R.id.amount_tv)).getText().toString());
    }

    @Test
    public void payOpensTheGatewayWhoseUnpaidAnswerIsShown() throws Exception {
        open();
        chooseTerm(1);
        fees.btPay.performClick();
        // Starting the gateway may follow the server's answer, so the test waits until an activity
        // has been started.
        waitFor(() -> shadowOf(fees).peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult started = shadowOf(fees).getNextStartedActivityForResult();
        // A request code of -1 marks the plain start of this screen from the dashboard, which is
        // skipped to reach the gateway's start.
        if (started.requestCode == -1) started = shadowOf(fees).getNextStartedActivityForResult(); // the dashboard's start of this screen
        assertEquals(PayActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(FeesDetailsActivity.MPSDK_REQUEST_CODE, started.requestCode);
        PayActivity gateway = Robolectric.buildActivity(PayActivity.class, started.intent).setup().get();
        // The gateway opened this way finishes with a cancelled result, which the screen must
        // treat as unpaid.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gateway).getResultCode());
        // The gateway's result is handed back to the fees screen as onActivityResult would deliver
        // it.
        shadowOf(fees).receiveResult(started.intent, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        assertEquals("Payment not completed", fees.tvMessage.getText().toString());
        JSONArray term = SchoolServer.rows("SELECT s.paid, t.status FROM fee_schedule s JOIN fee_transactions t"
                + " ON t.schedule_id = s.schedule_id WHERE s.schedule_id = 2");
        assertEquals(1, term.length());
        // The second term stays unpaid, and its single transaction remains in the initiated state.
        assertEquals(0, term.getJSONObject(0).getDouble("paid"), 0);
        assertEquals("initiated", term.getJSONObject(0).getString("status"));
    }
}
