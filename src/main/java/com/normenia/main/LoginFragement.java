/*
 * Hosts the sign-in screen: a tab strip over a swipeable pager holding a login page and a
 * forgotten-password page. Views are bound in onCreateView and the pager is filled afterwards in
 * onActivityCreated, so tabLayout and viewPager already exist when setUpViewPager runs.
 */
package com.normenia.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normenia.adapter.CustomPagerAdapter;
import com.futuristicschools.teqidea.R;
import com.google.android.material.tabs.TabLayout;

public class LoginFragement extends Fragment {

    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.viewPager) ViewPager viewPager;

    TextView error;
    EditText username,pass;
    Button submit,btReset;
    String user, name, userTypeId, loginType,apiKey,loginId,userDetailsId;

    @BindView(R.id.IconIv)
    ImageView IconIv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.login, container, false);
        ButterKnife.bind(this,v);
        // The alternate icon is used only when the configured base_url string contains ".teqidea";
        // any other server keeps the icon set in the layout.
        if (getResources().getString(R.string.base_url).contains(".teqidea")){
            IconIv.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.wheaton_icon));
        }
        return v;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewPager();
    }


    private void setUpViewPager() {

        // The child fragment manager ties both pages to this fragment's lifecycle rather than the
        // activity's.
        CustomPagerAdapter pagerAdapter = new CustomPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFrag(new Login(), "LOGIN");
        pagerAdapter.addFrag(new Password(), "PASSWORD?");

        // The adapter is set before setupWithViewPager because the tabs are built from the
        // adapter's page titles, here "LOGIN" and "PASSWORD?".
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }
}
