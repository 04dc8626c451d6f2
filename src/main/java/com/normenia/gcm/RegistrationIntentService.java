package com.normenia.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.Response;
import com.futuristicschools.teqidea.R;
import com.normenia.global.AppController;
import com.normenia.global.Constants;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the device's messaging token (extra Constants.FCM_TOKEN, from
 * MyGCMListenerService.onNewToken, or kept in that preference and handed on by NewDashboard)
 * with the server for the signed-in user, the counterpart of unregister_device.php, and keeps it
 * in the preference registration_id. A failed registration leaves that preference as it was.
 */
public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final String token = intent.getStringExtra(Constants.FCM_TOKEN);
        final Context context = getApplicationContext();
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyFunctions.getSharedPrefs(context, "from_user_id", "0"));
        params.put("userTypeId", MyFunctions.getSharedPrefs(context, "from_user_type_id", "0"));
        params.put("unique_device_id", MyFunctions.getUniqueID(context));
        params.put("os_type", String.valueOf(Constants.OS_TYPE_ID));
        params.put("registration_id", token);
        CustomJsonObjRequest request = new CustomJsonObjRequest(Request.Method.POST,
                getString(R.string.base_url) + "register_device.php", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response.optBoolean("success")) {
                            MyFunctions.setSharedPrefs(context, "registration_id", token);
                        }
                    }
                }, null);
        request.setShouldCache(false);
        AppController.getInstance().addToRequestQueue(request);
    }
}
