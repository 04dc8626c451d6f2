/*
 * Manages up to three saved accounts for one device, kept in shared preferences under keys with
 * the slot number appended (name1, from_user_id2, apiKey3 and so on). On start it seeds slot 1
 * from the active-account keys, fills each row and gives each row either an add icon (empty slot)
 * or a switch icon (filled slot), highlighting the current slot. An add tap opens a login dialog
 * whose credentials go to Login.php; on success the returned account is written into that slot. A
 * switch tap clears local notifications and counters, then posts to unregister_device.php and, on
 * success, copies the slot's keys into the active-account keys and finishes the host activity. The
 * slot chosen in onClick is held in fields that the dialog and network callbacks read later, so it
 * must be set before those flows start.
 */
package com.normenia.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.normenia.global.AppController;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.DatabaseHelper;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, so a single onClick handles all six add and remove icons by
 * telling them apart by view id.
 */
public class AccountsManagement extends Fragment implements View.OnClickListener {

    /**
     * Highlight colour for the current account's row; it is parsed with Color.parseColor each time
     * it is applied.
     */
    String selColor = "#27ae60";
    /**
     * Row n is made of llActionn, tvNamen, tvUserIdn, tvUserTypen, ivAddn and ivRemoven; llActionn
     * is set to GONE for the row of the current account.
     */
    @BindView(R.id.llAction1)
    LinearLayout llAction1;
    @BindView(R.id.tvName1)
    TextView tvName1;
    @BindView(R.id.tvUserId1)
    TextView tvUserId1;
    @BindView(R.id.tvUserType1)
    TextView tvUserType1;
    @BindView(R.id.ivAdd1)
    ImageView ivAdd1;
    @BindView(R.id.ivRemove1)
    ImageView ivRemove1;
    @BindView(R.id.llAction2)
    LinearLayout llAction2;
    @BindView(R.id.tvName2)
    TextView tvName2;
    @BindView(R.id.tvUserId2)
    TextView tvUserId2;
    @BindView(R.id.tvUserType2)
    TextView tvUserType2;
    @BindView(R.id.ivAdd2)
    ImageView ivAdd2;
    @BindView(R.id.ivRemove2)
    ImageView ivRemove2;
    @BindView(R.id.llAction3)
    LinearLayout llAction3;
    @BindView(R.id.tvName3)
    TextView tvName3;
    @BindView(R.id.tvUserId3)
    TextView tvUserId3;
    @BindView(R.id.tvUserType3)
    TextView tvUserType3;
    @BindView(R.id.ivAdd3)
    ImageView ivAdd3;
    @BindView(R.id.ivRemove3)
    ImageView ivRemove3;
    /**
     * Shown while a login or unregister request is in flight and hidden again in each response and
     * error callback.
     */
    @BindView(R.id.loading)
    ProgressBar loading;
    /**
     * Read once from the "currentAccount" preference during setup and used only to pick the
     * highlighted row; a switch writes the new value to preferences, not to this field.
     */
    int currentAccount;
    /**
     * Slot (1 to 3) of the last tapped add or switch icon. It stays 0 until the first such tap,
     * and the login and unregister callbacks read it when they run, not when the request is sent.
     */
    int slectedAddButton;
    /**
     * Slot of the last tapped remove icon, read when the user confirms the delete dialog.
     */
    int slectedDeleteButton;
    /**
     * These five fields are overwritten by each element of a successful login response, so after
     * the loop they hold the values of the last element.
     */
    String userDetailsId;
    String userTypeId;
    String loginType;
    String apiKey;
    String name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The action bar title is set before the layout is inflated.
        MyFunctions.setActionBarTitleSecondActivity(getActivity(),
                "Accounts");
        View view = inflater.inflate(R.layout.accounts, container, false);
        // Binds every @BindView field to the inflated view; onActivityCreated relies on these
        // fields already being bound.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All six icons share this fragment as their listener, so every tap ends up in onClick.
        ivAdd1.setOnClickListener(this);
        ivAdd2.setOnClickListener(this);
        ivAdd3.setOnClickListener(this);

