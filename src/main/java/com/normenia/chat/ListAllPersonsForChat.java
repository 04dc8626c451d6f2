/*
 * Shows the people the current user can chat with, and opens a chat with the one picked.
 * onActivityCreated reads the user's ids from shared preferences, then loads the list from the
 * server when the network is up, or from the Volley cache otherwise; a failed server load also
 * falls back to the cache. Both paths feed setDataToListView, which fills four parallel lists and
 * binds them to the list view through PersonsListAdapter. A tap stores the chosen person's name
 * and ids in shared preferences for PersonChat to read, then puts PersonChat into container_second
 * on the back stack.
 */
package com.normenia.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListAllPersonsForChat extends Fragment implements
        AdapterView.OnItemClickListener {

    /**
     * Parallel lists: index i in each of the four describes the same person, in the server's
     * order, and onItemClick reads them by list position.
     */
    ArrayList<String> person_name;
    ArrayList<String> user_id;
    ArrayList<String> user_type_id;
    ArrayList<String> image_path;

    /**
     * The current user's id and type, read in onActivityCreated with defaults "1" and "2"; both go
     * into the request URL and into the cache key.
     */
    String from_user_id;
    String from_user_type;

    @BindView(R.id.lvPersonsForChat)
    ListView lvPersonsForChat;


    @BindView(R.id.loading)
    ProgressBar loading;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this the fragment's onCreateOptionsMenu is not called, so the broadcast item
        // would not appear.
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(
                R.layout.chat_list_all_persons, container, false);

        // Fills lvPersonsForChat and loading through ListAllPersonsForChat_ViewBinding; both stay
        // null until this runs.
        ButterKnife.bind(this, rootView);

        return rootView;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must be read before either load, since both build their URL from these two values.
        from_user_id = MyFunctions.getSharedPrefs(getActivity(), "from_user_id", "1");
        from_user_type = MyFunctions.getSharedPrefs(getActivity(), "from_user_type_id", "2");
        if (MyFunctions.isNetworkAvailable(getActivity())) {

            loadPersonsFromServer();

        } else {

            loadPersonsFromCache();
        }
    }

    /**
     * The cache key is the request URL of loadPersonsFromServer without base_url.
     */
    private void loadPersonsFromCache() {


        // Must match the server URL exactly except for base_url, or the lookup misses; for user 1
        // of type 2 it is "getListofNamesForChat.php?apiKey=", then the stored key, then
        // "&user_id=1&user_type_id=2".
        String request_response_url = "getListofNamesForChat.php?apiKey=" + MyFunctions.getSharedPrefs(getActivity(), "apiKey", "") + "&user_id=" + from_user_id + "&user_type_id=" + from_user_type;

        //retrieving the DATA from the CACHE based on Request URL
        Cache.Entry cache_entry = MyFunctions.chechVolleyCacheByUrl(getActivity(), request_response_url);

        // if data available in cache
        if (cache_entry != null) {
            try {

                // the lists are otherwise only created by the server load
                person_name = new ArrayList<String>();
                user_id = new ArrayList<String>();
                user_type_id = new ArrayList<String>();
                image_path = new ArrayList<String>();

                // A null result here does not reach the catch below: setDataToListView catches
                // that NullPointerException itself and only prints it.
                JSONObject cached_json_response = MyFunctions.getVolleyCacheEntryByUrl(getActivity(), request_response_url);

                setDataToListView(cached_json_response);

            } catch (NullPointerException n) {

                MyFunctions.toastShort(getActivity(), "No Data in Cache");
            }


        }

    }

    private void loadPersonsFromServer() {

        // Stays visible until the success or error listener hides it.
        loading.setVisibility(View.VISIBLE);

        /*
        * Simple HTTP POST Request Parameters Call in Volley Framework
        *
        * */

        person_name = new ArrayList<String>();
        // New lists on every load, because setDataToListView only appends; filling old lists again
        // would repeat each person.
        user_id = new ArrayList<String>();
        user_type_id = new ArrayList<String>();
        image_path = new ArrayList<String>();

        // Logs the request URL, leaving out the apiKey parameter.
        MyFunctions.sop(getResources().getString(R.string.base_url) + "getListofNamesForChat.php?user_id=" + from_user_id + "&user_type_id=" + from_user_type);
        // Post request instantiation
        CustomJsonObjRequest postRequest = new CustomJsonObjRequest(Request.Method.POST, getResources().getString(R.string.base_url) + "getListofNamesForChat.php?apiKey=" + MyFunctions.getSharedPrefs(getActivity(), "apiKey", "") + "&user_id=" + from_user_id + "&user_type_id=" + from_user_type, null,
                new Response.Listener<JSONObject>() {

                    // Runs on the main thread. The fragment may already be detached, and then
                    // there is nothing to show.
                    @Override
                    public void onResponse(JSONObject response) {

                        // Do something with response string
                        if (getActivity() != null) {
                            setDataToListView(response);
                        }

                        // hide the progress bar after response got success
                        loading.setVisibility(View.GONE);


                    }
                },
                new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
                        // The error goes to Volley's debug log before the user sees the alert.
                        VolleyLog.d("volley", "Error: " + error.getMessage());

                        // showing crouton Alert Dialog on network response error
                        MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");

                        //if server not reachable then show the cache data, while the screen is still shown
                        if (getActivity() != null) {
                            loadPersonsFromCache();
                        }

                        // hide the progress bar in any case response success or error
                        loading.setVisibility(View.GONE);
                    }
                }
        );


        // setting the timeout and retries for the response from server
        postRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding post request to request queue
        AppController.getInstance().addToRequestQueue(postRequest);


    }

    /**
     * Reads success and message first; a missing key throws JSONException, which shows "Bad
     * Response From Server". On success each entry of parameters appends to all four lists, so two
     * entries give four lists of two items each. On failure the server's own message is shown. A
     * null response raises a NullPointerException that is only printed.
     */
    private void setDataToListView(JSONObject response) {
        // Do something with response
        try {
            boolean success = response.getBoolean("success");
            String message = response.getString("message");

            if (success) {
                JSONArray jsonArray = response.getJSONArray("parameters");

                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject person_details = jsonArray.getJSONObject(j);

                    person_name.add(person_details.getString("name"));
                    user_id.add(person_details.getString("user_id"));
                    user_type_id.add(person_details.getString("user_type_id"));
                    // The server sends a path, and the adapter loads the URL as given, so the full
                    // address is image_base_url followed by that path.
                    image_path.add(getResources().getString(R.string.image_base_url) + person_details.getString("image_path"));
                }


                // The adapter holds these same lists, so its rows, its count and the click
                // positions follow the order filled above.
                lvPersonsForChat.setAdapter(new PersonsListAdapter(getActivity(), image_path, person_name));

                // The click handler is set only after a successful parse, so a failed load leaves
                // the list with no click handler.
                lvPersonsForChat.setOnItemClickListener(this);


            } else {
                MyFunctions.croutonAlert(getActivity(), message);
            }

        } catch (JSONException e) {
            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the items from chat_options, among them menu_broadcast, which is handled below.
        inflater.inflate(R.menu.chat_options, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, this one included, still returns the superclass result below.
        if (item.getItemId() == R.id.menu_broadcast) {

            FragmentTransaction transaction = getFragmentManager()
                    .beginTransaction();

            // The back stack entry lets Back return to this list.
            transaction.replace(R.id.container_second, new BroadcastSms());
            transaction.addToBackStack("toChatListPersons");
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            transaction.commit();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // position is the adapter position, so it picks the same person in all three lists;
        // PersonChat reads these three keys in onCreateView and onActivityCreated.
        MyFunctions.setSharedPrefs(getActivity(), "chatPersonName", person_name.get(position)); //store person name to common
        MyFunctions.setSharedPrefs(getActivity(), "to_user_id", user_id.get(position));
        MyFunctions.setSharedPrefs(getActivity(), "to_user_type_id", user_type_id.get(position));

        FragmentTransaction transaction = getFragmentManager()
                .beginTransaction();

        // A new PersonChat each time, so it reads the keys stored just above.
        transaction.replace(R.id.container_second, new PersonChat());
        transaction.addToBackStack("toChatListPersons");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.commit();
    }


    public static final String[] IMAGES = new String[]{

            "http://cdn.flaticon.com/png/256/42912.png",
            "http://cdn.flaticon.com/png/256/5169.png",
            "http://cdn.flaticon.com/png/256/43194.png",
            "http://cdn.flaticon.com/png/256/27759.png",
            "http://cdn.flaticon.com/png/256/10009.png",
            "http://cdn.flaticon.com/png/256/46095.png"

    };
}
