/*
 * Opens the competition details screen for a seeded competition and exercises registration, the
 * closing date and reading aloud. openCompetition signs in as a student, stores the id, heading
 * and date in shared preferences, opens the Competitions module and waits until loading is hidden.
 * Here id 1 takes registrations, id 2 is past closing and id 3 takes none. Registering goes
 * through the button, a confirm dialog and its positive button, and is checked by toast and by
 * counting rows in the registrations table.
 */
package com.normenia.competitions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.futuristicschools.teqidea.R;
import com.normenia.AppTestSupport;
import com.normenia.common.NewDashboard;
import com.normenia.global.MyFunctions;
import com.normenia.main.AboutUs;
import com.normenia.server.SchoolServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** F5 the stored competition, opened from the student's Competitions module. */
public class CompetitionTest extends AppTestSupport {

    private NewDashboard dashboard;

    /** Opens the competition and waits for its details from the server. */
    private View openCompetition(String id) {
        signedInAsStudent();
        // The fragment reads these preferences; the heading reappears in the confirm message
        // checked in confirmRegistration.
        MyFunctions.setSharedPrefs(app, "selectedNewsId", id);
        MyFunctions.setSharedPrefs(app, "selectedHeading", "Drawing Contest");
        MyFunctions.setSharedPrefs(app, "selectedDate", "2024-06-20 10:00:00");
        dashboard = openModule("Competitions");
        assertTrue(shownFragment(dashboard) instanceof CompetitionDetailsFragment);
        View view = shownFragment(dashboard).getView();
        waitFor(() -> view.findViewById(R.id.loading).getVisibility() == View.GONE);
        return view;
    }

    private static Button register(View view) {
        return view.findViewById(R.id.btRegister);
    }

    private static void confirmRegistration(View view) {
        register(view).performClick();
        // The latest dialog is the confirmation that the button click just raised.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to register for the competition Drawing Contest?",
                shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static int registrations(String competitionId) throws Exception {
        // Counts registrations of student 1 for the competition: one after a success, none after a
        // refusal.
        return SchoolServer.rows("SELECT * FROM registrations WHERE competition_id = ? AND student_id = 1", competitionId).length();
    }

    @Test
    public void studentRegistersOnceAndReloadShowsAlreadyRegistered() throws Exception {
        View competition = openCompetition("1");
        assertEquals("20 Jun 2024", ((TextView) competition.findViewById(R.id.tvDateDesc)).getText().toString());
        assertEquals("Draw your school in watercolours.", ((TextView) competition.findViewById(R.id.tvDescriptionDesc)).getText().toString());
        assertTrue(((TextView) competition.findViewById(R.id.tvLastDateOfReg)).getText().toString().startsWith("Last Date for Registration: "));
        assertTrue(register(competition).isEnabled());

        confirmRegistration(competition);
        waitFor(() -> "Registered Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The button is disabled right after success. A second opening shows Already Registered
        // from the server, still disabled.
        assertFalse(register(competition).isEnabled());
        assertEquals(1, registrations("1"));

        View reloaded = openCompetition("1");
        assertEquals("Already Registered", register(reloaded).getText().toString());
        assertFalse(register(reloaded).isEnabled());
    }

    @Test
    public void registrationAfterTheClosingDateIsRefused() throws Exception {
        View competition = openCompetition("2");
        assertEquals(View.VISIBLE, register(competition).getVisibility());
        confirmRegistration(competition);
        waitFor(() -> "Registration is closed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, registrations("2"));
    }

    @Test
    public void registrationOnTheClosingDayIsTaken() throws Exception {
        // A closing date equal to the current date still accepts the registration.
        SchoolServer.update("UPDATE competitions SET registration_closing_date = CURRENT_DATE WHERE competition_id = 1");
        confirmRegistration(openCompetition("1"));
        waitFor(() -> "Registered Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, registrations("1"));
    }

    @Test
    public void competitionWithoutRegistrationHidesTheButton() {
        View competition = openCompetition("3");
        // Without registration, both the button and the last-date line are gone.
        assertEquals(View.GONE, register(competition).getVisibility());
        assertEquals(View.GONE, competition.findViewById(R.id.tvLastDateOfReg).getVisibility());
    }

    @Test
    public void speakReadsTheDescriptionAndMenuOpensAboutUs() {
        View competition = openCompetition("1");
        // Speak shows the stop button and speaks the description; About Us then opens as a new
        // activity rather than a fragment.
        shadowOf(dashboard).clickMenuItem(R.id.menu_speak);
        assertEquals(View.VISIBLE, competition.findViewById(R.id.btStopSpeaking).getVisibility());
        assertEquals("Draw your school in watercolours.",
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        shadowOf(dashboard).clickMenuItem(R.id.menu_aboutUs);
        assertEquals(AboutUs.class.getName(), nextStarted(dashboard).getComponent().getClassName());
    }
}
