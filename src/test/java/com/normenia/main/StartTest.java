/*
 * Tests where the splash screen goes, which depends on the "isTutorialHide" preference and on
 * sign-in state. Also tests how the tutorial's Show Again dialog writes that preference. Each test
 * sets preferences first and then builds the screen, because routing is decided during setup().
 */
package com.normenia.main;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;

import com.futuristicschools.teqidea.R;
import com.normenia.AppTestSupport;
import com.normenia.common.NewDashboard;
import com.normenia.global.MyFunctions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** A1 splash routing and A2 the tutorial's "Show Again" answers. */
public class StartTest extends AppTestSupport {

    private Intent splashRoute() {
        // Each call builds a new splash and returns the first intent it starts.
        return nextStarted(Robolectric.buildActivity(SplashScreen.class).setup().get());
    }

    @Test
    public void firstRunOpensTutorial() {
        // With nothing stored, a first run is routed to the tutorial.
        assertEquals(Tutorial.class.getName(), splashRoute().getComponent().getClassName());
    }

    @Test
    public void tutorialHiddenAndSignedOutOpensFirstActivity() {
        // A stored 1 hides the tutorial; without a signed-in user, routing falls through to
        // FirstActivity.
        MyFunctions.setSharedPrefs(app, "isTutorialHide", 1);
        assertEquals(FirstActivity.class.getName(), splashRoute().getComponent().getClassName());
    }

    @Test
    public void signedInOpensDashboard() {
        MyFunctions.setSharedPrefs(app, "isTutorialHide", 1);
        signedInAsStudent();
        assertEquals(NewDashboard.class.getName(), splashRoute().getComponent().getClassName());
    }

    /**
     * button is an AlertDialog button constant. Either answer must lead to FirstActivity; only the
     * stored preference tells them apart.
     */
    private Tutorial answerShowAgain(int button) {
        Tutorial tutorial = Robolectric.buildActivity(Tutorial.class).setup().get();
        assertEquals(4, tutorial.viewPager.getAdapter().getCount());
        // One Next tap is expected to raise the Show Again dialog, which is then answered through
        // its button.
        tutorial.findViewById(R.id.btNext).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        assertEquals(FirstActivity.class.getName(), nextStarted(tutorial).getComponent().getClassName());
        return tutorial;
    }

    @Test
    public void tutorialYesKeepsShowingIt() {
        answerShowAgain(AlertDialog.BUTTON_POSITIVE);
        // getSharedPrefs is given a default of 0, so this passes whether 0 was stored or nothing
        // was written.
        assertEquals(0, MyFunctions.getSharedPrefs(app, "isTutorialHide", 0));
    }

    @Test
    public void tutorialNoHidesIt() {
        answerShowAgain(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, MyFunctions.getSharedPrefs(app, "isTutorialHide", 0));
    }
}
