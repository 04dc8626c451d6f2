/*
 * Fragment that greets the signed-in user by the stored name, shows the stored profile image as a
 * circle, and opens TransportMapActivity from its button. Everything it shows is read from shared
 * preferences when the view is created, so changes made elsewhere appear only after the view is
 * rebuilt.
 */
package com.normenia.Transport;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normenia.global.CircleTransformPicasso;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;
import com.squareup.picasso.Picasso;

public class TransportMapListAllBusesFrag extends Fragment {
    @BindView(R.id.ViewBuses_btn)
    LinearLayout ViewBuses_btn;

    @BindView(R.id.UserNameTv)
    TextView UserNameTv;
    @BindView(R.id.ivStuImage)
    ImageView ivStuImage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.transport_list_all_buses_in_map_laypot, container, false);
        ButterKnife.bind(this, v);

        // Falls back to "Student" when no name is stored. There is no space after the greeting, so
        // a stored name X shows as "Welcome..!X".
        UserNameTv.setText("Welcome..!" + MyFunctions.getSharedPrefs(getActivity(), "name", "Student"));
        String imagePath = MyFunctions.getSharedPrefs(getActivity(), "imagePath", "");
        // With no stored path, Picasso is not called and the view keeps the image the layout gives
        // it. With a path, the placeholder shows until the circular crop loads.
        if (imagePath != null && !imagePath.equals("")) {
            Picasso.with(getActivity()).load(imagePath).transform(new CircleTransformPicasso())
                    .placeholder(R.drawable.stud_male_default).into(ivStuImage);

        }

        ViewBuses_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new map activity.
                startActivity(new Intent(getActivity(), TransportMapActivity.class));

            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }



    @Override
    public void onResume() {
        super.onResume();
        // getActivity() is dereferenced here, which depends on the fragment being attached, as it
        // is during onResume.
        MyFunctions.statusbarColorOnly(getActivity().getWindow(), getActivity());
    }
}
