/*
 * Robolectric tests that sign in as a student, store a thought id under the "selectedNewsId"
 * preference and open the Infotainment Box module on NewDashboard. The first test waits for the
 * thought's text and picks the speak menu item. It then checks, through Robolectric's TextToSpeech
 * shadow, what was spoken, and that the stop button appears and then stops and hides. The second
 * test sets id 99 and expects the "No Thought found" message to be shown.
 */
package com.normenia.todaysthoughts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.futuristicschools.teqidea.R;
import com.normenia.AppTestSupport;
import com.normenia.common.NewDashboard;
import com.normenia.global.MyFunctions;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

/** F6 the stored thought of the day, opened from the student's Infotainment Box module. */
public class ThoughtsTest extends AppTestSupport {

    @Test
    public void thoughtShowsItsTextAndReadsItAloud() {
        signedInAsStudent();
        // This is set before openModule, so the fragment finds this id when it loads.
        MyFunctions.setSharedPrefs(app, "selectedNewsId", "1");
        NewDashboard dashboard = openModule("Infotainment Box");
        assertTrue(shownFragment(dashboard) instanceof ThoughtsDetailsFragment);
        View thought = shownFragment(dashboard).getView();
        TextView description = thought.findViewById(R.id.tvDescriptionDesc);
        waitFor(() -> description.getText().toString().startsWith("A journey"));

        shadowOf(dashboard).clickMenuItem(R.id.menu_speak);
        View stop = thought.findViewById(R.id.btStopSpeaking);
        assertEquals(View.VISIBLE, stop.getVisibility());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("A journey of a thousand miles begins with a single step.", shadowOf(tts).getLastSpokenText());
        stop.performClick();
        assertEquals(View.GONE, stop.getVisibility());
        assertTrue(shadowOf(tts).isStopped());
    }

    @Test
    public void unknownThoughtShowsTheServerMessage() {
        signedInAsStudent();
        MyFunctions.setSharedPrefs(app, "selectedNewsId", "99");
        NewDashboard dashboard = openModule("Infotainment Box");
        waitFor(() -> shows(dashboard, "No Thought found"));
    }
}
