/*
 * Lets the user pick people from a list and send all of them one message. Once the activity exists
 * it adds a select-all header, reads the sender id and type, then loads the people from the server
 * or, without a network, from Volley's cache. Both paths go through setDataToListView, which fills
 * four parallel lists and sets a GroupPersonsListAdapter whose static selectedIds records ticked
 * rows. The send button turns those positions into comma lists of user ids and type ids and posts
 * them with the typed text, so the list must be loaded before a send can name anyone.
 */
package com.normenia.chat;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastSms extends Fragment implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener {

    ViewGroup header;
    CheckBox selectAll;
    /**
     * Parallel lists where index i is one person; each load replaces them with new empty lists
     * before parsing.
     */
    public ArrayList<String> image_path, person_name, user_id, user_type_id;
    @BindView(R.id.lvGrpChatDetails)
    ListView lvGrpChatDetails;
    @BindView(R.id.ivSendMsg)
    ImageView ivSendMsg;
    @BindView(R.id.etNewMsg)
    EditText etNewMsg;
    @BindView(R.id.loading)
    ProgressBar loading;

    String from_user_id, from_user_type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        MyFunctions.setActionBarTitleSecondActivity(getActivity(), "Select Persons");
        View view = inflater.inflate(R.layout.chat_broadcast, container, false);
        // The view fields are bound here and stay null until then, so nothing may touch them
        // before onCreateView returns.
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lvGrpChatDetails.setOnItemClickListener(this);
        // The header is inflated with the list as parent but not attached, so it gets the list's
        // layout parameters.
        header = (ViewGroup) getLayoutInflater().inflate(R.layout.chat_broadcast_header, lvGrpChatDetails, false);
        selectAll = header.findViewById(R.id.cbSelectAll);
        selectAll.setOnCheckedChangeListener(this);
        // Passing false makes the header unselectable, so tapping it never reaches onItemClick.
        lvGrpChatDetails.addHeaderView(header, null, false);

        // When the prefs hold nothing, the sender defaults to id "1" with type "2".
        from_user_id = MyFunctions.getSharedPrefs(getActivity(), "from_user_id", "1");
        from_user_type = MyFunctions.getSharedPrefs(getActivity(), "from_user_type_id", "2");

        if (MyFunctions.isNetworkAvailable(getActivity())) {
            loadPersonsFromServer();//Send Volley
        } else {
            loadPersonsFromCache();
        }
        // The send listener is set after the load starts; a tap before the reply finds the person
        // lists still empty.
        ivSendMsg.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MyFunctions.toastShort(getActivity(), "Item Clicked");

        // Flipping the row's checkbox also fires the adapter's listener, which adds or removes
        // this row in selectedIds.
        CheckBox cb = view.findViewById(R.id.cbSelectPerson);
        if (cb.isChecked()) {
            cb.setChecked(false);
        } else {
            cb.setChecked(true);
        }
    }

    private void loadPersonsFromCache() {
        // The same path and query as the server request, without the base URL prefix.
        String uri = "getListofNamesForChat.php?apiKey=" + MyFunctions.getSharedPrefs(getActivity(), "apiKey", "");
        if (MyFunctions.chechVolleyCacheByUrl(getActivity(), uri) != null) {
            try {
                // New lists are made only when a cache entry exists, so if it does not, lists from
                // an earlier load stay.
                person_name = new ArrayList<>();
                user_id = new ArrayList<>();
                user_type_id = new ArrayList<>();
                image_path = new ArrayList<>();
                JSONObject dataJson = MyFunctions.getVolleyCacheEntryByUrl(getActivity(), uri);
                setDataToListView(dataJson);
            } catch (NullPointerException e) {
                MyFunctions.toastShort(getActivity(), "No Data in Cache");
            }
        }
    }

    private void loadPersonsFromServer() {
        // Lists are reset before sending, so a reply never adds rows to an earlier load.
        loading.setVisibility(View.VISIBLE);
        person_name = new ArrayList<>();
        user_id = new ArrayList<>();
        user_type_id = new ArrayList<>();
        image_path = new ArrayList<>();

        CustomJsonObjRequest jsonObjReq = new CustomJsonObjRequest(Request.Method.POST,
                getResources().getString(R.string.base_url) + "getListofNamesForChat.php?apiKey=" + MyFunctions.getSharedPrefs(getActivity(), "apiKey", ""), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MyFunctions.sop(response.toString());
                        // Nothing to show once the user has left this screen.
                        if (getActivity() != null) {
                            setDataToListView(response);
                        }
                        loading.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");
                // On a network error, falls back to whatever the cache holds for this list, while
                // the screen is still shown.
                if (getActivity() != null) {
                    loadPersonsFromCache();
                }
                loading.setVisibility(View.GONE);
            }
        });
        // A 500000 ms timeout with 0 retries: the request is sent once and may wait up to 500
        // seconds.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(500000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Expects success (boolean), message (string) and, on success, parameters: objects with name,
     * user_id, user_type_id and image_path.
     */
    private void setDataToListView(JSONObject response) {
        try {
            boolean success = response.getBoolean("success");
            // The message is read before success is checked, so a reply with no message fails as a
            // bad response even when it succeeds.
            String msg = response.getString("message");
            if (success) {
                JSONArray jsonArray = response.getJSONArray("parameters");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject responseObj = jsonArray.getJSONObject(i);

                    person_name.add(responseObj.getString("name"));
                    user_id.add(responseObj.getString("user_id"));
                    user_type_id.add(responseObj.getString("user_type_id"));
                    // The photo URL is image_base_url followed by image_path, for example "B/" and
                    // "p.jpg" give "B/p.jpg".
                    image_path.add(getResources().getString(R.string.image_base_url) + responseObj.getString("image_path"));
                }
                // A new adapter clears the shared selectedIds, so every reload drops the earlier
                // ticks.
                GroupPersonsListAdapter adapter = new GroupPersonsListAdapter(getActivity(),
                        image_path, person_name);
                lvGrpChatDetails.setAdapter(adapter);
            } else {
                MyFunctions.croutonAlert(getActivity(), msg);
            }
        } catch (JSONException e) {
            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both id strings are comma-separated with a trailing comma, e.g. "12,40,". The box is cleared
     * before the request and is refilled if sending fails.
     */
    private void sendBroadCastMsg(String toUserIds, String toUserTypeIds) {
        // The text is kept before the box is cleared so the reply handlers can put it back.
        String etNewMsgString = etNewMsg.getText().toString();
        etNewMsg.setText("");
        getActivity().setProgressBarIndeterminateVisibility(true);
        // Only the message is URL-encoded; the id lists and apiKey are added raw, and any
        // remaining spaces become %20 afterwards.
        CustomJsonObjRequest jsonObjReq = new CustomJsonObjRequest(Request.Method.POST,
                (getResources().getString(R.string.base_url) + "BroadcastInsertMypost.php?fromUserTypeId=" + from_user_type +
                        "&fromUserId=" + from_user_id + "&toUserTypeId=" + toUserTypeIds +
                        "&toUserId=" + toUserIds + "&message=" + Uri.encode(etNewMsgString) +
                        "&apiKey=" + MyFunctions.getSharedPrefs(getActivity(), "apiKey", "")
                ).replace(" ", "%20"), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A reply that lacks success goes to the JSONException branch, which
                            // shows no alert and does not restore the text.
                            if (response.getBoolean("success")) {
                                MyFunctions.croutonConfirm(getActivity(), "Sent");
                            } else {
                                MyFunctions.croutonAlert(getActivity(), "Failed to send");
                                etNewMsg.setText(etNewMsgString);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The fragment may be detached before the reply arrives.
                        if (getActivity() != null) {
                            getActivity().setProgressBarIndeterminateVisibility(false);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");
                etNewMsg.setText(etNewMsgString);
                if (getActivity() != null) {
                    getActivity().setProgressBarIndeterminateVisibility(false);
                }
            }
        });
        // Same one-shot policy as the list request: no retry and a 500-second timeout.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(500000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivSendMsg) {
            // selectedIds holds row positions in the order they were ticked. For example, ticks on
            // rows 2 then 0 give toUserIds "<id of row 2>,<id of row 0>,". With nothing ticked, both
            // strings are empty.
            ArrayList<Integer> ids = GroupPersonsListAdapter.selectedIds;
            String toUserIds = "";
            String toUserTypeIds = "";
            for (int i = 0; i < ids.size(); i++) {
                // Positions index user_id and user_type_id directly; both lists and the adapter
                // rows come from the same loop, so position i is the same person in each.
                toUserIds += user_id.get(ids.get(i)) + ",";
                toUserTypeIds += user_type_id.get(ids.get(i)) + ",";
            }

            // Sends even with no one ticked, passing two empty id strings.
            sendBroadCastMsg(toUserIds, toUserTypeIds);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each setChecked fires the adapter's listener, so ticking all adds every position to
        // selectedIds and unticking all removes them.
        if (isChecked) {
            // Starts at 1: child 0 is the select-all header.
            for (int i = 1; i < lvGrpChatDetails.getCount(); i++) {
                CheckBox cb = lvGrpChatDetails.getChildAt(i).findViewById(R.id.cbSelectPerson);
                cb.setChecked(true);
            }
        } else {
            for (int i = 1; i < lvGrpChatDetails.getCount(); i++) {
                CheckBox cb = lvGrpChatDetails.getChildAt(i).findViewById(R.id.cbSelectPerson);
                cb.setChecked(false);
            }
        }
    }

}
