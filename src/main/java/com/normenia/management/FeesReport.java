/*
 * Shows a per-class fee summary as a list. Once the activity is created, it fetches the report
 * from the server when a network is available, or else parses the reply Volley kept from an
 * earlier fetch. Both paths end in parseJson, which turns each entry of the reply's parameters
 * array into a FeesReportData row and gives a fresh list to a new adapter on lvStaffs. The
 * relative_url field is set before either load and serves as the request path under base_url and
 * as the cache lookup key. A reply with success false shows tvEmpty and an alert instead of rows.
 */
package com.normenia.management;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.normenia.adapter.FeesReportAdapter;
import com.normenia.data.FeesReportData;
import com.normenia.global.AppController;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeesReport extends Fragment {

    @BindView(R.id.tvHeading)
    TextView tvHeading;
    @BindView(R.id.lvStaffs)
    ListView lvStaffs;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    /**
     * Scratch row shared by parseJson and loadDummyData; each row gets a newly created object
     * before it is added, so list entries never share one instance.
     */
    FeesReportData data;
    /**
     * Replaced by a new list on every parse, on success or failure, rather than cleared and
     * refilled.
     */
    ArrayList<FeesReportData> feeslist;
    FeesReportAdapter adapter;

    /**
     * Appended to the base_url string resource; it carries no parameters, so this report always
     * requests the same path.
     */
    String relative_url;

    public FeesReport() {
        //Empty Constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.report_list, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvHeading.setText("Fees Report");
        // The shared report_list layout has a date row, and this report is not tied to a date, so
        // the row is hidden.
        llDate.setVisibility(View.GONE);

        relative_url = "feeCollection.php";
        if (MyFunctions.isNetworkAvailable(getActivity())) {
            loadFromServer();
        } else {
            loadFromCache();
        }
    }

    private void loadFromCache() {
        // When no entry is cached for this path, nothing is loaded and no message is shown.
        if (MyFunctions.chechVolleyCacheByUrl(getActivity(), relative_url) != null) {
            try {
                parseJson(MyFunctions.getVolleyCacheEntryByUrl(getActivity(), getResources().getString(R.string.base_url) + relative_url));
            } catch (NullPointerException e) {
                MyFunctions.toastShort(getActivity(), "No Data to Load");
            }
        }
    }

    /**
     * Expects an object with success, message and parameters. For example, success true with
     * parameters holding one object with total_strength 40 and class "1-A" yields one row with
     * strength 40.
     */
    private void parseJson(JSONObject response) {
        try {
            // Both keys are read before branching, so a reply missing either one ends in the
            // JSONException handler, even when success is true.
            boolean success = response.getBoolean("success");
            String message = response.getString("message");
            if (success) {
                tvEmpty.setVisibility(View.GONE);

                JSONArray parameters = response.getJSONArray("parameters");
                feeslist = new ArrayList<>();

                for (int i = 0; i < parameters.length(); i++) {
                    JSONObject jo = parameters.getJSONObject(i);

                    data = new FeesReportData();
                    // total_strength is read with getInt, so a missing or non-numeric value in any
                    // entry drops the whole list, not just this row.
                    data.setStrength(jo.getInt("total_strength"));
                    data.setClass_name(jo.getString("class"));
                    data.setAssessed(jo.getString("assesed_fees"));
                    data.setCollected(jo.getString("collected"));
                    data.setPending(jo.getString("pending"));
                    data.setOverdue(jo.getString("overdue"));

                    feeslist.add(data);
                }
                adapter = new FeesReportAdapter(getActivity(), feeslist);
                lvStaffs.setAdapter(adapter);
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                feeslist = new ArrayList<>();

                adapter = new FeesReportAdapter(getActivity(), feeslist);
                lvStaffs.setAdapter(adapter);

                // Android's org.json returns a JSON null as the text "null", so a null message is
                // replaced by a generic alert.
                if (!message.equals("null"))
                    MyFunctions.croutonAlert(getActivity(), message);
                else
                    MyFunctions.croutonAlert(getActivity(), "No Standard data from server");
            }
        } catch (JSONException e) {
            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void loadFromServer() {
        // Hidden again in both the success and error listeners, which Volley calls on the main
        // thread.
        loading.setVisibility(View.VISIBLE);

        MyFunctions.sop(relative_url);

        CustomJsonObjRequest req = new CustomJsonObjRequest(Request.Method.GET,
                getResources().getString(R.string.base_url) + relative_url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        loading.setVisibility(View.GONE);
                        parseJson(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                loading.setVisibility(View.GONE);
                VolleyLog.d("volley", "Error: " + error.getMessage());
                MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");
            }
        });

        // Storing the reply is what gives loadFromCache something to show when the device is
        // offline.
        req.setShouldCache(true);
        // 500000 ms timeout with zero retries, so a slow request waits about 500 seconds before
        // reaching the error listener once.
        req.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1.0f));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(req);
    }

    /**
     * Appends six fixed rows that differ only in class name; each has 25000 assessed, split as
     * 22000 collected plus 3000 pending. feeslist must already hold a list.
     */
    private void loadDummyData() {
        data = new FeesReportData();
        data.setId(1);
        data.setClass_name("1-A");
        data.setAssessed("25000");
        data.setCollected("22000");
        data.setPending("3000");
        data.setOverdue("0");
        feeslist.add(data);

        data = new FeesReportData();
        data.setId(1);
        data.setClass_name("2-A");
        data.setAssessed("25000");
        data.setCollected("22000");
        data.setPending("3000");
        data.setOverdue("0");
        feeslist.add(data);

        data = new FeesReportData();
        data.setId(1);
        data.setClass_name("3-A");
        data.setAssessed("25000");
        data.setCollected("22000");
        data.setPending("3000");
        data.setOverdue("0");
        feeslist.add(data);

        data = new FeesReportData();
        data.setId(1);
        data.setClass_name("4-A");
        data.setAssessed("25000");
        data.setCollected("22000");
        data.setPending("3000");
        data.setOverdue("0");
        feeslist.add(data);

        data = new FeesReportData();
        data.setId(1);
        data.setClass_name("5-A");
        data.setAssessed("25000");
        data.setCollected("22000");
        data.setPending("3000");
        data.setOverdue("0");
        feeslist.add(data);

        data = new FeesReportData();
        data.setId(1);
        data.setClass_name("6-A");
        data.setAssessed("25000");
        data.setCollected("22000");
        data.setPending("3000");
        data.setOverdue("0");
        feeslist.add(data);
    }
}
