/*
 * Opens the article details screen from the Articles module for a seeded article, and checks its
 * text, image, link, reading aloud and the offline cache. openArticle stores the id and heading in
 * shared preferences before opening and returns at once, so each online test waits for the
 * description itself.
 */
package com.normenia.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.futuristicschools.teqidea.R;
import com.normenia.AppTestSupport;
import com.normenia.common.NewDashboard;
import com.normenia.global.MyFunctions;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

/** F4 the stored article, opened from the student's Articles module. */
public class ArticlesTest extends AppTestSupport {

    private NewDashboard dashboard;

    private View openArticle(String id) {
        signedInAsStudent();
        MyFunctions.setSharedPrefs(app, "selectedNewsId", id);
        // The heading view is expected to show this stored value.
        MyFunctions.setSharedPrefs(app, "selectedHeading", "Saving Water");
        dashboard = openModule("Articles");
        assertTrue(shownFragment(dashboard) instanceof ArticlesDetailsFragment);
        return shownFragment(dashboard).getView();
    }

    private static TextView text(View view, int id) {
        return view.findViewById(id);
    }

    @Test
    public void articleShowsItsTextLinkAndReadsAloud() {
        View article = openArticle("1");
        // The description arrives from the server after the screen opens, hence the wait.
        waitFor(() -> text(article, R.id.tvDescriptionDesc).getText().toString().startsWith("Every drop"));
        assertEquals("Saving Water", text(article, R.id.tvHeadingDesc).getText().toString());
        assertEquals(View.VISIBLE, article.findViewById(R.id.ivImage).getVisibility());
        assertEquals(View.VISIBLE, text(article, R.id.tvLink).getVisibility());

        text(article, R.id.tvLink).performClick();
        // The link opens outside the app as an ACTION_VIEW intent carrying the article's address.
        Intent browser = nextStarted(dashboard);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.example.org/water", browser.getDataString());

        shadowOf(dashboard).clickMenuItem(R.id.menu_speak);
        assertEquals(View.VISIBLE, article.findViewById(R.id.btStopSpeaking).getVisibility());
        // Speaking reads the description; the stop button hides itself again and stops the speech
        // engine.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("Every drop counts: close the tap while brushing.", shadowOf(tts).getLastSpokenText());
        article.findViewById(R.id.btStopSpeaking).performClick();
        assertEquals(View.GONE, article.findViewById(R.id.btStopSpeaking).getVisibility());
        assertTrue(shadowOf(tts).isStopped());
    }

    @Test
    public void articleWithoutLinkKeepsTheLinkHidden() {
        View article = openArticle("2");
        waitFor(() -> text(article, R.id.tvDescriptionDesc).getText().toString().equals("Read twenty minutes every day."));
        // Article 2 has no link, so both link views stay hidden.
        assertEquals(View.GONE, text(article, R.id.tvLink).getVisibility());
        assertEquals(View.GONE, text(article, R.id.tvLinkDesc).getVisibility());
    }

    @Test
    public void offlineShowsTheCachedReply() {
        // The online opening fills the cache. With no active network, the second opening shows the
        // cached description and link at once, without waiting.
        View online = openArticle("1");
        waitFor(() -> text(online, R.id.tvDescriptionDesc).getText().toString().startsWith("Every drop"));
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        View offline = openArticle("1");
        assertEquals("Every drop counts: close the tap while brushing.", text(offline, R.id.tvDescriptionDesc).getText().toString());
        assertEquals(View.VISIBLE, text(offline, R.id.tvLink).getVisibility());
    }
}
