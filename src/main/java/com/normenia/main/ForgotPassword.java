/*
 * Lets a signed-in user change their password from a fragment. onCreateView inflates and binds the
 * form, and onActivityCreated wires the button. A click validates the three fields and, when a
 * network is available, posts the old and new passwords. The post also carries the user type and
 * id read from shared preferences. The Volley reply is shown as a toast, and on success the
 * fragment is left through the activity's back action.
 */
package com.normenia.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.normenia.global.AppController;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPassword extends Fragment  implements View.OnClickListener{

    @BindView(R.id.etOldPasswod)        EditText etOldPasswod;
    @BindView(R.id.etNewPasswod)        EditText etNewPasswod;
    @BindView(R.id.etConfirmPasswod)    EditText etConfirmPasswod;
    @BindView(R.id.btChangePass)        Button btChangePass;
    @BindView(R.id.loading)             ProgressBar loading;

    public ForgotPassword() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Lets this fragment take part in the activity's options menu.
        setHasOptionsMenu(true);
        MyFunctions.setActionBarTitleSecondActivity(getActivity(),"Change Password");
        View rootView = inflater.inflate(R.layout.forgot_password, container, false);
        // Binding here is what makes btChangePass non-null in onActivityCreated, which runs after
        // onCreateView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        btChangePass.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btChangePass:
                if(validateFields()){
                    // Without a network, the click silently does nothing and the spinner stays
                    // hidden.
                    if(MyFunctions.isNetworkAvailable(getActivity())){
                        changePassword();
                    }
                }
                break;
        }
    }


    private void changePassword() {
        loading.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<String, String>();
        // A missing preference sends "0" for both the user type and the user id.
        params.put("user_type_id",MyFunctions.getSharedPrefs(getActivity(), "from_user_type_id","0"));
        params.put("user_detail_id", MyFunctions.getSharedPrefs(getActivity(), "from_user_id", "0"));
        params.put("old_password", etOldPasswod.getText().toString());
        params.put("new_password", etNewPasswod.getText().toString());
        // The endpoint is the base_url string resource with "changePassword.php" appended, posted
        // as a form built from params.
        CustomJsonObjRequest jsonObjReq = new CustomJsonObjRequest(Request.Method.POST,
                getResources().getString(R.string.base_url)+"changePassword.php", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing or mistyped "success" or "message" key throws
                            // JSONException, which leads to the "Bad Response" toast.
                            boolean success = response.getBoolean("success");
                            String message = response.getString("message");
                            loading.setVisibility(View.GONE);
                            if(success){
                                MyFunctions.toastShort(getActivity(), message);
                                // On success the fragment is left through the back action, unless
                                // the user left it already.
                                if (getActivity() != null) {
                                    getActivity().onBackPressed();
                                }
                            }else{
                                MyFunctions.toastShort(getActivity(), message);
                            }
                        } catch (JSONException e) {e.printStackTrace();
                            MyFunctions.toastShort(getActivity(), "Bad Response");}
                        // Hides the spinner on every path, including after a parse failure.
                        loading.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");
                loading.setVisibility(View.GONE);
            }
        });
        // Caching is off, so every change request reaches the server.
        jsonObjReq.setShouldCache(false);
        // The timeout is 500000 ms, about 8.3 minutes, and 0 retries means the POST is sent once;
        // the backoff multiplier has no effect with no retries.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(500000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Requests go through the single shared queue held by AppController.
        AppController.getInstance().getRequestQueue().add(jsonObjReq);
    }

    /**
     * Checks the fields in order and stops at the first failure, clearing the errors on fields
     * that pass. For example, old "a", new "b" and confirm "c" pass the three empty checks, then
     * fail the match check on the confirm field. Only empty text counts as blank, so "  " passes.
     */
    private boolean validateFields() {
        if(etOldPasswod.getText().toString().equals("")){
            etOldPasswod.setError("Old password Cannot by Empty");
            return false;
        }else{etOldPasswod.setError(null);}
        if(etNewPasswod.getText().toString().equals("")){
            etNewPasswod.setError("New password Cannot by Empty");
            return false;
        }else{etNewPasswod.setError(null);}
        if(etConfirmPasswod.getText().toString().equals("")){
            etConfirmPasswod.setError("Confirm password Cannot by Empty");
            return false;
        }else{etConfirmPasswod.setError(null);}
        if(!etConfirmPasswod.getText().toString().equals(etNewPasswod.getText().toString())){
            etConfirmPasswod.setError("Passwords Does Not Match");
            return false;
        }else{etConfirmPasswod.setError(null);}
        return true;
    }

}
