/*
 * Lists admission applications, filtered by the type extra: every application for ALL, only
 * approved ones for ACCEPT and only rejected ones for REJECT. onCreate sets the title, binds a
 * custom tabs service and loads the standards spinner. onResume then fetches the list through the
 * Retrofit API, so the list is fetched again each time the activity resumes. ApproveOrReject posts
 * a decision with Volley and refetches on success, and ViewDetails opens a link in the custom tab
 * prepared by chromeSetUp, whose connection is released in onDestroy.
 */
package com.normenia.management.managment_new;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.normenia.api.response.ManagementAdmissionResponse;
import com.normenia.global.AppController;
import com.normenia.global.BaseActivity;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;
import com.normenia.management.managment_new.management_adapter.ManagementAdmissionAdapter;
import com.futuristicschools.teqidea.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdmissionActivity extends BaseActivity {
    @BindView(R.id.StandardSpinner)
    Spinner StandardSpinner;
    String selectSection;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.back_IMG)
    ImageView backIMG;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.head_inboxNo_TV)
    TextView head_inboxNo_TV;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading)
    ProgressBar loading;
    /**
     * Rows now shown after filtering by type; replaced on each successful, non-empty response.
     */
    List<ManagementAdmissionResponse.ParametersBean> parametersBeans;
 String loginType,userId;
    ArrayList<String> section_id;
    ArrayList<String> purpose_list;
    ArrayList<String> staff_list;
    ArrayList<String> section_description;
    /**
     * Parallel lists filled by setStdDataToSpinner: entry i of standard_id and entry i of
     * standard_description belong to the same standard, and spinner position i indexes both.
     */
    ArrayList<String> standard_description;
    ArrayList<String> standard_id;
    /**
     * Description of the standard last chosen in the spinner.
     */
    String selectStandard;
    String selectedName;
    /**
     * Filter taken from the launching intent: ALL, ACCEPT or REJECT.
     */
    String type;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admission);
        ButterKnife.bind(this);
        MyFunctions.statusbarColor(getWindow(), collapsingToolbar, toolbar, appbar, this);
        type = getIntent().getStringExtra("type");
        Log.d("onCreate", type);
        // Both preferences fall back to fixed defaults when unset. loginType chooses which
        // standards endpoint loadAllStandardsFromServer calls.
        loginType = MyFunctions.getSharedPrefs(this, "loginType", "3");
        userId = MyFunctions.getSharedPrefs(this, "from_user_id", "17");
        // type must be present, because a missing extra makes equals throw here; any other value
        // keeps the layout's own title.
        if(type.equals("ALL")){
            tvToolbarTitle.setText("New Application");
        }else if(type.equals("ACCEPT")){
            tvToolbarTitle.setText("Approved Files");
        }else if (type.equals("REJECT")){
            tvToolbarTitle.setText("Rejected Files");
        }
        backIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(AdmissionActivity.this));
        // Binds the custom tabs service before any link can be opened through ViewDetails.
        chromeSetUp();
    loadAllStandardsFromServer();

    }

    /**
     * Fetches every application and keeps those matching type. Retrofit's callbacks run on the
     * main thread. A null body, which Retrofit gives for an error status, changes nothing on
     * screen except hiding the spinner, and so does a successful but empty list. An unsuccessful
     * response shows its message in a toast.
     */
    public void GetAdmissionList(){
        loading.setVisibility(View.VISIBLE);
        MyFunctions.getApi(AdmissionActivity.this).getAdmissionList().enqueue(new Callback<ManagementAdmissionResponse>() {
            @Override
            public void onResponse(Call<ManagementAdmissionResponse> call, Response<ManagementAdmissionResponse> response) {
                loading.setVisibility(View.GONE);
                ManagementAdmissionResponse managementAdmissionResponse = response.body();
                if (managementAdmissionResponse != null) {
                    if (managementAdmissionResponse.isSuccess()) {
                        if (!managementAdmissionResponse.getParameters().isEmpty()) {
                            // For ACCEPT and REJECT, this list is filled by matching
                            // approve_status exactly: statuses approve, reject, approve with type
                            // ACCEPT give two rows, and the counter shows 2. A type outside the
                            // three leaves it empty, so the list is cleared and the counter reads
                            // 0.
                            parametersBeans = new ArrayList<>();
                            if (type.equals("ALL")) {
                                parametersBeans = managementAdmissionResponse.getParameters();
                                Log.d("onResponse", "ALL");
                            } else if (type.equals("ACCEPT")) {
                                for (int i = 0; i < managementAdmissionResponse.getParameters().size(); i++) {
                                    if (managementAdmissionResponse.getParameters().get(i).getApprove_status().equals("approve")) {
                                        parametersBeans.add(managementAdmissionResponse.getParameters().get(i));
                                        Log.d("onResponse", "approve");
                                    }
                                }

                            } else if (type.equals("REJECT")) {
                                for (int i = 0; i < managementAdmissionResponse.getParameters().size(); i++) {
                                    if (managementAdmissionResponse.getParameters().get(i).getApprove_status().equals("reject")) {
                                        parametersBeans.add(managementAdmissionResponse.getParameters().get(i));
                                        Log.d("onResponse", "reject");

                                    }
                                }

                            }
                            Log.d("parametersBeans", new Gson().toJson(parametersBeans));
                            ManagementAdmissionAdapter adapter = new ManagementAdmissionAdapter(AdmissionActivity.this, parametersBeans);
                            recyclerView.setAdapter(adapter);
                            head_inboxNo_TV.setText(parametersBeans.size() + "");
                        }


                    } else {
                        Toast.makeText(AdmissionActivity.this, managementAdmissionResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<ManagementAdmissionResponse> call, Throwable t) {
                loading.setVisibility(View.GONE);
                Log.d("onFailure", "" + t.getMessage());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on every resume, so the list is refetched after returning
        // from a custom tab too.
        GetAdmissionList();
    }

    @Override
    protected void onDestroy() {
        // Releases the connection bound in chromeSetUp.
        unbindService(mCustomTabsServiceConnection);
        super.onDestroy();
    }



    /**
     * Binds to the custom tabs service of CUSTOM_TAB_PACKAGE_NAME; once connected, the callback
     * warms the browser up and opens a session. The intent below is built right after the bind
     * call and uses whatever session the field holds at that moment.
     */
    private void chromeSetUp() {
        CustomTabsClient.bindCustomTabsService(this, CUSTOM_TAB_PACKAGE_NAME, mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                mClient = client;
                mClient.warmup(0L);
                mCustomTabsSession = mClient.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Clears the client when the service drops; the session and intent already made
                // are kept.
                mClient = null;
            }
        });
        customTabsIntent = new CustomTabsIntent.Builder(mCustomTabsSession)
                .setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setShowTitle(true)
                .build();
    }
    /**
     * Opens path in the prebuilt custom tab, so it relies on chromeSetUp having set
     * customTabsIntent in onCreate.
     */
    public void ViewDetails(String path) {
        customTabsIntent.launchUrl(AdmissionActivity.this, Uri.parse(path));
    }
    CustomTabsClient mClient;
    CustomTabsSession mCustomTabsSession;
    CustomTabsServiceConnection mCustomTabsServiceConnection;
    CustomTabsIntent customTabsIntent;
    /**
     * Package whose custom tabs service chromeSetUp binds.
     */
    public static final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";

    /**
     * Posts the id and admis_type of one application. The three list parameters share names with
     * fields, but they are the caller's lists. On success they are emptied and the list is fetched
     * again. An unsuccessful response only toasts its message, and a network error only hides the
     * spinner.
     */
    public void ApproveOrReject(int id, String admis_type,final ArrayList<String> staff_id,final ArrayList<String> section_id,final ArrayList<String> standard_id) {
        loading.setVisibility(View.VISIBLE);
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("id", "" + id);
        jsonParams.put("admis_type", admis_type);
        CustomJsonObjRequest postRequest = new CustomJsonObjRequest(Request.Method.POST, getResources().getString(R.string.base_url) + "v4/admission_application_approve_reject.php",
                jsonParams,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loading.setVisibility(View.GONE);
                        try {
                            boolean success = response.getBoolean("success");
                            String message = response.getString("message");
                            Log.d("messageApply", message);
                            if (success) {
                                Toast.makeText(AdmissionActivity.this, message, Toast.LENGTH_SHORT).show();
                                staff_id.clear();
                                standard_id.clear();
                                section_id.clear();
                                GetAdmissionList();
                            } else {
                                Toast.makeText(AdmissionActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            MyFunctions.toastShort(AdmissionActivity.this, "Bad Response");
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.setVisibility(View.GONE);
            }
        }
        );
        // Adding request to request queue
        postRequest.setShouldCache(false);
        // Caching is off so this POST is never answered from the cache. The retry count of 0 keeps
        // it from being sent twice, and 500000 ms gives a 500-second timeout.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1));
        AppController.getInstance().getRequestQueue().add(postRequest);
    }

    /**
     * Fills the standards spinner; the progress bar is hidden only after the response is parsed or
     * the request fails.
     */
    private void loadAllStandardsFromServer() {
        loading.setVisibility(View.VISIBLE);
        String url;

        // These five loginType values fetch every standard in the school by login_id. Any other
        // value, including the default set in onCreate, fetches only the standards handled by the
        // staff member in userId.
        if (loginType.equals("4") || loginType.equals("1") || loginType.equals("2") || loginType.equals("6") || loginType.equals("11")) {
            url = getResources().getString(R.string.base_url) + "getAllStandardsInSchool.php?login_id=" + MyFunctions.getSharedPrefs(this, "login_id", "");
        } else {
            url = getResources().getString(R.string.base_url) + "StaffGetHandlingStandards.php?staff_id=" + userId;
        }
        MyFunctions.sop(url);
        CustomJsonObjRequest jsonObjReq = new CustomJsonObjRequest(Request.Method.GET,
                url, null,
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        MyFunctions.sop(response.toString());
                        setStdDataToSpinner(response);
                        loading.setVisibility(View.GONE);
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                loading.setVisibility(View.GONE);
            }
        });
        // Cached, so Volley may answer a later identical request from its cache; it uses the same
        // 500-second, no-retry policy as the other requests.
        jsonObjReq.setShouldCache(true);
        // Adding request to request queue
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1));
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Rebuilds both lists first, so a failed or malformed response leaves them empty. A message
     * equal to the text "null", which getString gives for a JSON null, brings up a fixed alert
     * instead.
     */
    private void setStdDataToSpinner(JSONObject response) {
        standard_description = new ArrayList<String>();
        standard_id = new ArrayList<String>();
        JSONArray parameters = null;
        try {
            boolean success = response.getBoolean("success");
            String message = response.getString("message");
            if (success) {
                parameters = response.getJSONArray("parameters");
                for (int i = 0; i < parameters.length(); i++) {
                    JSONObject object = parameters.getJSONObject(i);
                    standard_id.add(object.getString("standard_id"));
                    standard_description.add(object.getString("standard_description"));
                }
                StandardSpinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_item, standard_description));

                // The Spinner reports its first item as selected once the adapter is set, so
                // selectStandard gets position 0's description without a tap; the chosen id is
                // only logged.
                StandardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        // Position 2 takes standard_id.get(2) and standard_description.get(2),
                        // which are the same standard because both lists were filled in the same
                        // loop.
                        String selectedId = standard_id.get(position);
                        selectStandard = standard_description.get(position);
                        Log.d("sectionidddddssss", "" + selectedId);
                    }

                    public void onNothingSelected(AdapterView<?> parentView) {
                    }

                });

            } else {
                if (!message.equals("null")) {
                    MyFunctions.croutonAlert(this, message);
                } else {
                    MyFunctions.croutonAlert(this, "No Standard data from server");
                }
            }
        } catch (JSONException e) {
            MyFunctions.croutonAlert(this, "Bad Response From Server");
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }




}
