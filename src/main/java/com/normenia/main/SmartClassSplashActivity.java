/*
 * Shows a splash layout with a progress bar for about two seconds, then opens IStudyActivity and
 * finishes itself so the splash is not left behind it.
 */
package com.normenia.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normenia.global.BaseActivity;
import com.normenia.student.students_new.IStudyActivity;
import com.futuristicschools.teqidea.R;

public class SmartClassSplashActivity extends BaseActivity {


    @BindView(R.id.loading)
    ProgressBar progress;
    String auth_token;
    int REQUEST_QRCODE = 100, QR_CODE_TYPE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_class_splash);
        ButterKnife.bind(this);
        //Define a Thread
        Thread logoTimer = new Thread(){
            @Override
            public void run() {

                try {
                    sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }finally {
                    Intent intent = new Intent(SmartClassSplashActivity.this, IStudyActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        };
        //Start the Thread
        logoTimer.start();

    }

}
