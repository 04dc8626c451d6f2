/*
 * Feeds Firebase data messages straight into MyGCMListenerService and checks the per-type counters
 * kept in shared preferences, the notifications it posts, and how a push token reaches the
 * server's devices table. push builds a RemoteMessage from alternating key and value strings, and
 * notifications reads what Robolectric's notification manager recorded. Counting and notifying
 * happen only for a signed-in user, and the notification switch in preferences suppresses the
 * notification while the payload data is still stored.
 */
package com.normenia.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.futuristicschools.teqidea.R;
import com.normenia.AppTestSupport;
import com.normenia.common.NewDashboard;
import com.normenia.global.Constants;
import com.normenia.global.MyFunctions;
import com.normenia.server.SchoolServer;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** F7 push messages: counters, the notification that opens the dashboard, the token's registration. */
public class PushMessageTest extends AppTestSupport {

    /**
     * Created once per test instance; JUnit builds a new instance for each test method, so one
     * service never serves two tests.
     */
    private final MyGCMListenerService service = Robolectric.buildService(MyGCMListenerService.class).create().get();

    private void push(String... keysAndValues) {
        Bundle data = new Bundle();
        // Arguments are read in pairs, key then value; an odd count fails with an index error on
        // the missing value.
        for (int i = 0; i < keysAndValues.length; i += 2) data.putString(keysAndValues[i], keysAndValues[i + 1]);
        service.onMessageReceived(new RemoteMessage(data));
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void pushIsCountedAndItsNotificationOpensTheDashboard() {
        signedInAsStudent();
        // The first push posts one notification; the second uses title instead of message and
        // still raises the same news counter to two.
        push("type", "news", "message", "School closed tomorrow");
        assertEquals(1, notifications().size());
        push("type", "news", "title", "Sports day on Friday");
        assertEquals(2, MyFunctions.getSharedPrefs(app, "news", 0));
        // The date of the latest news push is stored next to its count.
        assertEquals(MyFunctions.getCurrentDate(), MyFunctions.getSharedPrefs(app, "news_date", ""));
        // The service must have created this channel, which notifications need on Android 8 and
        // later.
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel("my_notification_channel"));

        PendingIntent open = null;
        // Several notifications may be present, so the loop keeps the one whose text matches the
        // second push.
        for (Notification shown : notifications()) {
            if ("Sports day on Friday".equals(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                open = shown.contentIntent;
            }
        }
        // Android 12 and later require every PendingIntent to declare its mutability; this one is
        // expected to be immutable.
        assertTrue(open.isImmutable());
        Intent tap = shadowOf(open).getSavedIntent();
        // Tapping opens the dashboard with the push type as an extra, and the dashboard then shows
        // the message text.
        assertEquals(NewDashboard.class.getName(), tap.getComponent().getClassName());
        assertEquals("news", tap.getStringExtra("type"));
        NewDashboard dashboard = Robolectric.buildActivity(NewDashboard.class, tap).setup().get();
        assertEquals("Sports day on Friday", ((TextView) dashboard.findViewById(R.id.tvPushMessage)).getText().toString());
    }

    @Test
    public void videoPushWithNotificationsOffStoresTheVideoQuietly() {
        signedInAsStudent();
        // Turns notifications off in preferences before the push arrives.
        MyFunctions.setSharedPrefs(app, Constants.NOTIFCATION_ENABLED, false);
        push("type", "online_video", "message", "New lesson", "video_id", "vid42");
        assertEquals(1, MyFunctions.getSharedPrefs(app, "online_video", 0));
        // The video id from the payload is saved under ONLINE_VIDEO_ID even though no notification
        // is posted.
        assertEquals("vid42", MyFunctions.getSharedPrefs(app, Constants.ONLINE_VIDEO_ID, ""));
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void signedOutNothingIsCounted() {
        // Without a signed-in user, no counter moves and nothing is posted.
        push("type", "news", "message", "School closed tomorrow");
        assertEquals(0, MyFunctions.getSharedPrefs(app, "news", 0));
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void tokenFromBeforeSignInIsRegisteredWhenTheDashboardOpens() throws Exception {
        // The token arrives while nobody is signed in, and the registration service it starts runs
        // at once, before any user exists.
        service.onNewToken("token-1");
        Robolectric.buildService(RegistrationIntentService.class, shadowOf(service).getNextStartedService()).create().startCommand(0, 1);
        signedInAsStudent();
        // Opening the dashboard after sign-in starts the registration service again, and that run
        // sends the saved token with the signed-in user's ids.
        NewDashboard dashboard = Robolectric.buildActivity(NewDashboard.class).setup().get();
        Intent start = shadowOf(dashboard).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(RegistrationIntentService.class, start).create().startCommand(0, 1);
        waitFor(() -> "token-1".equals(MyFunctions.getSharedPrefs(app, "registration_id", "")));
        // User type 4 and user id 1 are the student's values, the same ones SignInTest sees
        // written as loginType and from_user_id.
        assertEquals("token-1", SchoolServer.row("SELECT registration_id FROM devices WHERE user_type_id = 4 AND user_details_id = 1")
                .getString("registration_id"));
    }
}
