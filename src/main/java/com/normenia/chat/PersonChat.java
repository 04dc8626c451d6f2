package com.normenia.chat;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Cache;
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
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat with one person. Loads the history once, then polls every 3 s for messages newer than the
 * last chat_id, and sends new messages through InsertMypost.php.
 */
public class PersonChat extends Fragment implements
        View.OnKeyListener, View.OnClickListener {

    String myMsg;
    /**
     * These lists are parallel per message. chat_id is replaced on every load that brings messages,
     * so its last element is the newest id the poll resumes from.
     */
    ArrayList<String> type;
    ArrayList<String> msg;
    ArrayList<String> date;
    ArrayList<String> chat_id;

    String from_user_id;
    String from_user_type;
    String to_user_id;
    String to_user_type;


    @BindView(R.id.lvChatDetails)
    ListView lvChatDetails;

    @BindView(R.id.etNewMsg)
    EditText etNewMsg;
    @BindView(R.id.ivSendMsg)
    ImageView ivSendMsg;
    @BindView(R.id.loading)
    ProgressBar loading;

    DiscussArrayAdapter adapter;
    Timer timer;

    /**
     * Stops polling. The timer thread would otherwise keep firing requests after the fragment is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // ListAllPersonsForChat sets these prefs before it opens this fragment. The defaults apply
        // when they are unset.
        String chatPersonName = MyFunctions.getSharedPrefs(getActivity(), "chatPersonName", "Management");
        MyFunctions.setActionBarTitleSecondActivity(getActivity(), chatPersonName);
        View rootView = inflater
                .inflate(R.layout.chat_details, container, false);

        ButterKnife.bind(this, rootView);

        return rootView;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        from_user_id = MyFunctions.getSharedPrefs(getActivity(), "from_user_id", "1");
        from_user_type = MyFunctions.getSharedPrefs(getActivity(), "from_user_type_id", "2");
        to_user_id = MyFunctions.getSharedPrefs(getActivity(), "to_user_id", "1");
        to_user_type = MyFunctions.getSharedPrefs(getActivity(), "to_user_type_id", "3");

        adapter = new DiscussArrayAdapter(getActivity(),
                R.layout.listitem_discuss);

        lvChatDetails.setAdapter(adapter);

        etNewMsg.setOnKeyListener(this);

        ivSendMsg.setOnClickListener(this);

        if (MyFunctions.isNetworkAvailable(getActivity())) {

            // "0" marks the first full load: it shows the spinner and goes through
            // setDataToListView, not refreshChat.
            loadChatFromServer("0");

        } else {
            loadChatFromCache();
        }

        // The first poll comes at 5 s, then one every 3 s. Polls do nothing until chat_id holds at
        // least one id.
        try {

            // A view recreated from the back stack comes here again: the old timer stops first.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();

            // polls the server for new messages
            timer.schedule(new refreshChatTimer(), 5000, 3000);

        } catch (Exception e) {
        }

    }


    /**
     * The cache key is the URL of the first full load (chat_id 0) without base_url.
     */
    private void loadChatFromCache() {


        String request_response_url = "getChatHistory.php?" +
                "from_user_type_id=" + from_user_type +
                "&from_user_id=" + from_user_id +
                "&to_user_type_id=" + to_user_type +
                "&to_user_id=" + to_user_id +
                "&chat_id=0&apiKey=" + MyFunctions.getSharedPrefs(getActivity(), "apiKey", "")
                ;

        //retrieving the DATA from the CACHE based on Request URL
        Cache.Entry cache_entry = MyFunctions.chechVolleyCacheByUrl(getActivity(), request_response_url);

        // if data available in cache
        if (cache_entry != null) {
            try {

                JSONObject cached_json_response = MyFunctions.getVolleyCacheEntryByUrl(getActivity(), request_response_url);

                setDataToListView(cached_json_response);

            } catch (NullPointerException n) {

                MyFunctions.toastShort(getActivity(), "No Data in Cache");
            }


        }

    }

    /**
     * Any chat_id other than "0" makes this an incremental poll whose rows are appended. It is
     * also called from the Timer thread, so the "0" spinner branch must never run from there.
     */
    private void loadChatFromServer(String chat_id) {


        if (chat_id.equals("0")) {
            loading.setVisibility(View.VISIBLE);
        }
        /*
        * Simple HTTP POST Request Parameters Call in Volley Framework
        *
        * */


        String urlname = "";
        // When detached, urlname stays empty and the request is still queued.
        if (getActivity() != null) {
            urlname = getActivity().getResources().getString(R.string.base_url) + "getChatHistory.php?from_user_type_id=" + from_user_type + "&from_user_id=" + from_user_id + "&to_user_type_id=" + to_user_type + "&to_user_id=" + to_user_id + "&chat_id=" + chat_id + "&apiKey=" + MyFunctions.getSharedPrefs(getActivity(), "apiKey", "");
        }

        // Post request instantiation
        CustomJsonObjRequest postRequest = new CustomJsonObjRequest(Request.Method.POST, urlname, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        // Do something with response string
                        if (chat_id.equals("0")) {
                            setDataToListView(response);
                        } else {
                            // refreshChat replaces chat_id with this response's ids. An empty
                            // successful reply keeps chat_id, so polling goes on from the same id.
                            refreshChat(response);
                        }
                        // hide the progress bar after response got success
                        if (chat_id.equals("0")) {
                            loading.setVisibility(View.GONE);
                        }


                    }
                },
                new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.d("volley", "Error: " + error.getMessage());

                        // showing crouton Alert Dialog on network response error
                        MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");

                        // hide the progress bar onresponse error; if server not reachable on the
                        // first load then show the cache data while the screen is still shown (a
                        // failed poll keeps what is shown)
                        if (chat_id.equals("0")) {
                            if (getActivity() != null) {
                                loadChatFromCache();
                            }
                            loading.setVisibility(View.GONE);
                        }

                    }
                }
        );


        // setting the timeout and retries for the response from server
        postRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        // Adding post request to request queue
        AppController.getInstance().addToRequestQueue(postRequest);


    }

    /**
     * Handles a poll result. Rows are appended to the adapter; a failed success flag is ignored
     * without any alert.
     */
    private void refreshChat(JSONObject result) {

        try {

            boolean success = result.getBoolean("success");

            if (success) {
                JSONArray jsonArray = result.getJSONArray("parameters");
                type = new ArrayList<String>();
                msg = new ArrayList<String>();
                date = new ArrayList<String>();
                if (jsonArray.length() > 0) {
                    chat_id = new ArrayList<String>();
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject chatDetails = jsonArray.getJSONObject(i);
                    type.add(chatDetails.getString("type"));
                    msg.add(chatDetails.getString("msg"));
                    date.add(chatDetails.getString("created_date"));
                    chat_id.add(chatDetails.getString("chat_id"));
                }

                boolean side;
                for (int i = 0; i < msg.size(); i++) {

                    // Only the exact type "from" sets side to true; any other value sets it to
                    // false.
                    if (type.get(i).equals("from")) {
                        side = true;
                    } else {
                        side = false;
                    }

                    adapter.add(new OneComment(side, msg.get(i)));
                }

                adapter.notifyDataSetChanged();

                // Scrolls to the newest row. getCount is one past the last index, and ListView
                // clamps it.
                lvChatDetails.setSelection(adapter.getCount());

            }

        } catch (JSONException e) {

            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }


    }

    /**
     * Handles the first load or a cache load. It also appends, so calling it twice shows the
     * history twice. "message" is required even when success is true.
     */
    private void setDataToListView(JSONObject result) {
        // Do something with response
        try {

            boolean success = result.getBoolean("success");
            String message = result.getString("message");

            if (success) {
                JSONArray jsonArray = result.getJSONArray("parameters");
                type = new ArrayList<String>();
                msg = new ArrayList<String>();
                date = new ArrayList<String>();
                chat_id = new ArrayList<String>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject chatDetails = jsonArray.getJSONObject(i);
                    type.add(chatDetails.getString("type"));
                    msg.add(chatDetails.getString("msg"));
                    date.add(chatDetails.getString("created_date"));
                    chat_id.add(chatDetails.getString("chat_id"));
                }

                boolean side;
                for (int i = 0; i < msg.size(); i++) {

                    if (type.get(i).equals("from")) {
                        side = true;
                    } else {
                        side = false;
                    }

                    adapter.add(new OneComment(side, msg.get(i)));
                }

                adapter.notifyDataSetChanged();
                adapter.notifyDataSetInvalidated();

                lvChatDetails.setSelection(adapter.getCount());


            } else {
                // An empty chat_id here keeps the poll idle after a failed first load.
                chat_id = new ArrayList<String>();
                if (getActivity() != null) {
                    MyFunctions.croutonAlert(getActivity(), message);
                }

            }

        } catch (JSONException e) {

            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter sends on key down only, so the up event does not send a second time. This path
        // skips the network check that onClick does; empty text is not sent.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_ENTER)) {

            if (!etNewMsg.getText().toString().equals("")) {
                addNewComment();
            }

            return true;
        } else {
            return false;
        }

    }


    private void addNewComment() {
        // The field is cleared before the request. On failure the text is put back from myMsg,
        // which the next send overwrites.
        myMsg = etNewMsg.getText().toString();
        etNewMsg.setText("");

        getActivity().setProgressBarIndeterminateVisibility(true);

        // Simple HTTP POST Request Parameters Call in Volley Framework
        CustomJsonObjRequest myReq = new CustomJsonObjRequest(Request.Method.POST,
                ((getResources().getString(R.string.base_url) +
                        "InsertMypost.php?" +
                        "fromUserTypeId=" + from_user_type +
                        "&fromUserId=" + from_user_id +
                        "&toUserTypeId=" + to_user_type +
                        "&toUserId=" + to_user_id +
                        "&message=" + Uri.encode(myMsg)).replace(" ", "%20") +
                        "&apiKey=" + MyFunctions.getSharedPrefs(getActivity(), "apiKey", "")), null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        // Do something with response
                        try {
                            boolean success = response.getBoolean("success");

                            if (success == false) {
                                etNewMsg.setText(myMsg);

                                MyFunctions.croutonAlert(getActivity(), "Failed to send");

                                // The sent message is never added to the adapter here, so this
                                // removal depends on OneComment equality matching a row that is
                                // already shown.
                                adapter.remove(new OneComment(false, myMsg));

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

                // showing crouton Alert Dialog on network response error
                MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");
                etNewMsg.setText(myMsg);


                if (getActivity() != null) {
                    getActivity().setProgressBarIndeterminateVisibility(false);
                }

            }
        });

        // setting the timeout and retries for the response from server
        myReq.setRetryPolicy(new DefaultRetryPolicy(500000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding post request to request queue
        AppController.getInstance().addToRequestQueue(myReq);
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ivSendMsg) {

            // Only completely empty text is rejected; whitespace-only text is sent. When offline,
            // nothing happens and the text stays.
            if (etNewMsg.getText().toString().equals("")) {

                etNewMsg.setError("Message Cannot Be Empty");


            } else {


                // code snippet to check network connection
                if (MyFunctions.isNetworkAvailable(getActivity())) {

                    MyFunctions.hideKeyboard(getActivity(), etNewMsg);

                    addNewComment();

                }
            }
        }

    }


    /**
     * Runs on the Timer thread, not the UI thread. chat_id can be replaced by a response at the
     * same time, so the list is read once and its size and last id come from that one list.
     */
    class refreshChatTimer extends TimerTask {

        @Override
        public void run() {

            ArrayList<String> ids = chat_id;
            if (ids != null) {
                if (ids.size() > 0) {

                    loadChatFromServer(ids.get(ids.size() - 1));

                }
            }
        }

    }
}
