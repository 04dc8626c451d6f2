/*
 * Shows the splash layout for about a second, then routes by two shared-preference flags: the
 * tutorial until isTutorialHide is 1, otherwise NewDashboard when isLogin is 1 or FirstActivity
 * when it is not.
 */
package com.normenia.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.normenia.common.NewDashboard;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

public class SplashScreen extends Activity {

	@Override
	protected void onPause() {
		super.onPause();
		// Finishing on pause drops the splash from the back stack once the next screen covers it.
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		try {
			setContentView(R.layout.splash);

			Thread timerThread = new Thread() {
				@Override
				public void run() {
					try {
						sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();

					} finally {
						// The routing sits in finally, so an interrupted sleep still moves on.
						if (MyFunctions.getSharedPrefs(SplashScreen.this, "isTutorialHide", 0) == 1) {
							if (MyFunctions.getSharedPrefs(SplashScreen.this, "isLogin", 0) == 1) {
								Intent mainIntent = new Intent(SplashScreen.this,NewDashboard.class);
								startActivity(mainIntent);
							} else {
								Intent mainIntent = new Intent(SplashScreen.this,FirstActivity.class);
								startActivity(mainIntent);
							}
							
						} else {
							Intent mainIntent = new Intent(SplashScreen.this,Tutorial.class);
							startActivity(mainIntent);
						}
					}
				}
			};
			timerThread.start();
		} catch (OutOfMemoryError e) {
			Intent intent = new Intent(this, FirstActivity.class);
			startActivity(intent);
		}
	}
}
