/*
 * Fetches the signed-in user's I-Study subject list once in onCreate and shows each entry as a
 * single text row. The request carries the user id stored under from_user_id. If the reply fails
 * or isn't marked successful, the list stays empty and tvMessage says why.
 */
package com.normenia.student.students_new;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.futuristicschools.teqidea.R;
import com.normenia.api.request.IStudyRequest;
import com.normenia.api.response.IStudyResponse;
import com.normenia.global.BaseActivity;
import com.normenia.global.MyFunctions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The smart class (I-Study): the signed-in student's subjects.
 */
public class IStudyActivity extends BaseActivity {

    ListView lvSubjects;
    TextView tvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_istudy);
        lvSubjects = findViewById(R.id.lvSubjects);
        tvMessage = findViewById(R.id.tvMessage);
        // The request is built from the stored user id alone.
        IStudyRequest request = new IStudyRequest(MyFunctions.getSharedPrefs(this, "from_user_id", ""));
        MyFunctions.getApi(this).getIStudyListDetails(request).enqueue(new Callback<IStudyResponse>() {
            @Override
            public void onResponse(Call<IStudyResponse> call, Response<IStudyResponse> response) {
                IStudyResponse res = response.body();
                if (res != null && res.isSuccess()) {
                    // ArrayAdapter writes each item's toString() into the one TextView of
                    // simple_list_item_1, so that method decides the row text.
                    lvSubjects.setAdapter(new ArrayAdapter<>(IStudyActivity.this, android.R.layout.simple_list_item_1,
                            res.getParameters()));
                } else {
                    // A null body (error status or unreadable reply) gives Bad Response; otherwise
                    // the server's message is shown.
                    tvMessage.setText(res == null ? "Bad Response" : res.getMessage());
                }
            }

            @Override
            public void onFailure(Call<IStudyResponse> call, Throwable t) {
                // No reply or an unconvertible one leaves the list empty.
                tvMessage.setText("Could't Contact the Sever");
            }
        });
    }
}
