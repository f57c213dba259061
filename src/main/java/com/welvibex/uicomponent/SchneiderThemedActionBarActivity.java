/*
 * Activity that sets up the action bar in list navigation mode with a four-entry drop-down and
 * handles its options menu. onCreate hides the title, fills the drop-down with fixed labels
 * through SchneiderTitleNavigationAdapter and registers itself as the navigation listener.
 * onOptionsItemSelected opens SchneiderContextualBarsActivity for the location item and
 * SchneiderSwipeableTabBarsActivity for the refresh item. Search, help and check-updates are
 * consumed with no action, and any other item goes to Activity.
 */
package com.welvibex.uicomponent;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.dynatrace.android.callback.Callback;
import com.welvibex.uicomponent.slidingmenu.adapter.SchneiderTitleNavigationAdapter;
import com.welvibex.uicomponent.slidingmenu.model.SchneiderActionBarSpinnerNavItem;

import java.util.ArrayList;

public class SchneiderThemedActionBarActivity extends Activity implements
		ActionBar.OnNavigationListener {

	private ActionBar actionBar;
	private ArrayList<SchneiderActionBarSpinnerNavItem> navSpinner;
	private SchneiderTitleNavigationAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// getActionBar returns null when the theme has no action bar, so the calls below need a
		// theme that shows one.
		actionBar = getActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);

		navSpinner = new ArrayList<SchneiderActionBarSpinnerNavItem>();

		// List order gives the position passed to onNavigationItemSelected; for example, "Product
		// 2" is position 2.
		navSpinner.add(new SchneiderActionBarSpinnerNavItem("Product Type"));
		navSpinner.add(new SchneiderActionBarSpinnerNavItem("Product 1"));
		navSpinner.add(new SchneiderActionBarSpinnerNavItem("Product 2"));
		navSpinner.add(new SchneiderActionBarSpinnerNavItem("Product 3"));

		// title drop down adapter
		adapter = new SchneiderTitleNavigationAdapter(getApplicationContext(),
				navSpinner);

		// assigning the spinner navigation
		actionBar.setListNavigationCallbacks(adapter, this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.activity_main_actions, menu);
		// Activity's implementation returns true, which lets the inflated menu be shown.
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Action bar on click listener
	 * */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Callback.onOptionsItemSelected_enter(item);
		try {
			// Handle item selection
			int itemId = item.getItemId();
			if (itemId == R.id.action_search) {
				return true;
			}
			if (itemId == R.id.action_location_found) {
				Intent i = new Intent(this, SchneiderContextualBarsActivity.class);
				startActivity(i);
				return true;
			}
			if (itemId == R.id.action_refresh) {
				Intent intent = new Intent(this,
						SchneiderSwipeableTabBarsActivity.class);
				startActivity(intent);
				return true;
			}
			if (itemId == R.id.action_help) {
				return true;
			}
			if (itemId == R.id.action_check_updates) {
				return true;
			}
			return super.onOptionsItemSelected(item);
		} finally {
			Callback.onOptionsItemSelected_exit();
		}
	}

	/**
	 * On selecting action bar spinner item
	 * */
	@Override
	public boolean onNavigationItemSelected(int position, long itemId) {
		// Returning false reports each selection as unhandled, so choosing an entry changes
		// nothing here.
		return false;
	}

}