        ivRemove1.setOnClickListener(this);
        ivRemove2.setOnClickListener(this);
        ivRemove3.setOnClickListener(this);
        // Falls back to slot 1 when no switch has ever stored a current account.
        currentAccount = MyFunctions.getSharedPrefs(getActivity(), "currentAccount", 1);
        // First time (a deleted slot 1 holds "NA" and stays empty): store the logged-in account as
        // saved account 1
        if (MyFunctions.getSharedPrefs(getActivity(), "from_user_id1", "").equals("")) {
            MyFunctions.setSharedPrefs(getActivity(), "name1", MyFunctions.getSharedPrefs(getActivity(), "name", "NA"));
            MyFunctions.setSharedPrefs(getActivity(), "from_user_id1", MyFunctions.getSharedPrefs(getActivity(), "from_user_id", "NA"));
            MyFunctions.setSharedPrefs(getActivity(), "username1", MyFunctions.getSharedPrefs(getActivity(), "username", "NA"));
            MyFunctions.setSharedPrefs(getActivity(), "from_user_type_id1", MyFunctions.getSharedPrefs(getActivity(), "from_user_type_id", "NA"));
            // apiKey1 and login_id1 fall back to an empty string rather than "NA";
            // unRegisterDevice copies them into apiKey and login_id when slot 1 is chosen.
            MyFunctions.setSharedPrefs(getActivity(), "apiKey1", MyFunctions.getSharedPrefs(getActivity(), "apiKey", ""));
            MyFunctions.setSharedPrefs(getActivity(), "login_id1", MyFunctions.getSharedPrefs(getActivity(), "login_id", ""));
        }
        //Setting the texts for student 1
        tvName1.setText("Name: " + MyFunctions.getSharedPrefs(getActivity(), "name1", "NA"));
        tvUserId1.setText("User Id: " + MyFunctions.getSharedPrefs(getActivity(), "username1", "NA"));
        // setLoginType writes text only for the type ids "2", "3" and "4", so for "NA" or any
        // other value the row keeps the text it already has.
        setLoginType(tvUserType1, MyFunctions.getSharedPrefs(getActivity(), "from_user_type_id1", "NA"));

        //Setting the texts for student 2
        tvName2.setText("Name: " + MyFunctions.getSharedPrefs(getActivity(), "name2", "NA"));
        tvUserId2.setText("User Id: " + MyFunctions.getSharedPrefs(getActivity(), "username2", "NA"));
        setLoginType(tvUserType2, MyFunctions.getSharedPrefs(getActivity(), "from_user_type_id2", "NA"));

        //Setting the texts for student 3
        tvName3.setText("Name: " + MyFunctions.getSharedPrefs(getActivity(), "name3", "NA"));
        tvUserId3.setText("User Id: " + MyFunctions.getSharedPrefs(getActivity(), "username3", "NA"));
        setLoginType(tvUserType3, MyFunctions.getSharedPrefs(getActivity(), "from_user_type_id3", "NA"));

        //Setting the add icons when there is a backup account
        if (tvName1.getText().toString().equalsIgnoreCase("Name: NA") && tvUserId1.getText().toString().equalsIgnoreCase("User Id: NA")) {
            ivAdd1.setImageResource(R.drawable.ic_add_btn);
            ivAdd1.setTag(R.drawable.ic_add_btn);
        } else {
            ivAdd1.setImageResource(R.drawable.ic_accept_btn);
            ivAdd1.setTag(R.drawable.ic_accept_btn);
        }
        if (tvName2.getText().toString().equalsIgnoreCase("Name: NA") && tvUserId2.getText().toString().equalsIgnoreCase("User Id: NA")) {
            ivAdd2.setImageResource(R.drawable.ic_add_btn);
            ivAdd2.setTag(R.drawable.ic_add_btn);
        } else {
            ivAdd2.setImageResource(R.drawable.ic_accept_btn);
            ivAdd2.setTag(R.drawable.ic_accept_btn);
        }
        if (tvName3.getText().toString().equalsIgnoreCase("Name: NA") && tvUserId3.getText().toString().equalsIgnoreCase("User Id: NA")) {
            ivAdd3.setImageResource(R.drawable.ic_add_btn);
            ivAdd3.setTag(R.drawable.ic_add_btn);
        } else {
            ivAdd3.setImageResource(R.drawable.ic_accept_btn);
            ivAdd3.setTag(R.drawable.ic_accept_btn);
        }

