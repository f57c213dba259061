/*
 * Shows a screen with a list-navigation spinner in the action bar and a list of ten products that
 * supports multi-select with a contextual action bar. onCreate wires the spinner adapter, the list
 * adapter and a MultiChoiceModeListener; the listener keeps a running count of checked rows while
 * SchneiderSelectionAdapter keeps which positions are selected, and both are reset when the action
 * mode starts or ends. Options menu items either open this activity again, open the swipeable tab
 * bars screen, or are consumed without action.
 */
package com.welvibex.uicomponent;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dynatrace.android.callback.Callback;
import com.welvibex.uicomponent.slidingmenu.adapter.SchneiderSelectionAdapter;
import com.welvibex.uicomponent.slidingmenu.adapter.SchneiderTitleNavigationAdapter;
import com.welvibex.uicomponent.slidingmenu.model.SchneiderActionBarSpinnerNavItem;

import java.util.ArrayList;

public class SchneiderContextualBarsActivity extends Activity implements
		ActionBar.OnNavigationListener {

	// action bar
	private ActionBar actionBar;

	// title drop down adapter
	private SchneiderTitleNavigationAdapter adapter;

	// list items
	private String[] data = new String[] { "Product 01", "Product 02",
			"Product 03", "Product 04", "Product 05", "Product 06",
			"Product 07", "Product 08", "Product 09", "Product 10" };
	private ListView listview;
	private SchneiderSelectionAdapter mAdapter;
	// action bar spinner items
	private ArrayList<SchneiderActionBarSpinnerNavItem> navSpinner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contextual_bars);

		actionBar = getActionBar();
		// Passing a colour resource as the icon gives a transparent icon while home stays enabled
		// for up navigation.
		actionBar.setIcon(android.R.color.transparent);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		// List mode shows the navSpinner entries as a drop-down in place of a plain title.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		navSpinner = new ArrayList<SchneiderActionBarSpinnerNavItem>();
		navSpinner
				.add(new SchneiderActionBarSpinnerNavItem("Product Type"));
		navSpinner.add(new SchneiderActionBarSpinnerNavItem("Product 1"));

		navSpinner.add(new SchneiderActionBarSpinnerNavItem("Product 2"));

		navSpinner.add(new SchneiderActionBarSpinnerNavItem("Product 3"));

		adapter = new SchneiderTitleNavigationAdapter(getApplicationContext(),
				navSpinner);
		actionBar.setListNavigationCallbacks(adapter, this);

		listview = (ListView) findViewById(R.id.list);
		mAdapter = new SchneiderSelectionAdapter(this,
				R.layout.row_list_item, R.id.textView1, data);
		listview.setAdapter(mAdapter);

		// Modal multi-choice starts the contextual action bar once a row is checked and routes
		// each check change to the listener below.
		listview.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
		listview.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
			// Counts checked rows for the current action mode and is reset in onCreateActionMode.
			// Example: checking rows 2 and 5 gives "2 selected", then unchecking row 2 gives "1
			// selected".
			int selectedCount = 0;

			@Override
			public void onDestroyActionMode(ActionMode mode) {
				// Leaving the action mode drops the adapter's selection, so no position stays
				// recorded as selected.
				mAdapter.clearSelection();

			}

			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu) {
				selectedCount = 0;
				getMenuInflater().inflate(R.menu.contextual_menu, menu);
				return true;
			}

			@Override
			public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
				item.getItemId();
				// Returning false reports the item as not handled, and the mode stays open.
				return false;
			}

			@Override
			public void onItemCheckedStateChanged(ActionMode mode,
					int position, long id, boolean checked) {
				if (checked) {
					selectedCount++;
					mAdapter.setNewSelection(position, checked);
				} else {
					selectedCount--;
					mAdapter.removeSelection(position);
				}
				mode.setTitle(selectedCount + " selected");
			}

			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

				// False tells the framework the menu was not changed.
				return false;
			}
		});

		listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Sets the row to the opposite of the adapter's record, so the list's check state
				// and the adapter's selection move together through onItemCheckedStateChanged.
				listview.setItemChecked(position,
						!mAdapter.isPositionChecked(position));
				return false;
			}
		});
	}

	/**
	 * Actionbar menu
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		this.getMenuInflater().inflate(R.menu.contextual_main_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Callback.onOptionsItemSelected_enter(item);
		try {
			int itemid = item.getItemId();
			if (itemid == R.id.action_search) {
				return true;
			} else if (itemid == R.id.action_location_found) {
				// Starts a new instance of this same activity.
				Intent i = new Intent(SchneiderContextualBarsActivity.this,
						SchneiderContextualBarsActivity.class);
				startActivity(i);
				return true;
			} else if (itemid == R.id.action_refresh) {
				Intent tabBarsIntent = new Intent(SchneiderContextualBarsActivity.this,
						SchneiderSwipeableTabBarsActivity.class);
				startActivity(tabBarsIntent);
				return true;
			} else if (itemid == R.id.action_help) {
				return true;
			} else if (itemid == R.id.action_check_updates) {
				return true;
			} else {
				// Items not listed fall to the platform handler; the exit hook in finally runs
				// after every return.
				return super.onOptionsItemSelected(item);
			}
		} finally {
			Callback.onOptionsItemSelected_exit();
		}
	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		// Spinner choices are not handled; returning false leaves the event unconsumed.
		return false;
	}
}
