/*
 * Shows one student's profile: it works out whose profile to fetch from shared preferences, builds
 * a getStudentProfile.php request path, and fills the text views and a circular photo from the
 * JSON reply. onActivityCreated picks the source, fetching through the shared Volley queue when
 * the network is available and otherwise reading a cached response for the same relative path.
 * Both paths end in setDataToTextView, the only place the detail views are written, so server and
 * cache data display identically.
 */
package com.normenia.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.android.volley.toolbox.ImageLoader;
import com.normenia.global.AppController;
import com.normenia.global.CircularNetworkImageView;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Profile extends Fragment{



    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvClass)
    TextView tvClass;
    @BindView(R.id.tvAdmnNo)
    TextView tvAdmnNo;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.tvNationality)
    TextView tvNationality;
    @BindView(R.id.tvFatherName)
    TextView tvFatherName;
    @BindView(R.id.tvFatherPhoneNo)
    TextView tvFatherPhoneNo;
    @BindView(R.id.tvFatherEmail)
    TextView tvFatherEmail;
    @BindView(R.id.tvMotherName)
    TextView tvMotherName;
    @BindView(R.id.tvMotherPhoneNo)
    TextView tvMotherPhoneNo;
    @BindView(R.id.tvMotherEmail)
    TextView tvMotherEmail;
    @BindView(R.id.tvPermanentAddress)
    TextView tvPermanentAddress;
    @BindView(R.id.tvCommunicationAddress)
    TextView tvCommunicationAddress;
    @BindView(R.id.tvNative)
    TextView tvNative;
    @BindView(R.id.tvMotherTongue)
    TextView tvMotherTongue;
    @BindView(R.id.tvAadharCard)
    TextView tvAadharCard;

    @BindView(R.id.tvSection)
    TextView tvSection;

    @BindView(R.id.loading)
    ProgressBar loading;

    @BindView(R.id.ivPhoto)
    CircularNetworkImageView ivPhoto;

    /**
     * studentId and academicId feed relative_url, which serves both as the request path and as the
     * key loadFromCache looks up.
     */
    String studentId,relative_url,academicId;
    ImageLoader imageLoader;

    public Profile() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.profile, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        imageLoader = AppController.getInstance().getImageLoader();

        ivPhoto.setDefaultImageResId(R.drawable.ic_student_outline);


         // When the stored type id is "4" the logged-in user's own id and name are used; any other
         // value, including the default "2" when nothing is stored, uses the selected student,
         // with "0" and "Student" as defaults.
         if(MyFunctions.getSharedPrefs(getActivity(),"from_user_type_id","2").equals("4")){
            //Student Logged In
            studentId = MyFunctions.getSharedPrefs(getActivity(),"from_user_id","0");
            tvName.setText(MyFunctions.getSharedPrefs(getActivity(),"name","Student"));
        }
         else
        {
            studentId = MyFunctions.getSharedPrefs(getActivity(),"selected_student_id","0");
            tvName.setText(MyFunctions.getSharedPrefs(getActivity(),"selected_student_name","Student"));
        }

        academicId  = MyFunctions.getSharedPrefs(getActivity(),"AcademicId","");


        // Example: studentId "12" and academicId "3" give
        // "getStudentProfile.php?student_id=12&academic_id=3"; an unset academic id leaves
        // academic_id= empty.
        relative_url = "getStudentProfile.php?student_id="+studentId+"&academic_id="+academicId;




        if (MyFunctions.isNetworkAvailable(getActivity())){
            loadFromServer();
        }else{
            loadFromCache();
        }
    }

    private void loadFromCache() {
        // The cache is read only when the lookup returns non-null; otherwise the screen keeps just
        // the name set earlier and shows no message.
        if (MyFunctions.chechVolleyCacheByUrl(getActivity(),relative_url)!=null){
            try {
                setDataToTextView(MyFunctions.getVolleyCacheEntryByUrl(getActivity(),relative_url));
            }catch (NullPointerException e){
                MyFunctions.toastShort(getActivity(),"No Data in Cache");
            }

        }
    }


    private void setDataToTextView(JSONObject response) {
        try {

            // Missing success or message keys throw JSONException, which ends in the "Bad Response
            // From Server" alert without touching any view.
            boolean success = response.getBoolean("success");
            String msg = response.getString("message");

            if(success) {
                JSONArray jArray = response.getJSONArray("parameters");

                String roll_number = "", father_name = "", father_mobile_phone = "", mother_name = "", mother_mobile_numer = "", communication_address = "";

                String standardDescription = "", img_url = "",aadhar_no="",sectionDescription = "";

                // Each array element overwrites the same locals, so with several elements only the
                // last one is displayed; an empty array leaves every label with an empty value and
                // the photo URL as just the base URL.
                for (int i = 0; i < jArray.length(); i++) {

                    JSONObject jObj = jArray.getJSONObject(i);
                    roll_number = jObj.getString("roll_number");
                    father_name = jObj.getString("father_name");
                    father_mobile_phone = jObj.getString("father_mobile_phone");
                    mother_name = jObj.getString("mother_name");
                    mother_mobile_numer = jObj.getString("mother_mobile_number");
                    communication_address = jObj.getString("communication_address");
                    standardDescription = jObj.getString("standard_description");
                    sectionDescription = jObj.getString("section_description");
                    img_url = jObj.getString("image_path");
                    // The Aadhar line is written only when the key exists, so otherwise
                    // tvAadharCard keeps its layout text.
                    if (jObj.has("aadhar_card_no")) {
                        aadhar_no = jObj.getString("aadhar_card_no");
                        tvAadharCard.setText(Html.fromHtml("<b>Aadhar No:</b>  "+aadhar_no));
                    }
                }
                // Spaces in the server path are escaped, for example "photos/a b.jpg" becomes
                // "photos/a%20b.jpg", before it is appended to image_base_url; no other characters
                // are encoded.
                final String imgUrl = getActivity().getResources().getString(R.string.image_base_url) + img_url.replace(" ", "%20");



                ivPhoto.setImageUrl(imgUrl, imageLoader);
                ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The final imgUrl is captured, so tapping the photo opens the same
                        // address full screen.
                        startActivity(new Intent(getActivity(), FullScreenImageView.class).putExtra("image",imgUrl));
                    }
                });
                tvAdmnNo.setText(Html.fromHtml("<b>Roll No:</b> "+roll_number));
                tvFatherName.setText(Html.fromHtml("<b>Father Name:</b> "+father_name));
                tvFatherPhoneNo.setText(Html.fromHtml("<b>Father Ph No:</b> "+father_mobile_phone));
                tvCommunicationAddress.setText(Html.fromHtml("<b>Communication Address:</b> <br/>"+communication_address));
                tvClass.setText(Html.fromHtml("<b>Class: </b>"+standardDescription));
                tvSection.setText(Html.fromHtml("<b>Section: </b>"+sectionDescription));
                tvMotherName.setText(Html.fromHtml("<b>Mother Name:</b> "+mother_name));

            }
            else {
                MyFunctions.croutonAlert(getActivity(),msg);
            }
        } catch (JSONException e) {
            MyFunctions.croutonAlert(getActivity(),"Bad Response From Server");
            e.printStackTrace();
        }catch (NullPointerException ex){
            ex.printStackTrace();
        }
    }

    private void loadFromServer() {
        loading.setVisibility(View.VISIBLE);
        MyFunctions.sop(getResources().getString(R.string.base_url) + relative_url);
        // The full address is base_url plus relative_url, sent as a GET with a null request body.
        CustomJsonObjRequest jsonObjReq = new CustomJsonObjRequest(Request.Method.GET,
                getResources().getString(R.string.base_url) + relative_url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        MyFunctions.sop(response.toString());
                           // Loading is hidden before parsing, so a parse failure still leaves the
                           // progress bar gone.
                           loading.setVisibility(View.GONE);
                            setDataToTextView(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                // A network error shows an alert and hides loading, but does not fall back to the
                // cache.
                MyFunctions.croutonAlert(getActivity(),"Could't Contact the Sever");
                loading.setVisibility(View.GONE);
            }
        });

        // Adding request to request queue
        jsonObjReq.setShouldCache(true);
        // DefaultRetryPolicy takes the timeout in milliseconds, the retry count and the backoff
        // multiplier: 500000 ms with 0 retries means a single attempt that may wait about eight
        // minutes.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(500000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }


}
