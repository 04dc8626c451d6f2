/*
 * Lets a user request a password reset by entering an admission number and a phone number on one
 * page of the login tabs. The button listener is attached in onActivityCreated, after ButterKnife
 * has bound the views. A click runs validateFields, then a network check, and only then
 * resetPassword, which sends both trimmed values through the Retrofit API and reports the outcome
 * with toasts while the progress bar is shown.
 */
package com.normenia.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normenia.api.request.ForgotPasswordReq;
import com.normenia.api.response.ForgotPassResp;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Password extends Fragment {


    @BindView(R.id.passreset_TV)
    TextView passresetTV;
    @BindView(R.id.admission_ET)
    EditText admission_ET;
    @BindView(R.id.phone_ET)
    EditText phone_ET;
    @BindView(R.id.sigin_BTN)
    Button siginBTN;
    @BindView(R.id.loading)
    ProgressBar loading;

    public Password() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_password,container,false);
        ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        siginBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation comes first, so an empty field shows its error even when offline;
                // resetPassword is reached only when both checks return true.
                if(validateFields())
                    if (MyFunctions.isNetworkAvailable(getActivity()))
                        resetPassword();


            }
        });
    }

    private void resetPassword() {
        // The progress bar is hidden again in both onResponse and onFailure, so every finished
        // call clears it.
        loading.setVisibility(View.VISIBLE);

        // Both values are trimmed before sending, as validateFields checks them.
        MyFunctions.getApi(getActivity()).forgotPassword(new ForgotPasswordReq(admission_ET.getText().toString().trim(),phone_ET.getText().toString().trim())).enqueue(new Callback<ForgotPassResp>() {
            @Override
            public void onResponse(Call<ForgotPassResp> call, Response<ForgotPassResp> response) {
                loading.setVisibility(View.GONE);
                ForgotPassResp passResp = response.body();
                // A null body, as Retrofit gives for an unsuccessful HTTP status, only hides the
                // progress bar and shows no message.
                if (passResp!=null){
                    if (passResp.isSuccess()){
                        // On success the email is read from the response's parameters and shown in
                        // a long toast; a false success flag shows the server's message in a short
                        // toast instead.
                        MyFunctions.toastLong(getActivity(),"Email to rest password has been sent to "+passResp.getParameters().getEmail());
                    }else{
                        MyFunctions.toastShort(getActivity(),passResp.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ForgotPassResp> call, Throwable t) {
                loading.setVisibility(View.GONE);
                // Network or conversion failures show the throwable's own message directly to the
                // user.
                MyFunctions.toastShort(getActivity(),t.getMessage());
            }
        });
    }

    /**
     * Checks the admission field first and stops there, so only one error shows at a time;
     * whitespace-only input counts as empty.
     */
    public boolean validateFields()
    {
        if(admission_ET.getText().toString().trim().equals(""))
        {
            admission_ET.setError("Admission No Cannot be empty");
            return false;
        }
        else if(phone_ET.getText().toString().trim().equals(""))
        {
            phone_ET.setError("Phone Cannot be empty");
            return false;
        }
        else
            return true;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
