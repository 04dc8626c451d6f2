/*
 * Hosts a layout with a navigation drawer, whose list comes from Drawer_Menu, and a toolbar whose
 * navigation icon opens it. An ActionBarDrawerToggle created in onCreate listens to the drawer and
 * gets the first claim on option selections. It is synced in onPostCreate and updated on
 * configuration changes. The hardware menu key also toggles the drawer, and the logout item asks
 * for confirmation before resetting the login preferences and starting FirstActivity.
 */
package com.normenia.events;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.normenia.global.MyFunctions;
import com.normenia.interfaces.YesNoAlert;
import com.normenia.main.CustomMenuItem;
import com.normenia.main.Drawer_Menu;
import com.normenia.main.FirstActivity;
import com.futuristicschools.teqidea.R;

public class EventsTabHost extends Activity implements ViewPager.OnPageChangeListener {

	private DrawerLayout mDrawerLayout;
	private Toolbar toolbar;
	private ListView mDrawerList;
	private ActionBarDrawerToggle mDrawerToggle;
	

	ViewPager viewPager = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.events_tabhost);

		mDrawerLayout = findViewById(R.id.drawer_layout);
		mDrawerList = findViewById(R.id.left_drawer);
		toolbar = findViewById(R.id.toolbar);
		
		// Draws a shadow along the drawer's start edge while it is open.
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

		mDrawerList.setAdapter(new Drawer_Menu(this));
		
		
		
		MyFunctions.changeActionBarColor(this);
				
		

		// ActionBarDrawerToggle ties together the the proper interactions
		// between the sliding drawer and the action bar app icon
		mDrawerToggle = new ActionBarDrawerToggle(this, /* host Activity */
		mDrawerLayout, /* DrawerLayout object */
		toolbar, /* nav drawer image to replace 'Up' caret */
		R.string.app_name, /* "open drawer" description for accessibility */
		R.string.app_name /* "close drawer" description for accessibility */
		);
		// Set the drawer toggle as the DrawerListener
		mDrawerLayout.setDrawerListener(mDrawerToggle);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Adds the logout item that onOptionsItemSelected handles.
		getMenuInflater().inflate(R.menu.logout, menu);

		return true;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Lets the toggle update its icon for the new configuration.
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		// The menu key opens a closed drawer and closes an open one, consuming the key; all other
		// keys get default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
				mDrawerLayout.closeDrawer(mDrawerList);

			} else {
				mDrawerLayout.openDrawer(mDrawerList);

			}
			return true;
		} else {
			return super.onKeyUp(keyCode, event);
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The toggle receives the item as converted by CustomMenuItem rather than the raw item. A
		// true result means the toggle took the selection, and handling ends there.
		CustomMenuItem customMenuItem = new CustomMenuItem();
		
		// Pass the event to ActionBarDrawerToggle, if it returns
		// true, then it has handled the app icon touch event
		if (mDrawerToggle.onOptionsItemSelected(customMenuItem.getMenuItem(item))) {
			return true;
		} else {

			// Logout happens only after confirmation; choosing No leaves everything as it was.
			if (item.getItemId() == R.id.menu_logOut)
				MyFunctions.getConfirmDialog(this, "Log Out?", "Are You sure, You want to log out?", new  YesNoAlert() {
					
					@Override
					public void PositiveMethod(DialogInterface dialog, int id) {
						
						// loginType is reset to "0" and isLogin to 0 before FirstActivity starts.
						MyFunctions.setSharedPrefs(getApplicationContext(), "loginType", "0");
						MyFunctions.setSharedPrefs(getApplicationContext(), "isLogin", 0);

						Intent intent = new Intent(EventsTabHost.this, FirstActivity.class);
						// If FirstActivity is already in the task, CLEAR_TOP finishes the
						// activities above it, including this one.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);

						
					}
					
					@Override
					public void NegativeMethod(DialogInterface dialog, int id) {
						
					}
				});


		}
		// Reached for every item the toggle did not take, logout included.
		return super.onOptionsItemSelected(item);
	}
}
