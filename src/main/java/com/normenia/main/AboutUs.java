/*
 * Shows the app's version and the school's contact details, and turns the mail, phone and website
 * lines into links. onCreate binds the views, sets up the click handlers and reads the installed
 * version name. When a network is available, it starts an asynchronous Retrofit request for the
 * school details. On a usable reply, the callback fills the four contact TextViews from the first
 * returned entry. onClick builds its web, mail or dial intent from whatever text those views show
 * at the moment of the tap, so before a reply arrives it uses the layout's own text.
 */
package com.normenia.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normenia.data.SchoolDetailsResponse;
import com.normenia.global.BaseActivity;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class AboutUs extends BaseActivity
        implements
        android.view.View.OnClickListener {


    @BindView(R.id.tvVersionNumber)         TextView tvVersionNumber;
    @BindView(R.id.tvAddress)               TextView tvAddress;
    @BindView(R.id.tvSchoolMail)            TextView tvSchoolMail;
    @BindView(R.id.tvSchoolPhoneNumber)     TextView tvSchoolPhoneNumber;
    @BindView(R.id.tvSchooolWebsite)        TextView tvSchooolWebsite;

    @BindView(R.id.loading)                 ProgressBar loading;

    /**
     * Replaced as a whole by the response list; only element 0 is ever read.
     */
    List<SchoolDetailsResponse.Parameter> detailsArray = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
        // Must run after setContentView, because the binding looks the views up in the window's
        // decor view; earlier, the required lookups would throw.
        ButterKnife.bind(this);
        MyFunctions.changeActionBarColor(this);

        tvSchooolWebsite.setOnClickListener(this);
        tvSchoolMail.setOnClickListener(this);
        tvSchoolPhoneNumber.setOnClickListener(this);

        // setPaintFlags sets the whole flag set to underline, so only the mail and website lines
        // look like links; the phone line stays plain.
        tvSchoolMail.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvSchooolWebsite.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        try {
            // Flags 0 ask only for basic package info; the name-not-found case falls through to
            // the "Version UNKNOWN" label.
            String versionName = getBaseContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(),0).versionName;
            tvVersionNumber.setText("Version "+versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tvVersionNumber.setText("Version UNKNOWN");
        }

        // With no network, no request is made and the spinner is never shown, so the contact views
        // keep their layout text.
        if(MyFunctions.isNetworkAvailable(this)){
            getSchoolDetails();
        }

    }

    private void getSchoolDetails() {
        loading.setVisibility(View.VISIBLE);
        // enqueue returns at once; Retrofit on Android delivers the callbacks on the main thread,
        // so they may touch the views directly.
        Call<SchoolDetailsResponse> call = MyFunctions.getApi(getApplicationContext()).getSchoolDetails();
        call.enqueue(new Callback<SchoolDetailsResponse>() {
            @Override
            public void onResponse(Call<SchoolDetailsResponse> call, Response<SchoolDetailsResponse> response) {
                loading.setVisibility(View.GONE);
                // Requires a body, a true success flag and a non-empty list; any other reply only
                // hides the spinner.
                if(response.body() != null && response.body().getSuccess() && response.body().getParameters() != null && !response.body().getParameters().isEmpty()){
                    detailsArray = response.body().getParameters();
                    // Breaks the address after each comma, for example "12 Main Rd, City" becomes
                    // "12 Main Rd," and " City" on two lines.
                    tvAddress.setText(detailsArray.get(0).getAddress().replace(",",",\n"));
                    tvSchoolMail.setText(detailsArray.get(0).getEmailId());
                    tvSchoolPhoneNumber.setText(detailsArray.get(0).getPhoneNumber());
                    tvSchooolWebsite.setText(detailsArray.get(0).getWebsiteAddress());
                }
            }

            @Override
            public void onFailure(Call<SchoolDetailsResponse> call, Throwable t) {
                loading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow acts like the back key, but the item still falls through to the
        // superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvSchooolWebsite:
                try {
                    Intent websiteIntent = new Intent(Intent.ACTION_VIEW);
                    // The URI is parsed from the displayed text, so an address without a scheme
                    // may find no handler; any exception here ends in a toast.
                    websiteIntent.setData(Uri.parse(tvSchooolWebsite.getText().toString()));
                    startActivity(websiteIntent);
                } catch (Exception e) {
                    MyFunctions.toastShort(this, "No application to open this..");
                }
                break;
            case R.id.tvSchoolMail:
                // fromParts puts the address into the mailto URI as its scheme-specific part; the
                // chooser lets the user pick a mail app each time.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto",tvSchoolMail.getText().toString(), null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "School Mobile App reg.");
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
                break;
            case R.id.tvSchoolPhoneNumber:
                try {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is involved.
                    callIntent.setData(Uri.parse("tel:" + tvSchoolPhoneNumber.getText().toString()));
                    startActivity(callIntent);
                } catch (ActivityNotFoundException activityException) {
                    Toast.makeText(AboutUs.this,"No Application to Make Calls",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
