/*
 * Shows a list of news items in a RecyclerView on a collapsing-toolbar screen. On creation it
 * binds the views and styles the bars. When the network is up it calls getNewsFeeds, which queries
 * the news endpoint through a Retrofit callback. That call either installs a fresh NewsAdapter and
 * shows the item count in newsnoTV, or reveals the inline error panel, whose button goes back.
 * Pull-to-refresh reruns the same request. A second, Volley-based path (loadNewsFromServer, then
 * setDataToListView) fills four parallel string lists, which onItemClick reads by position to
 * store the chosen item in shared preferences before opening NewsDetailsActivity.
 */
package com.normenia.events;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.normenia.api.response.NewsResponse;
import com.normenia.global.AppController;
import com.normenia.global.BaseActivity;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;
import com.normenia.news.NewsAdapter;
import com.futuristicschools.teqidea.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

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

public class News extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    Activity activity;

    @BindView(R.id.back_IMG)
    ImageView backIMG;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.SwipeToRefresh)
    SwipeRefreshLayout SwipeToRefresh;
    ListView newslist;

    NewsAdapter myAdapter;
    /**
     * Parallel lists: index i in heading, description, news_id and date describes the same item,
     * because setDataToListView appends to all four together; they stay null until
     * loadNewsFromServer gets a response with toBeRefreshed set to true.
     */
    ArrayList<String> heading;
    ArrayList<String> description;
    @BindView(R.id.newspaper_IMG)
    ImageView newspaperIMG;
    @BindView(R.id.newspaper_LL)
    LinearLayout newspaperLL;
    ArrayList<String> news_id;
    ArrayList<String> date;
    @BindView(R.id.newsno_TV)
    TextView newsnoTV;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.errorDialog_LL)
    LinearLayout errorDialogLL;
    @BindView(R.id.head_text_dialog)
    TextView headTextDialog;
    @BindView(R.id.subhead_text_dialog)
    TextView subheadTextDialog;
    @BindView(R.id.btn_dialog)
    Button btnDialog;
    @BindView(R.id.success_img)
    ImageView successImg;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * Items backing the adapter; the Retrofit response replaces this list wholesale instead of
     * appending to it, so each load shows only what the latest response returned.
     */
    List<NewsResponse.ParametersBean> listofnews = new ArrayList<>();
    NewsResponse.ParametersBean newsresponse;
    LinearLayoutManager linearLayoutManager;

    int count = 0;
    int MAX_SCROLLING_LIMIT = 10;
    /**
     * Copied from loadNewsFromServer's argument so the asynchronous Volley listener can tell
     * whether to reset the parallel lists before parsing.
     */
    boolean m_toBeRefreshed;
    boolean isAlreadyLoading = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);

        MyFunctions.statusbarColor(getWindow(), collapsingToolbar, toolbar, appbar, this);
        tvToolbarTitle.setText(getString(R.string.news));

        // The adapter built here is not attached; the RecyclerView only gets an adapter once a
        // successful response arrives with at least one item.
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        myAdapter = new NewsAdapter(this, listofnews, R.drawable.news_icon);


        backIMG.setOnClickListener(this);


        SwipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                getNewsFeeds();
                // This runs right after the request is queued, not when it completes, so the swipe
                // spinner disappears at once and the loading ProgressBar shown by getNewsFeeds
                // marks the pending request instead.
                SwipeToRefresh.setRefreshing(false);
            }
        });


        // Without a network no request is made, and the list stays empty until the user pulls to
        // refresh.
        if (MyFunctions.isNetworkAvailable(this)) {
            getNewsFeeds();
        }
    }

    /**
     * Queues an asynchronous Retrofit call. The loading bar and tvEmpty are shown first and both
     * are hidden when any HTTP response arrives; a transport failure hides only the loading bar
     * and shows a toast.
     */
    private void getNewsFeeds() {
        loading.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.VISIBLE);
        MyFunctions.getApi(News.this).getNewsFeeds(MyFunctions.md5("YOUR_API_KEY")).enqueue(new Callback<NewsResponse>() {
            @Override
            public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                News.this.loading.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.GONE);
                NewsResponse newsResponse = response.body();

                // Retrofit yields a null body for non-2xx responses, so such a response is dropped
                // after the indicators are hidden, with no error panel.
                if (newsResponse == null)
                    return;
                if (newsResponse.isSuccess()) {
                    errorDialogLL.setVisibility(View.GONE);
                    // A successful response with a missing or empty parameter list is handled like
                    // a failure: the error panel shows the server's message.
                    if (newsResponse.getParameters() != null && newsResponse.getParameters().size() > 0) {
                        listofnews = newsResponse.getParameters();

                        // A new adapter wraps the returned list each time, so the view always
                        // mirrors listofnews after the reassignment above; for example, 7 items
                        // set newsnoTV to "7".
                        myAdapter = new NewsAdapter(News.this, listofnews, R.drawable.news_icon);
                        recyclerView.setAdapter(myAdapter);
                        newsnoTV.setText("" + listofnews.size());
                    } else {

                        errorDialogLL.setVisibility(View.VISIBLE);
                        // The panel's button leaves the screen, since there is nothing to show.
                        btnDialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                News.this.onBackPressed();
                            }
                        });

                        headTextDialog.setText("News");
                        subheadTextDialog.setText(newsResponse.getMessage());

                    }

                } else {
                    // Same error panel as the empty-list case, but reached when the server reports
                    // success as false.
                    errorDialogLL.setVisibility(View.VISIBLE);
                    btnDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            News.this.onBackPressed();
                        }
                    });

                    headTextDialog.setText("News");
                    subheadTextDialog.setText(newsResponse.getMessage());

                }
            }

            @Override
            public void onFailure(Call<NewsResponse> call, Throwable t) {
                News.this.loading.setVisibility(View.GONE);
                MyFunctions.toastShort(News.this,"Could't Contact the Server");
            }
        });
    }

    /**
     * Builds a modal, non-cancelable dialog from success_dialog. The cross only dismisses it,
     * while the main button leaves the activity. The child views are looked up after
     * setContentView, because they exist only once the layout is inflated.
     */
    private void successDialog(String message) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.success_dialog);
        TextView headText = dialog.findViewById(R.id.head_text_dialog);
        TextView subheadText = dialog.findViewById(R.id.subhead_text_dialog);
        Button button = dialog.findViewById(R.id.btn_dialog);
        ImageView cross = dialog.findViewById(R.id.close_dialog);
        ImageView successImg = dialog.findViewById(R.id.success_img);
        successImg.setImageResource(R.drawable.news_icn);
        dialog.show();

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                News.this.onBackPressed();
            }
        });

        headText.setText("News");
        subheadText.setText(message);
    }


    // Loads news starting at startCount from the list endpoint
    public void loadNewsFromServer(int startCount, boolean toBeRefreshed) {


        m_toBeRefreshed = toBeRefreshed;
        Map<String, String> params = new HashMap<String, String>();

        // Volley form parameters are strings, so the offset is sent as decimal text; for example,
        // 20 becomes "20".
        params.put("startCount", startCount + "");

        MyFunctions.sop(params.toString());
        MyFunctions.sop(getResources().getString(R.string.base_url) + "SchoolNewsFeedsList.php");
        CustomJsonObjRequest jsonObjReq = new CustomJsonObjRequest(
                Request.Method.POST,
                getResources().getString(R.string.base_url) + "SchoolNewsFeedsList.php",
                params,
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        // A refresh replaces the parallel lists with empty ones before parsing;
                        // otherwise the new rows are appended after the existing ones.
                        if (m_toBeRefreshed) {
                            heading = new ArrayList<String>();
                            description = new ArrayList<String>();
                            news_id = new ArrayList<String>();
                            date = new ArrayList<String>();
                        }
                        setDataToListView(response);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.d("volley", "Error: " + error.getMessage());
                        MyFunctions.croutonAlert(News.this, "Could't Contact the Sever");
                    }
                });


        // Only refresh requests are allowed into Volley's response cache.
        if (toBeRefreshed)
            jsonObjReq.setShouldCache(true);
        else
            jsonObjReq.setShouldCache(false);

        // A 500000 ms timeout with a retry count of 0, so a slow POST fails once instead of being
        // sent again.
        int socketTimeout = 500000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }



    /**
     * Parses the Volley JSON. When "success" is true, each object in "parameters" adds its title,
     * its description with "..." appended, its id and its updated date to the four lists at the
     * same index. A missing key throws JSONException and shows an alert, keeping any rows added
     * before it. A NullPointerException, raised when the lists were never created, is only logged.
     */
    private void setDataToListView(JSONObject response) {

        try {
            boolean success = response.getBoolean("success");
            if (success) {
                JSONArray parameters = response.getJSONArray("parameters");
                JSONObject jsonObject;

                for (int i = 0; i < parameters.length(); i++) {
                    jsonObject = parameters.getJSONObject(i);
                    heading.add(jsonObject.getString("news_title"));
                    description.add(jsonObject.getString("news_description") + "...");
                    news_id.add(jsonObject.getString("news_id"));
                    date.add(jsonObject.getString("updated_date"));
                }

                myAdapter = new NewsAdapter(this, listofnews, R.drawable.news_icon);
                recyclerView.setAdapter(myAdapter);

                // After a refresh the adapter is brand new, so no change notification is sent;
                // after an append, one is.
                if (!m_toBeRefreshed)
                    myAdapter.notifyDataSetChanged();

            }


        } catch (JSONException e) {
            MyFunctions.croutonAlert(this, "Bad Response From Server");
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();

        }


    }

    /**
     * Passes the chosen item to the detail screen through shared preferences, reading the same
     * index from all four parallel lists, so they must have equal lengths.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MyFunctions.setSharedPrefs(this, "selectedHeading", heading.get(position));
        MyFunctions.setSharedPrefs(this, "selectedDescription", description.get(position));
        MyFunctions.setSharedPrefs(this, "selectedDate", date.get(position));
        MyFunctions.setSharedPrefs(this, "selectedNewsId", news_id.get(position));
        startActivity(new Intent(this, NewsDetailsActivity.class));
    }

    @Override
    public void onClick(View view) {
        // Only the back image is handled; any other clicked view falls through and does nothing.
        switch (view.getId()) {
            case R.id.back_IMG:
                super.onBackPressed();
                break;
        }
    }
}
