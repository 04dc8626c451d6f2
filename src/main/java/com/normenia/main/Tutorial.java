/*
 * Pages through four tutorial images in a ViewPager, each loaded by Picasso into a freshly
 * inflated page, and on the Next button asks whether to show the tutorial again. Choosing no
 * stores isTutorialHide = 1, which the splash screen reads to skip this screen; both answers then
 * open FirstActivity. Like the splash, the activity finishes itself on pause, so it does not stay
 * on the back stack.
 */
package com.normenia.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;
import com.squareup.picasso.Picasso;

public class Tutorial extends AppCompatActivity implements View.OnClickListener {

	@BindView(R.id.btNext)
	TextView btNext;

	@BindView(R.id.viewPager)
	ViewPager viewPager;

	int[] imageId;
	int i = 0;
	ImageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tutorial);
		ButterKnife.bind(this);

		adapter = new ImageAdapter(this);
		viewPager.setAdapter(adapter);

		btNext.setOnClickListener(this);
	}

	/**
	 * Creates each page on demand; the page count comes from imageId's length, so its four entries
	 * are both the pages and the valid positions for instantiateItem.
	 */
	public class ImageAdapter extends PagerAdapter {
		Context context;

		int[] imageId = new int[]{R.drawable.tutorial_screen_1,
				R.drawable.tutorial_screen_2, R.drawable.tutorial_screen_3,
				R.drawable.tutorial_screen_4};
		
		int[] imageIds = new int[]{R.drawable.tutorial_new_one,
				R.drawable.tutorial_new_two, R.drawable.tutorial_new_three,
				R.drawable.tutorial_new_four};

		public ImageAdapter(Context context) {
			this.context = context;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			// The cast requires the context passed in to be an Activity, as Tutorial supplies.
			LayoutInflater li = ((Activity) context).getLayoutInflater();
			View v = li.inflate(R.layout.tutorial_image_layout, container,
					false);
			
			
			ImageView imageView = v.findViewById(R.id.ivImage);
			Picasso.with(context).load(imageId[position]).into(imageView);
			// The adapter must add the page to the container itself and return it as the key,
			// which isViewFromObject matches by identity and destroyItem removes.
			container.addView(v);
			return v;

		}

		@Override
		public int getCount() {
			return imageId.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return (view == object);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btNext) {
			new AlertDialog.Builder(this)
					.setTitle("Show Again")
					.setMessage(
							"Do you want to display this tutorial next time?")
					.setPositiveButton("Yes, Display",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(Tutorial.this,
											FirstActivity.class);
									startActivity(intent);
								}
							})
					.setNegativeButton("No, Dont Display",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Only this branch sets the flag; the positive one leaves it
									// unset, so the tutorial appears on the next launch.
									MyFunctions.setSharedPrefs(Tutorial.this,
											"isTutorialHide", 1);
									Intent intent = new Intent(Tutorial.this,
											FirstActivity.class);
									startActivity(intent);

								}
							}).setIcon(android.R.drawable.ic_dialog_alert)
					.show();
		}
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		finish();
	}

}
