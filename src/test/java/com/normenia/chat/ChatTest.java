/*
 * Drives the online chat module of NewDashboard against the SchoolServer test database. It covers
 * the people to write to, a talk that sends and keeps polling, a broadcast to ticked people, the
 * offline cache, and a server failure or a screen closed before a reply. The dashboard field holds
 * the screen each test opened: openChat sets it, talkWith and openBroadcast build on it, and
 * closeScreens tears it down. Stored messages are read back from chat_messages through receivers.
 */
package com.normenia.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.futuristicschools.teqidea.R;
import com.normenia.AppTestSupport;
import com.normenia.common.NewDashboard;
import com.normenia.server.SchoolServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

/** F3 chat: the people to write to, a talk and its polling, a broadcast, and their rules. */
public class ChatTest extends AppTestSupport {

    private NewDashboard dashboard;

    @After
    public void closeScreens() {
        // destroys PersonChat, whose timer would poll on
        if (dashboard == null) return;
        dashboard.getSupportFragmentManager().popBackStackImmediate();
        // Advances the paused main looper one second so the pop and the work it posts finish
        // before the next test starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the module online chat and waits for its list of people. */
    private PersonsListAdapter openChat() {
        dashboard = openModule("online chat");
        ListView people = dashboard.findViewById(R.id.lvPersonsForChat);
        // The adapter is set only once the people arrive, so it must be non-null before the cast.
        waitFor(() -> people.getAdapter() != null);
        return (PersonsListAdapter) people.getAdapter();
    }

    /**
     * Opens the chat and clicks the person at row, used as both position and id. It then waits for
     * the talk's list to be attached and for its first messages from the server, and returns that
     * list's adapter.
     */
    private DiscussArrayAdapter talkWith(int row) {
        openChat();
        ((ListView) dashboard.findViewById(R.id.lvPersonsForChat)).performItemClick(null, row, row);
        waitFor(() -> dashboard.findViewById(R.id.lvChatDetails) != null);
        DiscussArrayAdapter talk = (DiscussArrayAdapter) ((ListView) dashboard.findViewById(R.id.lvChatDetails)).getAdapter();
        waitFor(() -> talk.getCount() > 0);
        return talk;
    }

    /** Opens Broadcast from the chat menu and waits for its rows. */
    private ListView openBroadcast() {
        // Needs the chat's menu on screen, so openChat or talkWith must have run first.
        shadowOf(dashboard).clickMenuItem(R.id.menu_broadcast);
        waitFor(() -> dashboard.findViewById(R.id.lvGrpChatDetails) != null);
        ListView people = dashboard.findViewById(R.id.lvGrpChatDetails);
        // More than one child means rows beyond position 0 exist. Tests click people from position
        // 1, each with an id one less than its position, such as position 3 with id 2.
        waitFor(() -> people.getChildCount() > 1);
        return people;
    }

    private boolean ticked(ListView people, int position) {
        return ((CheckBox) people.getChildAt(position).findViewById(R.id.cbSelectPerson)).isChecked();
    }

    private void send(String message) {
        ((EditText) dashboard.findViewById(R.id.etNewMsg)).setText(message);
        // An empty box is not sent; the screen sets an error on it instead, as
        // studentTalksWithTeacher checks.
        dashboard.findViewById(R.id.ivSendMsg).performClick();
    }

    /**
     * Lists each stored receiver of message as typeId/userId, sorted by both and joined by spaces.
     * For example, rows (2,3) and (4,1) give "2/3 4/1". No rows give an empty string, which
     * sendAndLeave reads as not stored yet.
     */
    private static String receivers(String message) throws Exception {
        JSONArray rows = SchoolServer.rows("SELECT to_user_type_id, to_user_id FROM chat_messages WHERE message = ?"
                + " ORDER BY to_user_type_id, to_user_id", message);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rows.length(); i++) {
            text.append(rows.getJSONObject(i).getInt("to_user_type_id")).append('/').append(rows.getJSONObject(i).getInt("to_user_id")).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void studentTalksWithTeacher() {
        signedInAsStudent();
        assertEquals(Arrays.asList("Anita Rao", "Principal Menon", "Vikram Shah"), openChat().personNames);
        DiscussArrayAdapter talk = talkWith(0);
        assertEquals("Anita Rao", dashboard.getSupportActionBar().getTitle());
        // Two seeded messages: the teacher's comes first with left set, and the student's own has
        // left false.
        assertEquals(2, talk.getCount());
        assertTrue(talk.getItem(0).left);
        assertEquals("Please bring your science project on Monday.", talk.getItem(0).comment);
        assertFalse(talk.getItem(1).left);

        send("");
        // The empty send leaves only an error; the next send appears as the third row, with left
        // false like every message the student sends.
        assertEquals("Message Cannot Be Empty", ((EditText) dashboard.findViewById(R.id.etNewMsg)).getError().toString());
        send("I have finished it, madam.");
        waitFor(() -> talk.getCount() == 3);
        assertFalse(talk.getItem(2).left);
        assertEquals("I have finished it, madam.", talk.getItem(2).comment);
    }

    @Test
    public void failedPollAndSendKeepWhatIsShown() throws Exception {
        signedInAsStudent();
        DiscussArrayAdapter talk = talkWith(0);
        // With the table gone, both the poll and the send fail. The two rows already shown stay,
        // and the typed text is left in the box.
        SchoolServer.update("DROP TABLE chat_messages");
        waitFor(() -> shows(dashboard, "Could't Contact the Sever"));
        assertEquals(2, talk.getCount());
        send("Is the project due Monday?");
        EditText box = dashboard.findViewById(R.id.etNewMsg);
        waitFor(() -> "Is the project due Monday?".equals(box.getText().toString()));
    }

    /**
     * Sends, and leaves the screen (its fade included) before the server can answer: the server's
     * writes wait for this lock. Then waits until the message is stored, and half a second more.
     */
    private void sendAndLeave(String message) {
        // Send, pop and a second of looper time all run while the server's writes are held.
        // Without this block the server could answer first, and the late-reply path would go
        // untested.
        synchronized (SchoolServer.class) {
            send(message);
            dashboard.getSupportFragmentManager().popBackStackImmediate();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        waitFor(() -> {
            try {
                return !receivers(message).isEmpty();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Gives the late reply time to be handled against the closed screen, so any crash it
        // causes shows within this test.
        runFor(500);
    }

    @Test
    public void leavingBeforeTheReplyKeepsTheAppRunning() {
        signedInAsStaff();
        talkWith(0);
        // Runs the leave-before-reply path once for a talk and once for a broadcast to the person
        // at position 1.
        sendAndLeave("Well done, Arjun.");
        ListView people = openBroadcast();
        people.performItemClick(people.getChildAt(1), 1, 0);
        sendAndLeave("Bring your diaries");
    }

    private static long timers() {
        // java.util.Timer names its thread Timer- followed by a number, so this counts the live
        // Timer threads in the process.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void talkShownAgainPollsWithOneTimer() {
        signedInAsStudent();
        long before = timers();
        talkWith(0);
        // Covers the talk with a blank fragment on the back stack. The first pop shows the talk
        // again and the second leaves it, and afterwards no Timer thread beyond the count taken
        // before the talk may remain.
        dashboard.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_second, new Fragment()).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.getSupportFragmentManager().popBackStackImmediate();
        dashboard.getSupportFragmentManager().popBackStackImmediate();
        waitFor(() -> timers() <= before);
    }

    @Test
    public void offlineListsComeFromTheCache() {
        signedInAsStaff();
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // The online opening fills the cache that the offline opening reads. The broadcast list is
        // likewise opened once online before its offline count of five rows is checked.
        openChat();
        shadowOf(network).setActiveNetworkInfo(null);
        assertEquals(Arrays.asList("Arjun Kumar", "Meera Nair", "Principal Menon", "Rohan Das"), openChat().personNames);
        shadowOf(network).setActiveNetworkInfo(online);
        openBroadcast();
        shadowOf(network).setActiveNetworkInfo(null);
        openChat();
        assertEquals(5, openBroadcast().getCount());
    }

    @Test
    public void broadcastReachesTheChosenPeopleOnly() throws Exception {
        signedInAsStaff();
        openChat();
        ListView people = openBroadcast();
        people.performItemClick(people.getChildAt(1), 1, 0);
        // Ticks positions 1 and 3, ids 0 and 2; only those two people may get a stored copy.
        people.performItemClick(people.getChildAt(3), 3, 2);
        send("Sports day on Friday");
        waitFor(() -> shows(dashboard, "Sent"));
        assertEquals("2/3 4/1", receivers("Sports day on Friday"));
    }

    @Test
    public void selectAllAndAFreshScreenChooseAnew() throws Exception {
        signedInAsStaff();
        openChat();
        ListView people = openBroadcast();
        people.performItemClick(people.getChildAt(1), 1, 0);
        // Leaving drops the tick, so the reopened list starts with none ticked. Select All then
        // ticks positions 1 to 4, and all four get a copy.
        dashboard.getSupportFragmentManager().popBackStackImmediate();
        people = openBroadcast();
        assertFalse(ticked(people, 1));
        ((CheckBox) dashboard.findViewById(R.id.cbSelectAll)).setChecked(true);
        for (int i = 1; i < 5; i++) assertTrue(ticked(people, i));
        send("Exam timetable is out");
        waitFor(() -> shows(dashboard, "Sent"));
        assertEquals("2/3 4/1 4/2 4/3", receivers("Exam timetable is out"));
    }

    @Test
    public void broadcastListFailureHidesSpinner() throws Exception {
        signedInAsStaff();
        SchoolServer.update("DROP TABLE chat_contacts");
        // Opened directly rather than through openChat, which waits for the people list; only the
        // spinner's state after the failure matters here.
        dashboard = openModule("online chat");
        shadowOf(dashboard).clickMenuItem(R.id.menu_broadcast);
        waitFor(() -> shownFragment(dashboard) instanceof BroadcastSms);
        View loading = shownFragment(dashboard).getView().findViewById(R.id.loading);
        waitFor(() -> shows(dashboard, "Could't Contact the Sever") && loading.getVisibility() == View.GONE);
    }
}
