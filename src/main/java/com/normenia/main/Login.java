/*
 * Validates the two fields and posts them with the device id to the sign-in endpoint. On success
 * it writes each returned user into the shared preferences, then starts NewDashboard and closes
 * the host activity. The stored from_user_id and from_user_type_id are what
 * RegistrationIntentService later sends with the device token. A reply that is not a success shows
 * the server's message, and a network error or a malformed reply shows a fixed toast.
 */
package com.normenia.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.futuristicschools.teqidea.R;
import com.normenia.common.NewDashboard;
import com.normenia.global.AppController;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Sign-in tab: user id and password are checked by Login.php; the reply's user becomes the
 * session that the other screens read, and the dashboard opens.
 */
public class Login extends Fragment {

    @BindView(R.id.account_TV)
    TextView accountTV;
    @BindView(R.id.userid_ET)
    EditText useridET;
    @BindView(R.id.password_ET)
    EditText passwordET;
    @BindView(R.id.sigin_BTN)
    Button submit;
    @BindView(R.id.SignInOtp)
    LinearLayout SignInOtp;
    @BindView(R.id.loading)
    ProgressBar loading;

    /**
     * Fragments need a public empty constructor so that the system can recreate them.
     */
    public Login() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_login, container, false);
        ButterKnife.bind(this, view);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection the click shows nothing and sends nothing. The user id is
                // trimmed, but the password goes as typed, so its spaces count.
                if (validateFields() && MyFunctions.isNetworkAvailable(getActivity()))
                    loginProcess(useridET.getText().toString().trim(), passwordET.getText().toString());
            }
        });
        return view;
    }

    /**
     * Checks the user id first, so only the first empty field gets an error. A password made only
     * of spaces passes.
     */
    private boolean validateFields() {
        if (useridET.getText().toString().trim().isEmpty()) {
            useridET.setError("User Id Cannot be empty");
            return false;
        } else if (passwordET.getText().toString().isEmpty()) {
            passwordET.setError("Password Cannot be empty");
            return false;
        }
        return true;
    }

    private void loginProcess(final String username, String password) {
        loading.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("os_type", "1");
        // The device id is the ANDROID_ID, or empty when the system has none.
        params.put("unique_device_id", MyFunctions.getUniqueID(getActivity()));
        CustomJsonObjRequest request = new CustomJsonObjRequest(Request.Method.POST,
                getString(R.string.base_url) + "Login.php", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loading.setVisibility(View.GONE);
                        try {
                            // getBoolean throws when success is missing or not a boolean value,
                            // which leads to the Bad Response toast.
                            if (response.getBoolean("success")) {
                                JSONArray users = response.getJSONArray("parameters");
                                // Each user overwrites the same keys, so with several entries the
                                // values of the last one remain. With none, nothing is stored, but
                                // the dashboard still opens.
                                for (int i = 0; i < users.length(); i++) {
                                    storeSession(users.getJSONObject(i), username);
                                }
                                startActivity(new Intent(getActivity(), NewDashboard.class));
                                getActivity().finish();
                            } else {
                                MyFunctions.toastShort(getActivity(), response.getString("message"));
                            }
                        } catch (JSONException e) {
                            MyFunctions.toastShort(getActivity(), "Bad Response");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.setVisibility(View.GONE);
                MyFunctions.toastShort(getActivity(), "Could't Contact the Sever");
            }
        });
        // The reply is kept out of the disk cache that the cache lookups in MyFunctions read.
        request.setShouldCache(false);
        // A timeout of 500000 ms with no retries, so a slow sign-in is never sent twice.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * getString throws for a missing userDetailsId, userTypeId, loginType, loginId, apiKey or
     * name, which stops the storing midway after the earlier keys are written. imagePath uses
     * optString and is stored as empty text when it is absent. Each write commits before the next
     * one.
     */
    private void storeSession(JSONObject user, String username) throws JSONException {
        MyFunctions.setSharedPrefs(getActivity(), "from_user_id", user.getString("userDetailsId"));
        MyFunctions.setSharedPrefs(getActivity(), "from_user_type_id", user.getString("userTypeId"));
        MyFunctions.setSharedPrefs(getActivity(), "loginType", user.getString("loginType"));
        MyFunctions.setSharedPrefs(getActivity(), "login_id", user.getString("loginId"));
        MyFunctions.setSharedPrefs(getActivity(), "apiKey", user.getString("apiKey"));
        MyFunctions.setSharedPrefs(getActivity(), "name", user.getString("name"));
        MyFunctions.setSharedPrefs(getActivity(), "imagePath", user.optString("imagePath"));
        MyFunctions.setSharedPrefs(getActivity(), "username", username);
        // isLogin is stored as an int, so it must be read back with the int getter.
        MyFunctions.setSharedPrefs(getActivity(), "isLogin", 1);
    }
}
