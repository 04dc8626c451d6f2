/*
 * Receives Firebase Cloud Messaging token refreshes and data messages for the app. A new token is
 * saved to shared preferences and handed to RegistrationIntentService. For each message,
 * onMessageReceived parses the data payload into the instance fields, and for a logged-in user it
 * updates a per-type counter and date in preferences. If notifications are enabled, it then calls
 * sendNewNotification, which reads the same fields to build a notification that opens
 * NewDashboard. The fields are shared between these two calls, so each message resets them first
 * and they must be filled before a notification is built.
 */
package com.normenia.gcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.normenia.common.NewDashboard;
import com.normenia.global.Constants;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class MyGCMListenerService extends FirebaseMessagingService {

    private static final int NOTIFICATION_ID = 1;

    /**
     * Per-message state, filled by onMessageReceived and read by sendNewNotification as intent
     * extras; reset at the start of each message.
     */
    String type = "", video_id = "", isGroup = "", groupId = "", to_login_id = "";
    private static final String TAG = "MyGcmListenerService";
    private static final String NOTIFICATION_CHANNEL_ID = "my_notification_channel";

    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);
        // Kept for NewDashboard, which registers it once someone has signed in.
        MyFunctions.setSharedPrefs(this, Constants.FCM_TOKEN, refreshedToken);

        // The token goes to the service under the same key, Constants.FCM_TOKEN, that is used for
        // the preference.
        startService(new Intent(this, RegistrationIntentService.class).putExtra(Constants.FCM_TOKEN, refreshedToken));

        Log.d("onNewToken", refreshedToken + "");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Resetting here stops a message that lacks a field from carrying over the previous
        // message's value.
        String gcmMessage = "";
        type = "";
        video_id = "";
        isGroup="";
        groupId="";
        to_login_id="";
        Log.d("onMessageReceived", "onMessageReceived");

        try {
            Map<String, String> params = remoteMessage.getData();
            // The data payload is a string-to-string map, so every value read below is a string.
            JSONObject object = new JSONObject(params);
            Log.d("JSON_OBJECT", object.toString());

            // "message" wins over "title"; with neither present, the text stays empty.
            if (object.has("message"))
                gcmMessage = object.getString("message");
            else
            if (object.has("title"))
                gcmMessage = object.getString("title");

            // getString throws when "type" is absent, so control jumps to the empty catch with
            // type still "", and the counter below is then kept under the key "".
            type = object.getString("type");

            if(type.equals("online_video")){
                // A missing "video_id" makes getString throw rather than return null, so control
                // ends in the catch and video_id stays "".
                if (object.getString("video_id") != null)
                    video_id = object.getString("video_id");
            }else if(type.equals("online_chat")){
                // All three keys are read in the condition before any assignment, so if one is
                // missing the throw leaves all three fields empty.
                if (object.getString("is_group") != null && object.getString("group_id") != null && object.getString("to_login_id") != null) {
                    isGroup = object.getString("is_group");
                    groupId = object.getString("group_id");
                    to_login_id = object.getString("to_login_id");
                }
            }

        } catch (Exception e) {

        }

        Log.d(TAG, "Tag: " + type);
        Log.d(TAG, "Message: " + gcmMessage);

        // Only a stored isLogin of 1 counts as logged in; otherwise the message is neither counted
        // nor shown.
        if (MyFunctions.getSharedPrefs(this, "isLogin", 0) == 1) {

            // The counter key is the type text itself, so two "online_chat" messages leave
            // "online_chat" = 2 and "online_chat_date" holding the latest date.
            int pref_tag_count = MyFunctions.getSharedPrefs(this, type, 0);
            MyFunctions.setSharedPrefs(this, type, (pref_tag_count + 1));
            MyFunctions.setSharedPrefs(this, type+"_date", MyFunctions.getCurrentDate());
            // A video message stores its video id under Constants.ONLINE_VIDEO_ID, where the
            // dashboard's video module reads it; other messages keep the last one.
            if (type.equals("online_video"))
                MyFunctions.setSharedPrefs(this, Constants.ONLINE_VIDEO_ID, video_id);

            // The preference defaults to true, so notifications show until it is switched off.
            if (MyFunctions.getSharedPrefs(this, Constants.NOTIFCATION_ENABLED, true))
                sendNewNotification(gcmMessage);

        } else {
            Log.d(TAG, "Not logged in to show notifications");
        }
    }

    private void sendNewNotification(String message) {

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Intent intent = new Intent(this, NewDashboard.class);

        intent.putExtra("message", message);
        intent.putExtra("type", type);
        if(type.equals("online_chat")) {
            intent.putExtra("is_group", isGroup);
            intent.putExtra("group_id", groupId);
            intent.putExtra("to_login_id", to_login_id);
        }
        Log.d("notification_click", type+" send");
        // If NewDashboard is already in the task, the activities above it are closed and it
        // receives the new intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A random request code keeps pending intents for different messages from replacing each
        // other's extras; FLAG_ONE_SHOT makes each usable once; from Android 12 a flag of
        // mutability is required.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.school_chime);

        // Channels are required from Android 8. Once a channel exists, creating it again updates
        // only its name and description, so changes to sound, lights or vibration here do not
        // reach installs that already have the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    "My Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT);

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();

            notificationChannel.setDescription("Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(soundUri, audioAttributes);

            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // The builder's setSound takes effect only below Android 8; from Android 8 the channel's
        // sound is used. Html.fromHtml renders any markup in the message text.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                        .setSound(soundUri)
                        .setSmallIcon(getNotificationIcon())
                        .setAutoCancel(true)
                        .setContentTitle(getString(R.string.school_name))
                        .setContentText(Html.fromHtml(message))
                        .setContentIntent(pendingIntent);

        // The id comes from the time, so a message arriving in the same second replaces the
        // earlier notification.
        mNotificationManager.notify(createID(), mBuilder.build());
    }

    /**
     * Both branches return the launcher icon, so every API level gets the same icon.
     */
    private int getNotificationIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return R.mipmap.ic_launcher;
        }
        return R.mipmap.ic_launcher;
    }

    public int createID() {
        Date now = new Date();

        // The id is day, hour, minute and second: the 5th at 14:03:09 gives "05140309", which
        // parses to 5140309. The largest value, 31235959, fits in an int. Locale.US keeps the
        // digits ASCII so parseInt accepts them.
        return Integer.parseInt(new SimpleDateFormat("ddHHmmss", Locale.US).format(now));
    }

}
