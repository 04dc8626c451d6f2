/*
 * Shows one student's marks for one exam in an editable list and posts the edited marks back.
 * Setup reads the student and exam chosen earlier from shared preferences, builds the request
 * path, and adds a footer holding the save button. It then loads from the server, which caches the
 * reply, or from the Volley cache under the same path when offline. Parsing fills tests, and the
 * same objects back the adapter. Saving reads tests again and sends each field as a
 * comma-separated list, but only when the network is available.
 */
package com.normenia.staff;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.normenia.adapter.ClassTestMarkEntryAdapter;
import com.normenia.data.ClassTestData;
import com.normenia.global.AppController;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnterStudentMarks extends Fragment implements View.OnClickListener {
    @BindView(R.id.lvMarks)
    ListView lvMarks;

    /**
     * Filled from shared preferences in onActivityCreated; each is "" when nothing is stored.
     */
    String studentName, studentId, examId, examName;
    @BindView(R.id.tvName)
    TextView tvName;
    /**
     * Serves as the GET path and as the cache lookup key, so the offline lookup asks for the same
     * path that the online load requested.
     */
    String relative_url = "";
    /**
     * Replaced on every parse; updateMarks reads marks from these same objects, so it sends
     * whatever the list rows have written into them.
     */
    ArrayList<ClassTestData> tests = new ArrayList<>();
    @BindView(R.id.loading)
    ProgressBar loading;
    ClassTestMarkEntryAdapter adapter;
    /**
     * Lives in the list footer, not in the bound layout, so it is found by hand in
     * onActivityCreated.
     */
    Button btSave;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.staff_enter_marks, container, false);
        // Must run before onActivityCreated, which uses tvName, lvMarks and loading.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        studentId = MyFunctions.getSharedPrefs(getActivity(), "selectedStudentId", "");
        studentName = MyFunctions.getSharedPrefs(getActivity(), "selectedStudentName", "");
        examId = MyFunctions.getSharedPrefs(getActivity(), "selectedExamId", "");
        examName = MyFunctions.getSharedPrefs(getActivity(), "selectedExamName", "");
        // For student name A and exam name B the header reads "A -> B".
        tvName.setText(studentName + " -> " + examName);
        // With studentId 12 and examId 3 this gives
        // "getClassTestMarksByStudentId.php?student_id=12&exam_id=3".
        relative_url = "getClassTestMarksByStudentId.php?student_id=" + studentId + "&exam_id=" + examId;
        // Lets the views inside rows take focus, which mark entry needs; otherwise the ListView
        // keeps focus for row selection.
        lvMarks.setItemsCanFocus(true);

        LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footer = li.inflate(R.layout.footer_save_marks, null, false);
        // Added before any adapter is set in setStdDataToListView; before API 19, addFooterView
        // had to precede setAdapter.
        lvMarks.addFooterView(footer);

        btSave = footer.findViewById(R.id.btSave);
        btSave.setOnClickListener(this);


        // With no network and no cache entry, the list stays empty.
        if (MyFunctions.isNetworkAvailable(getActivity())) {
            loadMarksFromServer();
        } else {
            loadMarksFromCache();
        }

    }

    private void loadMarksFromCache() {

        // Only a presence check; when it is null the method returns without any message.
        Object ch = MyFunctions.chechVolleyCacheByUrl(getActivity(), relative_url);
        if (ch != null) {
            try {
                JSONObject res = MyFunctions.getVolleyCacheEntryByUrl(getActivity(), relative_url);
                if (res != null)
                    setStdDataToListView(res);
                else
                    MyFunctions.toastShort(getActivity(), "No Data to Load");
            } catch (NullPointerException e) {
                // A failed cache read gives the same message as an empty entry.
                MyFunctions.toastShort(getActivity(), "No Data to Load");
            }
        }
    }

    /**
     * Expects {"success", "message", "parameters": [{mark_id, mark, subject_id, subject_name,
     * max_marks}]}; every row value is read as a string.
     */
    private void setStdDataToListView(JSONObject res) {
        try {
            boolean success = res.getBoolean("success");
            String message = res.getString("message");
            // Cleared before success is checked, so after a reply with success false a save sends
            // empty lists.
            tests = new ArrayList<>();
            if (success) {
                // A missing key in any row throws JSONException, which leaves tests partly filled
                // and no new adapter set.
                JSONArray results = res.getJSONArray("parameters");
                for (int i = 0; i < results.length(); i++) {
                    JSONObject result = results.getJSONObject(i);
                    ClassTestData test = new ClassTestData();
                    test.setMark_id(result.getString("mark_id"));
                    test.setMarks(result.getString("mark"));
                    test.setSubject_id(result.getString("subject_id"));
                    test.setSubject_name(result.getString("subject_name"));
                    test.setMax_marks(result.getString("max_marks"));

                    tests.add(test);
                }
                adapter = new ClassTestMarkEntryAdapter(getActivity(), tests);
                lvMarks.setAdapter(adapter);

            } else {
                // org.json's getString returns the text "null" for a JSON null, which is why that
                // string is compared here.
                if (!message.equals("null")) {
                    MyFunctions.toastShort(getActivity(), message);
                } else {
                    MyFunctions.toastShort(getActivity(), "No Topic Progress Details found");
                }
            }
        } catch (JSONException e) {
            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
            e.printStackTrace();
        } catch (NullPointerException npe) {
            // Covers the activity going away before the reply arrives.
            npe.printStackTrace();
        }
    }

    private void loadMarksFromServer() {
        // Hidden only in the callbacks; setStdDataToListView catches its own exceptions, so the
        // success path always reaches the hide.
        loading.setVisibility(View.VISIBLE);
        CustomJsonObjRequest request = new CustomJsonObjRequest(com.android.volley.Request.Method.GET,
                getResources().getString(R.string.base_url) + relative_url,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MyFunctions.sop(response.toString());
                setStdDataToListView(response);
                loading.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                MyFunctions.croutonAlert(getActivity(), "Could't Contact the Server");
                loading.setVisibility(View.GONE);
            }
        });
        // Cached so that the offline path in loadMarksFromCache can find this reply later.
        request.setShouldCache(true);
        // Timeout of 500000 ms (500 s), zero retries, backoff multiplier 1.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1f));
        AppController.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btSave:
                // The field being edited keeps its focus on a tap of this button; clearing it lets
                // the field's focus listener store the typed mark first.
                View editing = lvMarks.findFocus();
                if (editing != null) {
                    editing.clearFocus();
                }
                // Offline, the tap does nothing and shows no message.
                if (MyFunctions.isNetworkAvailable(getActivity())) {
                    updateMarks();
                }
                break;
        }
    }

    private void updateMarks() {
        loading.setVisibility(View.VISIBLE);
        // Every value is followed by a comma, the last one included; marks 45 and 38 give
        // "45,38,", and the id lists follow the same row order.
        String marks, markIds, subjectIds;
        marks = markIds = subjectIds = "";
        // If the load never filled tests (no reply, no cache entry, or a reply that failed to
        // parse), the lists go out empty.
        for (int i = 0; i < tests.size(); i++) {
            marks += tests.get(i).getMarks() + ",";
            markIds += tests.get(i).getMark_id() + ",";
            subjectIds += tests.get(i).getSubject_id() + ",";
        }
        Map<String, String> p = new HashMap<>();
        // Both ids fall back to "0" when nothing is stored.
        p.put("user_type_id", MyFunctions.getSharedPrefs(getActivity(), "from_user_type_id", "0"));
        p.put("user_detail_id", MyFunctions.getSharedPrefs(getActivity(), "from_user_id", "0"));
        p.put("marks_csf", marks);
        p.put("marks_ids_csf", markIds);
        p.put("subject_ids_csf", subjectIds);
        p.put("stu_id", studentId);
        p.put("exam_id", examId);
        MyFunctions.sop(p.toString());
        MyFunctions.sop(getResources().getString(R.string.base_url) + "staffClassMarkUpdate.php");
        CustomJsonObjRequest request = new CustomJsonObjRequest(com.android.volley.Request.Method.POST,
                getResources().getString(R.string.base_url) + "staffClassMarkUpdate.php", p,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            boolean success = response.getBoolean("success");
                            String message = response.getString("message");
                            loading.setVisibility(View.GONE);
                            if (success) {
                                MyFunctions.toastShort(getActivity(), message);
                            } else {
                                MyFunctions.croutonAlert(getActivity(), message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            MyFunctions.toastShort(getActivity(), "Bad Response");
                        }
                        loading.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                MyFunctions.croutonAlert(getActivity(), "Could't Contact the Server");
                loading.setVisibility(View.GONE);
            }
        });
        // Not cached, so every save reaches the server.
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1f));
        AppController.getInstance().getRequestQueue().add(request);
    }
}
