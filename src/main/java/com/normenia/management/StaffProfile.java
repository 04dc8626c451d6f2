/*
 * Shows one staff member's profile: name, photo and details such as code, designation, address and
 * phone. The staff id and name come from shared preferences: the from_user_* entries when the
 * stored user type id is "4", otherwise the selected_staff_* entries. The details are fetched from
 * the server when a network is available and read from the Volley cache otherwise. Both paths end
 * in setDataToTextView, which fills the detail views.
 */
package com.normenia.management;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageLoader;
import com.normenia.global.AppController;
import com.normenia.global.CircularNetworkImageView;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StaffProfile extends Fragment {

    /**
     * The loader shared through AppController; ivPhoto uses it to fetch the photo.
     */
    ImageLoader imageLoader;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvStaffCode)
    TextView tvStaffCode;

    @BindView(R.id.tvDesignation)
    TextView tvDesignation;

    @BindView(R.id.tvQualification)
    TextView tvQualification;

    @BindView(R.id.tvDoj)
    TextView tvDoj;

    @BindView(R.id.tvFatherName)
    TextView tvFatherName;

    @BindView(R.id.tvMotherName)
    TextView tvMotherName;

    @BindView(R.id.tvCommunicationAddress)
    TextView tvCommunicationAddress;

    @BindView(R.id.tvPhoneNo)
    TextView tvPhoneNo;

    @BindView(R.id.ivPhoto)
    CircularNetworkImageView ivPhoto;

    @BindView(R.id.loading)
    ProgressBar loading;

    /**
     * Built once in onActivityCreated from staffId; unlike the attendance report, the address
     * stays fixed for the life of the fragment.
     */
    String relative_url, staffId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers the fragment to take part in the host activity's options menu.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.staff_profile, container, false);

        ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        imageLoader = AppController.getInstance().getImageLoader();

        // Shown while the photo loads, and kept when no photo URL is set.
        ivPhoto.setDefaultImageResId(R.drawable.ic_student_outline);


        // A missing type id defaults to "2", so it falls through to the selected-staff branch.
        if(MyFunctions.getSharedPrefs(getActivity(), "from_user_type_id", "2").equals("4")){
            // This branch sets no photo URL, so the default image stays.
            staffId = MyFunctions.getSharedPrefs(getActivity(), "from_user_id", "0");
            tvName.setText(MyFunctions.getSharedPrefs(getActivity(), "name", "Staff"));

        }else{
            staffId = MyFunctions.getSharedPrefs(getActivity(), "selected_staff_id", "0");
            tvName.setText(MyFunctions.getSharedPrefs(getActivity(), "selected_staff_name", "Student"));
            // Spaces are encoded so the URL is valid, e.g. "a b.jpg" becomes "a%20b.jpg". A
            // missing entry gives an empty URL.
            ivPhoto.setImageUrl(MyFunctions.getSharedPrefs(getActivity(), "selected_staff_image", "").replace(" ", "%20"), imageLoader);
        }

        // A missing id in either branch defaults to "0", giving "staff_id=0".
        relative_url = "viewTeachersProfile.php?staff_id=" + staffId;

        if (MyFunctions.isNetworkAvailable(getActivity())) {
            loadFromServer();
        } else {
            loadFromCache();
        }
    }

    private void loadFromCache() {
        Cache.Entry entry = MyFunctions.chechVolleyCacheByUrl(getActivity(),
                relative_url);

        // With no cached entry nothing happens, and the views keep their layout text.
        if (entry != null) {
            try {
                JSONObject data = MyFunctions.getVolleyCacheEntryByUrl(getActivity(), relative_url);

                setDataToTextView(data);

            } catch (NullPointerException e) {
                MyFunctions.toastShort(getActivity(), "No Data in Cache");
            }
        }
    }

    private void loadFromServer() {
        loading.setVisibility(View.VISIBLE);

        MyFunctions.sop(getResources().getString(R.string.base_url) + relative_url);

        CustomJsonObjRequest jsonObjReq = new CustomJsonObjRequest(Request.Method.GET,
                getResources().getString(R.string.base_url)+ relative_url
                , null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                MyFunctions.sop(response.toString());


                loading.setVisibility(View.GONE);

                // The spinner is cleared before the views are filled; the error path clears it
                // too.
                setDataToTextView(response);

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");
                loading.setVisibility(View.GONE);
            }
        });

        // Keeps the response in Volley's cache so a later offline visit can show it through
        // loadFromCache.
        jsonObjReq.setShouldCache(true);

        // A 500000 ms timeout with 0 retries, which gives a single long attempt.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1.0f));

// Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq);

    }


    /**
     * Each element overwrites all eight detail views, so with several elements the last one wins,
     * and an empty array leaves them unchanged. tvName is never set here and keeps the name from
     * preferences. On failure the server's message is shown as sent.
     */
    private void setDataToTextView(JSONObject response) {
        try {
            boolean success = response.getBoolean("success");
            String message = response.getString("message");

            if (success) {
                JSONArray set = response.getJSONArray("parameters");

                for (int i = 0; i < set.length(); i++) {
                    JSONObject element = set.getJSONObject(i);


                    tvStaffCode.setText("Staff Code: " + element.getString("staff_code"));
                    tvDesignation.setText("Designation: " + element.getString("designation"));
                    tvQualification.setText("Qualification: " + element.getString("qualification"));
                    tvDoj.setText("Date of Joining: " + element.getString("date_of_joining"));
                    tvFatherName.setText("Father Name: " + element.getString("father_name"));
                    tvMotherName.setText("Mother Name: " + element.getString("mother_name"));
                    tvCommunicationAddress.setText("Address: " + element.getString("address"));
                    tvPhoneNo.setText("Phone: " + element.getString("mobile_number"));

                }

            } else {

                MyFunctions.croutonAlert(getActivity(), message);
            }
        } catch (JSONException e) {
            // A missing key or wrong type stops the fill part-way, so some views may already hold
            // new text.
            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