        //Setting the color of the current account
        if (currentAccount == 1) {
            tvName1.setTextColor(Color.parseColor(selColor));
            tvUserId1.setTextColor(Color.parseColor(selColor));
            tvUserType1.setTextColor(Color.parseColor(selColor));
            llAction1.setVisibility(View.GONE);
        } else if (currentAccount == 2) {
            tvName2.setTextColor(Color.parseColor(selColor));
            tvUserId2.setTextColor(Color.parseColor(selColor));
            tvUserType2.setTextColor(Color.parseColor(selColor));
            llAction2.setVisibility(View.GONE);
        } else if (currentAccount == 3) {
            tvName3.setTextColor(Color.parseColor(selColor));
            tvUserId3.setTextColor(Color.parseColor(selColor));
            tvUserType3.setTextColor(Color.parseColor(selColor));
            llAction3.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a type id to a label on the given TextView; with no else branch, unmatched ids leave
     * the TextView unchanged.
     */
    private void setLoginType(TextView t, String lt) {
        //4-Student login
        //3-Staff login
        //2-Management
        if (lt.equals("4")) {
            t.setText("User Type: Student");
        } else if (lt.equals("3")) {
            t.setText("User Type: Staff");
        } else if (lt.equals("2")) {
            t.setText("User Type: Management");
        }
    }

    @Override
    public void onClick(View view) {
        // Add icons branch on their tag, and remove icons always go to the delete confirmation.
        switch (view.getId()) {
            case R.id.ivAdd1:
                // onActivityCreated, removeSavedUser and loginProcess each store an Integer
                // drawable id in this tag, which the cast unboxes.
                int tag = (int) ivAdd1.getTag();
                // Recorded before either dialog opens, because loginProcess and unRegisterDevice
                // use it to choose which key suffix to read or write.
                slectedAddButton = 1;
                // An ic_add_btn tag means the slot is empty and opens the login dialog, while
                // ic_accept_btn means it holds an account and asks to switch to it.
                if (tag == R.drawable.ic_add_btn) {
                    displayAlertDialog();
                } else {
                    switchUser();
                }
                break;
            case R.id.ivAdd2:
                int tag2 = (int) ivAdd2.getTag();
                slectedAddButton = 2;
                if (tag2 == R.drawable.ic_add_btn) {
                    displayAlertDialog();
                } else {
                    switchUser();
                }
                break;
            case R.id.ivAdd3:
                int tag3 = (int) ivAdd3.getTag();
                slectedAddButton = 3;
                if (tag3 == R.drawable.ic_add_btn) {
                    displayAlertDialog();
                } else {
                    switchUser();
                }
                break;
            case R.id.ivRemove1:
                // Recorded first, because the confirmation callback reads this field instead of
                // taking the slot as a parameter.
                slectedDeleteButton = 1;
                removeSavedUser();
                break;
            case R.id.ivRemove2:
                slectedDeleteButton = 2;
                removeSavedUser();
                break;
            case R.id.ivRemove3:
                slectedDeleteButton = 3;
                removeSavedUser();
                break;
        }
    }

    /**
     * Asks for confirmation; on yes it resets the row's labels and writes "NA" to the slot's name,
     * from_user_id, from_user_type_id and username keys. The slot's apiKey and login_id keys and
     * the active-account keys are not changed.
     */
    private void removeSavedUser() {
        new AlertDialog.Builder(getActivity())
                .setTitle("Delete saved user")
                .setMessage("Are you sure you want to delete this saved user?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The slot is read when the user confirms, not when the dialog is built.
                        if (slectedDeleteButton == 1) {
                            tvName1.setText("Name: NA");
                            tvUserId1.setText("User Id: NA");
                            tvUserType1.setText("User Type: NA");
                            MyFunctions.setSharedPrefs(getActivity(), "name1", "NA");
                            MyFunctions.setSharedPrefs(getActivity(), "from_user_id1", "NA");
                            MyFunctions.setSharedPrefs(getActivity(), "from_user_type_id1", "NA");
                            MyFunctions.setSharedPrefs(getActivity(), "username1", "NA");
                            // Setting the tag back to ic_add_btn makes the next tap on this row
                            // open the login dialog instead of the switch prompt.
                            ivAdd1.setImageResource(R.drawable.ic_add_btn);
                            ivAdd1.setTag(R.drawable.ic_add_btn);
                        } else if (slectedDeleteButton == 2) {
                            tvName2.setText("Name: NA");
                            tvUserId2.setText("User Id: NA");
                            tvUserType2.setText("User Type: NA");
                            MyFunctions.setSharedPrefs(getActivity(), "name2", "NA");
                            MyFunctions.setSharedPrefs(getActivity(), "from_user_id2", "NA");
                            MyFunctions.setSharedPrefs(getActivity(), "from_user_type_id2", "NA");
                            MyFunctions.setSharedPrefs(getActivity(), "username2", "NA");
                            ivAdd2.setImageResource(R.drawable.ic_add_btn);
                            ivAdd2.setTag(R.drawable.ic_add_btn);
                        } else if (slectedDeleteButton == 3) {
                            tvName3.setText("Name: NA");
                            tvUserId3.setText("User Id: NA");
                            tvUserType3.setText("User Type: NA");
                            MyFunctions.setSharedPrefs(getActivity(), "name3", "NA");
                            MyFunctions.setSharedPrefs(getActivity(), "from_user_id3", "NA");
                            MyFunctions.setSharedPrefs(getActivity(), "from_user_type_id3", "NA");
                            MyFunctions.setSharedPrefs(getActivity(), "username3", "NA");
                            ivAdd3.setImageResource(R.drawable.ic_add_btn);
                            ivAdd3.setTag(R.drawable.ic_add_btn);
                        }
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    // The no button only dismisses the dialog, leaving preferences and the row
                    // unchanged.
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Asks for confirmation before switching. On yes, logOut clears local data before the
     * unregister request is sent, so that clearing has already happened whatever the server
     * answers.
     */
    private void switchUser() {
        new AlertDialog.Builder(getActivity())
                .setTitle("Switch Account?")
                .setMessage("Are you sure you want to switch to this account?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        logOut();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Empties the inbox and fee notification tables, closes the database helper, zeroes the
     * counters and only then starts the unregister request that completes the switch.
     */
    private void logOut() {
        //Delete all the notifications before logging out
        DatabaseHelper helper = new DatabaseHelper(getActivity());
        helper.truncateInboxMessages();
        helper.truncateFeesNotifications();
        helper.close();
        //Reset the counters
        resetCounters();
        unRegisterDevice();
    }

    /**
     * Unregisters the device for the account being left, then activates the chosen slot. The ids
     * sent come from the unsuffixed active-account keys, defaulting to "0" when absent.
     */
    private void unRegisterDevice() {
        loading.setVisibility(View.VISIBLE);
        // The switch completes on success even if the user has left this screen by then.
        final Activity activity = getActivity();
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyFunctions.getSharedPrefs(getActivity(), "from_user_id", "0"));
        params.put("userTypeId", MyFunctions.getSharedPrefs(getActivity(), "from_user_type_id", "0"));
        params.put("unique_device_id", MyFunctions.getUniqueID(getActivity()));
        MyFunctions.sop(params.toString());
        // The endpoint is the base_url string resource with the script name appended.
        final String url = getResources().getString(R.string.base_url) + "unregister_device.php";

        CustomJsonObjRequest jsonObjReq = new CustomJsonObjRequest(Request.Method.POST,
                url, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // Hidden before parsing, so the spinner goes away whether the switch
                        // succeeds or not.
                        loading.setVisibility(View.GONE);
                        MyFunctions.sop(response.toString());
                        try {
                            // getBoolean throws JSONException when "success" is missing or not a
                            // boolean, which leads to the "Bad Response" alert below.
                            boolean success = response.getBoolean("success");
                            if (success) {
                                // registration_id is cleared on any successful unregister, before
                                // the chosen slot is checked.
                                MyFunctions.setSharedPrefs(activity, "registration_id", "");
                                // These start empty, so when slectedAddButton matches no slot,
                                // newId stays "" and the switch is skipped.
                                String nameToSet = "";
                                String newId = "";
                                String newLoginType = "";
                                // slectedAddButton still holds the slot tapped before the switch
                                // dialog. Slot n copies "name n", "from_user_id n",
                                // "from_user_type_id n", "apiKey n" and "login_id n" into the
                                // active-account keys.
                                if (slectedAddButton == 1) {
                                    nameToSet = MyFunctions.getSharedPrefs(activity, "name1", "NA");
                                    newId = MyFunctions.getSharedPrefs(activity, "from_user_id1", "NA");
                                    newLoginType = MyFunctions.getSharedPrefs(activity, "from_user_type_id1", "NA");
                                } else if (slectedAddButton == 2) {
                                    nameToSet = MyFunctions.getSharedPrefs(activity, "name2", "NA");
                                    newId = MyFunctions.getSharedPrefs(activity, "from_user_id2", "NA");
                                    newLoginType = MyFunctions.getSharedPrefs(activity, "from_user_type_id2", "NA");
                                } else if (slectedAddButton == 3) {
                                    nameToSet = MyFunctions.getSharedPrefs(activity, "name3", "NA");
                                    newId = MyFunctions.getSharedPrefs(activity, "from_user_id3", "NA");
                                    newLoginType = MyFunctions.getSharedPrefs(activity, "from_user_type_id3", "NA");
                                }

                                // The empty branch skips the switch for a slot without usable ids:
                                // only registration_id changes, and the activity stays open.
                                if (newId.equals("") || newLoginType.equals("") || newLoginType.equals("NA")) {
                                } else {
                                    // currentAccount and every active-account key are written
                                    // before finish(). For example, slot 2 with from_user_type_id2
                                    // = "4" sets currentAccount to 2, apiKey to apiKey2, and both
                                    // from_user_type_id and loginType to "4".
                                    MyFunctions.setSharedPrefs(activity, "currentAccount", slectedAddButton);
                                    MyFunctions.setSharedPrefs(activity, "apiKey", MyFunctions.getSharedPrefs(activity, "apiKey" + slectedAddButton, ""));
                                    MyFunctions.setSharedPrefs(activity, "login_id", MyFunctions.getSharedPrefs(activity, "login_id" + slectedAddButton, ""));
                                    MyFunctions.setSharedPrefs(activity, "from_user_id", newId);
                                    MyFunctions.setSharedPrefs(activity, "from_user_type_id", newLoginType);
                                    MyFunctions.setSharedPrefs(activity, "name", nameToSet);
                                    MyFunctions.setSharedPrefs(activity, "loginType", newLoginType);

                                    activity.finish();
                                }
                            } else {
                                // A server reply with success false only shows a toast, and no
                                // preferences are changed.
                                MyFunctions.toastShort(getActivity(),"Failed to Switch Accounts");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            MyFunctions.croutonAlert(getActivity(), "Bad Response");
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                loading.setVisibility(View.GONE);
                VolleyLog.d("volley", "Error: " + error.getMessage());
                // A network or server error leaves the preferences as they were, while logOut has
                // already cleared the notifications and counters.
                MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");
            }
        });
        // Caching is off so a reply stored by Volley is never used in place of a real request.
        jsonObjReq.setShouldCache(false);
        // Volley timeouts are in milliseconds, so 500000 is about 8.3 minutes, and 0 retries means
        // the request is sent once.
        int socketTimeout = 500000;
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(socketTimeout,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Goes through the app-wide queue, as loginProcess does.
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }


    /**
     * Zeroes fifteen integer preferences, one per content area, before the account changes.
     */
    private void resetCounters() {
        MyFunctions.setSharedPrefs(getActivity(), "project", 0);
        MyFunctions.setSharedPrefs(getActivity(), "competition", 0);
        MyFunctions.setSharedPrefs(getActivity(), "bus", 0);
        MyFunctions.setSharedPrefs(getActivity(), "classtest", 0);
        MyFunctions.setSharedPrefs(getActivity(), "todaysthought", 0);
        MyFunctions.setSharedPrefs(getActivity(), "holidays", 0);
        MyFunctions.setSharedPrefs(getActivity(), "noticeboard", 0);
        MyFunctions.setSharedPrefs(getActivity(), "articles", 0);
        MyFunctions.setSharedPrefs(getActivity(), "gallery", 0);
        MyFunctions.setSharedPrefs(getActivity(), "attendance", 0);
        MyFunctions.setSharedPrefs(getActivity(), "assesment", 0);
        MyFunctions.setSharedPrefs(getActivity(), "homework", 0);
        MyFunctions.setSharedPrefs(getActivity(), "fees", 0);
        MyFunctions.setSharedPrefs(getActivity(), "news", 0);
        MyFunctions.setSharedPrefs(getActivity(), "calendar", 0);

    }

    /**
     * Builds the login dialog for adding a saved account; its save button starts loginProcess with
     * whatever text the two fields hold, including empty text.
     */
    private void displayAlertDialog() {
        //Login dialog for adding a saved account
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with a null parent because the dialog, not a layout, becomes the view's
        // container.
        final View v = inflater.inflate(R.layout.cutom_login_dialog, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());
        alertDialogBuilder.setView(v);
        final Button btSave = v.findViewById(R.id.btSave);
        final EditText etPassword = v.findViewById(R.id.etPassword);
        final EditText etUserName = v.findViewById(R.id.etUserName);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is cancelled before the fields are read; the EditText views still
                // hold their text after the dialog closes.
                alertDialog.cancel();
                String userName = etUserName.getText().toString();
                String password = etPassword.getText().toString();
                loginProcess(userName, password);
            }
        });
        alertDialogBuilder.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Posts the typed credentials with os_type "1" and the device id. On success, each element of
     * "parameters" is written into the slot in slectedAddButton and shown in that row.
     */
    private void loginProcess(final String newLoginId, String newPassword) {
        loading.setVisibility(View.VISIBLE);
        // The account is stored on success even if the user has left this screen by then.
        final Activity activity = getActivity();
        // Login attempts go through AppController's shared queue.
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        // Same base_url resource as unRegisterDevice, with Login.php appended.
        String verfyLoginUrl = getResources().getString(R.string.base_url) + "Login.php";
        Map<String, String> params = new HashMap<>();
        params.put("username", newLoginId);
        params.put("password", newPassword);
        params.put("os_type", "1");
        params.put("unique_device_id",  MyFunctions.getUniqueID(getContext()));
        CustomJsonObjRequest jsonObjReq = new CustomJsonObjRequest(Request.Method.POST,
                verfyLoginUrl, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            boolean success = response.getBoolean("success");
                            // "message" is read even on success, so a reply without it throws and
                            // shows "Bad Response".
                            String message = response.getString("message");
                            loading.setVisibility(View.GONE);
                            if (success) {
                                JSONArray jsonArray = response.getJSONArray("parameters");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject c = jsonArray.getJSONObject(i);
                                    userDetailsId = c.getString("userDetailsId");
                                    userTypeId = c.getString("userTypeId"); //4 for student
                                    // loginType gets the same userTypeId value as userTypeId.
                                    loginType = c.getString("userTypeId");
                                    apiKey = c.getString("apiKey");
                                    name = c.getString("name");
                                    // The suffix comes from slectedAddButton; for example, slot 2
                                    // writes apiKey2 and login_id2, which unRegisterDevice later
                                    // copies into apiKey and login_id.
                                    MyFunctions.setSharedPrefs(activity, "apiKey" + slectedAddButton, apiKey);
                                    MyFunctions.setSharedPrefs(activity, "login_id" + slectedAddButton, c.getString("loginId"));
                                    //Setting the values in the UI

                                    if (slectedAddButton == 2) {
                                        tvName2.setText("Name: " + name);
                                        // The row and the usernameN key get the typed login id,
                                        // while login_idN gets the loginId from the response.
                                        tvUserId2.setText("User Id: " + newLoginId);
                                        setLoginType(tvUserType2, userTypeId);
                                        MyFunctions.setSharedPrefs(activity, "name2", name);
                                        MyFunctions.setSharedPrefs(activity, "from_user_id2", userDetailsId);
                                        MyFunctions.setSharedPrefs(activity, "from_user_type_id2", userTypeId);
                                        ivAdd2.setImageResource(R.drawable.ic_accept_btn);
                                        ivAdd2.setTag(R.drawable.ic_accept_btn);
                                        MyFunctions.setSharedPrefs(activity, "username2", newLoginId);
                                    } else if (slectedAddButton == 3) {
                                        tvName3.setText("Name: " + name);
                                        tvUserId3.setText("User Id: " + newLoginId);
                                        setLoginType(tvUserType3, userTypeId);
                                        MyFunctions.setSharedPrefs(activity, "name3", name);
                                        MyFunctions.setSharedPrefs(activity, "from_user_id3", userDetailsId);
                                        MyFunctions.setSharedPrefs(activity, "from_user_type_id3", userTypeId);
                                        ivAdd3.setImageResource(R.drawable.ic_accept_btn);
                                        ivAdd3.setTag(R.drawable.ic_accept_btn);
                                        MyFunctions.setSharedPrefs(activity, "username3", newLoginId);
                                    } else if (slectedAddButton == 1) {
                                        tvName1.setText("Name: " + name);
                                        tvUserId1.setText("User Id: " + newLoginId);
                                        setLoginType(tvUserType1, userTypeId);
                                        MyFunctions.setSharedPrefs(activity, "name1", name);
                                        MyFunctions.setSharedPrefs(activity, "from_user_id1", userDetailsId);
                                        MyFunctions.setSharedPrefs(activity, "from_user_type_id1", userTypeId);
                                        ivAdd1.setImageResource(R.drawable.ic_accept_btn);
                                        ivAdd1.setTag(R.drawable.ic_accept_btn);
                                        MyFunctions.setSharedPrefs(activity, "username1", newLoginId);
                                    }
                                }
                                // Shown on any success reply, including one whose parameters array
                                // is empty and so stores nothing.
                                MyFunctions.toastShort(getActivity(),"Account Added Successfully");
                            } else {
                                // On a failed login, the server's own message is shown and the
                                // slot is left unchanged.
                                MyFunctions.toastShort(getActivity(),message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            MyFunctions.toastShort(getActivity(),"Bad Response");
                        }
                        // Runs after both the success path and the catch block, so the spinner is
                        // hidden even when parsing throws before the earlier call.
                        loading.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                MyFunctions.toastShort(getActivity(),"Could't Contact the Sever");
                loading.setVisibility(View.GONE);
            }
        });
        // Same setup as the unregister request: no caching, a 500000 ms timeout and no retries.
        jsonObjReq.setShouldCache(false);
        int socketTimeout = 500000;
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(socketTimeout,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsonObjReq);
    }
}
