/*
 * Shows the signed-in user's fee schedule and lets them pay one term. onCreate reads the user id
 * from shared preferences and fills lvSchedule. A tap on a row stores that term in term and loads
 * its payable heads and refunds into the two RecyclerViews. Pay is made visible only when those
 * details arrive, and pay() reads term, so paying follows a tap. pay() asks the server to start a
 * transaction and hands the reply to MpsdkManager. onActivityResult reports how the payment screen
 * ended.
 */
package com.normenia.student.students_new;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.futuristicschools.teqidea.R;
import com.normenia.adapter.FeeScheduleListAdapter;
import com.normenia.adapter.PayableFeesDetailsAdapter;
import com.normenia.adapter.RefundAdapter;
import com.normenia.api.response.InitializePaymentResponse;
import com.normenia.data.PaymentScheduleDetailsResponse;
import com.normenia.data.PaymentScheduleResponse;
import com.normenia.global.BaseActivity;
import com.normenia.global.Constants;
import com.normenia.global.MyFunctions;
import com.normenia.mpsdkPayment.MpsdkManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in student's fees: the payment schedule; a tap on a term shows its payable heads and
 * refunds; Pay starts a transaction for that term and opens the payment screen, whose answer is shown.
 */
public class FeesDetailsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * onActivityResult reacts only to results that come back with this request code; it ignores
     * all others.
     */
    public static final int MPSDK_REQUEST_CODE = 101;
    ListView lvSchedule;
    TextView tvMessage;
    RecyclerView rvDetails, rvRefunds;
    Button btPay;
    /**
     * Read once in onCreate and sent with every request this screen makes: schedule, details and
     * transaction.
     */
    String studentId;
    /**
     * The term the user tapped last; pay() takes its id, amount and title, so a later tap changes
     * what Pay pays for.
     */
    PaymentScheduleResponse.ParametersEntity term;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fees_details);
        lvSchedule = findViewById(R.id.lvSchedule);
        tvMessage = findViewById(R.id.tvMessage);
        rvDetails = findViewById(R.id.rvDetails);
        rvRefunds = findViewById(R.id.rvRefunds);
        btPay = findViewById(R.id.btPay);
        rvDetails.setLayoutManager(new LinearLayoutManager(this));
        rvRefunds.setLayoutManager(new LinearLayoutManager(this));
        lvSchedule.setOnItemClickListener(this);
        btPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        // The same shared-preferences key that the sign-in session fills with the user's id.
        studentId = MyFunctions.getSharedPrefs(this, "from_user_id", "");
        // The callback runs on reply; only a reply whose success flag is set fills the list,
        // anything else leaves it empty and writes to tvMessage.
        MyFunctions.getApi(this).getPaymentSchedule(studentId).enqueue(new Callback<PaymentScheduleResponse>() {
            @Override
            public void onResponse(Call<PaymentScheduleResponse> call, Response<PaymentScheduleResponse> response) {
                PaymentScheduleResponse res = response.body();
                if (res != null && res.isSuccess()) {
                    lvSchedule.setAdapter(new FeeScheduleListAdapter(FeesDetailsActivity.this, res.getParameters()));
                } else {
                    // Retrofit gives a null body for an error status or an unreadable reply, which
                    // shows Bad Response; otherwise the server's own message is shown.
                    tvMessage.setText(res == null ? "Bad Response" : res.getMessage());
                }
            }

            @Override
            public void onFailure(Call<PaymentScheduleResponse> call, Throwable t) {
                // Reached when no reply could be had or it couldn't be converted, so nothing on
                // screen changes but the message.
                tvMessage.setText("Could't Contact the Sever");
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored before the request, so Pay uses this term even if its details never load.
        term = (PaymentScheduleResponse.ParametersEntity) parent.getItemAtPosition(position);
        // The term's title fills the message line while its details load; an error message
        // replaces it.
        tvMessage.setText(term.getPaymentScheduleTitle());
        MyFunctions.getApi(this).getPaymentScheduleDetails(studentId, term.getFees_payment_schedule_id())
                .enqueue(new Callback<PaymentScheduleDetailsResponse>() {
                    @Override
                    public void onResponse(Call<PaymentScheduleDetailsResponse> call, Response<PaymentScheduleDetailsResponse> response) {
                        PaymentScheduleDetailsResponse res = response.body();
                        if (res != null && res.isSuccess()) {
                            // New adapters replace the old ones on each successful tap, so the
                            // lists always show the latest term only.
                            rvDetails.setAdapter(new PayableFeesDetailsAdapter(FeesDetailsActivity.this, res.getParameters()));
                            rvRefunds.setAdapter(new RefundAdapter(res.getRefunds(), FeesDetailsActivity.this));
                            // Pay is offered only once a term's details have loaded successfully.
                            btPay.setVisibility(View.VISIBLE);
                        } else {
                            tvMessage.setText(res == null ? "Bad Response" : res.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<PaymentScheduleDetailsResponse> call, Throwable t) {
                        tvMessage.setText("Could't Contact the Sever");
                    }
                });
    }

    private void pay() {
        // The schedule id goes into the request twice and into the hash as text.
        String scheduleId = String.valueOf(term.getFees_payment_schedule_id());
        // The last argument is an MD5 of the salt, student id and schedule id joined in that
        // order: student "1" and schedule 7 hash SALT followed by "17". The two "0" values and the
        // OS type id also travel as strings.
        MyFunctions.getApi(this).initializeTransaction(studentId, scheduleId, scheduleId, term.getAmount(), "0", "0",
                term.getPaymentScheduleTitle(), String.valueOf(Constants.OS_TYPE_ID), MyFunctions.getUniqueID(this),
                MyFunctions.md5(Constants.SALT + studentId + scheduleId)).enqueue(new Callback<InitializePaymentResponse>() {
            @Override
            public void onResponse(Call<InitializePaymentResponse> call, Response<InitializePaymentResponse> response) {
                InitializePaymentResponse res = response.body();
                if (res != null && res.isSuccess()) {
                    // MpsdkManager opens the payment screen with the transaction's parameters; its
                    // result is read in onActivityResult.
                    new MpsdkManager(FeesDetailsActivity.this).payment(res.getParameters());
                } else {
                    // A refused transaction leaves the payment screen unopened and shows why.
                    tvMessage.setText(res == null ? "Bad Response" : res.getMessage());
                }
            }

            @Override
            public void onFailure(Call<InitializePaymentResponse> call, Throwable t) {
                tvMessage.setText("Could't Contact the Sever");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MPSDK_REQUEST_CODE) {
            // RESULT_OK only means the payment screen finished normally, so the text says the fee
            // still awaits the school's confirmation.
            tvMessage.setText(resultCode == RESULT_OK ? "Payment sent; it shows as paid once the school confirms it"
                    : "Payment not completed");
        }
    }
}
