/*
 * Robolectric tests that sign in as a student, open dashboard modules by title and follow the
 * activity intents they start. The Smart Class test feeds each started intent into the next
 * activity, from splash to IStudyActivity, and then waits for the subject list to load. The Video
 * Gallery tests either store a video id in shared preferences or store none, then check the
 * youtube_view text and the toast.
 */
package com.normenia.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.futuristicschools.teqidea.R;
import com.normenia.AppTestSupport;
import com.normenia.global.Constants;
import com.normenia.global.MyFunctions;
import com.normenia.student.students_new.IStudyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** E7 smart class (splash, then the I-Study subjects) and E8 the video player. */
public class SmartClassVideoTest extends AppTestSupport {

    @Test
    public void smartClassShowsTheStudentsSubjectsAfterItsSplash() {
        signedInAsStudent();
        // openModule returns the dashboard and nextStarted returns the intent it fired, so the
        // splash is built with exactly the extras the dashboard sent.
        SmartClassSplashActivity splash = Robolectric.buildActivity(SmartClassSplashActivity.class,
                nextStarted(openModule("Smart Class"))).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(IStudyActivity.class.getName(), next.getComponent().getClassName());
        ListView subjects = Robolectric.buildActivity(IStudyActivity.class, next).setup().get().findViewById(R.id.lvSubjects);
        // The adapter is attached only after the subjects arrive, so the test polls for it before
        // counting.
        waitFor(() -> subjects.getAdapter() != null);
        assertEquals(2, subjects.getAdapter().getCount());
        assertEquals("English", subjects.getAdapter().getItem(0).toString());
        assertEquals("Mathematics", subjects.getAdapter().getItem(1).toString());
    }

    /**
     * setup() runs onCreate here, so any preference a test needs must be stored before this helper
     * is called.
     */
    private VideoView openVideoGallery() {
        signedInAsStudent();
        return Robolectric.buildActivity(VideoView.class, nextStarted(openModule("Video Gallery"))).setup().get();
    }

    @Test
    public void videoGalleryPlaysThePushedVideo() {
        MyFunctions.setSharedPrefs(app, Constants.ONLINE_VIDEO_ID, "a1B2c3D4e5F");
        assertEquals("a1B2c3D4e5F", ((TextView) openVideoGallery().findViewById(R.id.youtube_view)).getText().toString());
    }

    @Test
    public void videoGalleryWithoutVideoSaysSo() {
        // With no id stored, the view text stays empty and a toast reports the missing id instead.
        assertEquals("", ((TextView) openVideoGallery().findViewById(R.id.youtube_view)).getText().toString());
        assertEquals("No video id supplied", ShadowToast.getTextOfLatestToast());
    }
}
