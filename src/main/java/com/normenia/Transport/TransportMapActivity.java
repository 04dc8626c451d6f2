/*
 * Shows every bus the server reports as a marker on a Google map. onCreate places a new
 * SupportMapFragment into the map container and asks for the map asynchronously. Only when
 * onMapReady has stored the GoogleMap does busDetails send the Retrofit request, so the map field
 * is already set when markers are added. The response loop drops a pin for each bus that has a
 * latitude and moves the camera to it, so the view ends on the last valid bus. A progress bar
 * shows while the request is in flight and is hidden in both callbacks.
 */
package com.normenia.Transport;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normenia.api.request.TransportListAllBusesRequest;
import com.normenia.api.response.TransportListAllBusesResponse;
import com.normenia.global.BaseActivity;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportMapActivity extends BaseActivity {
    @BindView(R.id.map_container)
    LinearLayout mapContainer;

    @BindView(R.id.cancel_Iv)
    ImageView cancel_Iv;

    FragmentManager fm;
    SupportMapFragment fragment;
    @BindView(R.id.loading)
    ProgressBar loading;
    /**
     * Set only in onMapReady, and busDetails is started from that callback, so the response
     * handler can use it without a null check.
     */
    GoogleMap map;
    /**
     * These values are read from shared preferences each time busDetails runs, not at creation, so
     * they hold whatever the preferences contain when the map becomes ready.
     */
    String User_id;
    String user_type_id, auth_token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_map);
        ButterKnife.bind(this);

        fm = getSupportFragmentManager();
        fragment = (SupportMapFragment) fm.findFragmentById(R.id.map_container);
        // The committed fragment is this new instance, so getMapAsync in maps() registers on the
        // fragment actually placed in the container.
        fragment = SupportMapFragment.newInstance();
        fm.beginTransaction().replace(R.id.map_container, fragment).commit();

        // maps() can run straight after commit() because getMapAsync only registers a callback;
        // the map itself is delivered later.
        maps();

        cancel_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon behaves like the system back key.
                onBackPressed();
            }
        });
    }

    public void maps() {//The Main  method to call google maps
        fragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;

                busDetails();
            }
        });
    }

    private void busDetails() {
        loading.setVisibility(View.VISIBLE);
        User_id = MyFunctions.getSharedPrefs(this, "from_user_id", "");
        user_type_id = MyFunctions.getSharedPrefs(this, "from_user_type_id", "0");
        // The token is the MD5 of a fixed prefix followed by the user id and then the type id. For
        // user id 15 and type 4, the hashed input ends in "154", so changing the order or the
        // prefix changes every token.
        auth_token = MyFunctions.md5("AUTH_SALT_PLACEHOLDER" + User_id + user_type_id);
        TransportListAllBusesRequest transportListAllBusesRequest = new TransportListAllBusesRequest(auth_token, User_id, user_type_id);
        Call<TransportListAllBusesResponse> call = MyFunctions.getApi(this).getListOfBuses(transportListAllBusesRequest);
        call.enqueue(new Callback<TransportListAllBusesResponse>() {
            @Override
            public void onResponse(Call<TransportListAllBusesResponse> call, Response<TransportListAllBusesResponse> response) {
                // Hidden before the body is checked, so it also disappears when the body is empty
                // or reports failure.
                loading.setVisibility(View.GONE);
                TransportListAllBusesResponse transportListAllBusesResponse = response.body();
                    if (transportListAllBusesResponse != null && transportListAllBusesResponse.isSuccess()) {

                        // The parameters list is fetched again on each access. An empty list adds
                        // no markers and leaves the camera where it was.
                        for (int i = 0; i < transportListAllBusesResponse.getParameters().size(); i++) {
                          try {
                            // A bus with an empty latitude is skipped. One with a latitude but a
                            // blank longitude still reaches parseDouble and is caught below.
                            if (!transportListAllBusesResponse.getParameters().get(i).getLatitude().equalsIgnoreCase("")) {
                                Log.d("onResponse", transportListAllBusesResponse.getParameters().get(i).getBus_name());
                                LatLng latLng = new LatLng(Double.parseDouble(transportListAllBusesResponse.getParameters().
                                        get(i).getLatitude()), Double.parseDouble(transportListAllBusesResponse.getParameters().
                                        get(i).getLongitude()));
                                MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(transportListAllBusesResponse.getParameters().
                                        get(i).getBus_name());
                                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.picker_bus));
                                map.addMarker(markerOptions);
                                // The camera moves after every added marker at zoom 12. With three
                                // valid buses, it ends centred on the third.
                                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0f));
                            }
                          } catch (NumberFormatException ex) {
                              // An unparsable coordinate skips only that bus, and the loop goes on
                              // to the next one.
                              ex.printStackTrace();
                          }
                        }
                    }


            }

            @Override
            public void onFailure(Call<TransportListAllBusesResponse> call, Throwable t) {
                // On a network or conversion failure, the progress bar is hidden and the error is
                // logged. No marker is drawn and the request is not retried.
                loading.setVisibility(View.GONE);
                Log.d("onFailure", t.getMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar colour is applied again on every resume, not only at creation.
        MyFunctions.statusbarColorOnly(getWindow(), this);
    }
}
