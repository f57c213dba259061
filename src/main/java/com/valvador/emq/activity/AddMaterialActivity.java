/*
 * Hosts three fragments in the R.id.content container and keeps a custom action bar title in step
 * with whichever fragment is shown. onCreate runs init, which sets the context, builds the header,
 * reads the project id from the intent, then creates the fragments and shows the other-material
 * one. That order matters because showing a fragment writes the project id into its arguments and
 * sets the header title. The changeFragment overloads and showOtherMaterial swap fragments, can
 * push them on the back stack, and record isDirect, which onBackPressed reads to pick the title
 * after a pop.
 */
package com.valvador.emq.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dynatrace.android.callback.Callback;
import com.valvador.emq.R;
import com.valvador.emq.fragment.AddMaterialFragment;
import com.valvador.emq.fragment.AddMaterialReferenceFragment;
import com.valvador.emq.fragment.OtherMaterialFragment;
import com.valvador.emq.interfaces.NotifyListener;
import com.valvador.emq.utils.CommonUtil;

public class AddMaterialActivity extends BaseActivity implements NotifyListener {
	
	/**
	 * These indices address both mFragment and TITLES, so each must stay below FRAGMENT_COUNT and
	 * keep its title at the same position.
	 */
	public static final int OTHER_MATERIAL = 0;
	public static final int ADD_MATERIAL = 1;
	public static final int ADD_MATERIAL_REFERENCE = 2;
	
	/**
	 * {@link String} identifiers
	 */
	private static final String PROJECT_ID = "PROJECT_ID";
	private static final String ITEM_LIST = "ITEM_LIST";

	private static final int FRAGMENT_COUNT = 3;

	private static final int[] TITLES = {R.string.eq_other_material, 
		R.string.eq_add_material, R.string.eq_add_material_reference};

	/**
	 * {@link ActionBar}
	 */
	private transient ActionBar mActionBar;

	/**
	 * {@link TextView}
	 */
	private transient TextView mHeaderTitle;
    private transient Context mContext;
	/**
	 * {@link FragmentManager}
	 */
	private FragmentManager mFragmentManager;

	/**
	 * {@link FragmentTransaction}
	 */
	private FragmentTransaction mFragmentTransaction;

	/**
	 * {@link String} project id
	 */
	private String mProjectId;

	/**
	 * {@link Fragment} array
	 */
	private Fragment[] mFragment;
	/**
	 * Set by the four-argument changeFragment and cleared when other material is shown through the
	 * other paths. When it is true and the back stack is empty after a back press, the title
	 * becomes the add-material title.
	 */
	private boolean isDirect;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_material);
		init();
	}

	@Override
	public void init() {
		// Assigned first because setCustomHeader passes mContext to setTypefaceView.
		mContext=this;
		setActionBarContents();
		Bundle mBundle = getIntent().getExtras();
		// The intent must carry extras; the project id read here is copied into the arguments of
		// every fragment shown later.
		mProjectId = mBundle.getString(PROJECT_ID);
		initializeFragment();
	}

	/**
	 * Initialize all the {@link Fragment} objects
	 */
	private void initializeFragment() {

		// The three fragments are created once and reused on every switch, so their arguments are
		// replaced each time they are shown.
		mFragment = new Fragment[FRAGMENT_COUNT];
		mFragment[OTHER_MATERIAL] = new OtherMaterialFragment();
		mFragment[ADD_MATERIAL] = new AddMaterialFragment();
		mFragment[ADD_MATERIAL_REFERENCE] = new AddMaterialReferenceFragment();
		showOtherMaterial();

	}

	/**
	 * Customizing the Action-bar view
	 */
	private void setActionBarContents() {

		mActionBar = getSupportActionBar();
		// mHeaderTitle is assigned only inside this branch, so every later title update relies on
		// the activity having a support action bar.
		if (null != mActionBar) {

			mActionBar.setHomeButtonEnabled(true);
			mActionBar.setDisplayShowTitleEnabled(false);
			mActionBar.setDisplayUseLogoEnabled(false);
			mActionBar.setDisplayShowCustomEnabled(true);
			mActionBar.setDisplayHomeAsUpEnabled(true);
			mActionBar.setBackgroundDrawable(getResources().getDrawable(R.color.se_life_green));
			mActionBar.setIcon(new ColorDrawable(getResources().getColor(
					android.R.color.transparent)));
            setCustomHeader();
		}
	}
	
    private void setCustomHeader() {
        final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customNavigationView = inflater.inflate(R.layout.header_actionbar, null);
        // The header's add action is hidden, and the title starts as TITLES[0], the other-material
        // title.
        customNavigationView.findViewById(R.id.add_action_layout)
                .setVisibility(View.GONE);
        mHeaderTitle = (TextView) customNavigationView.findViewById(R.id.header_text);
        mHeaderTitle.setText(getLocalizedString(TITLES[0]));
        CommonUtil.getInstance().setTypefaceView(mHeaderTitle,mContext);
        mActionBar.setCustomView(customNavigationView);
    }


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Callback.onOptionsItemSelected_enter(item);
		// Every exit path, including a rethrown error, calls Callback.onOptionsItemSelected_exit
		// once to pair with the enter call.
		try {
			// The home/up arrow is routed to onBackPressed, so it gets the same confirm-or-pop
			// handling as the back key.
			if (item.getItemId() == android.R.id.home) {
				onBackPressed();
				Callback.onOptionsItemSelected_exit();
				return true;

			}
			Callback.onOptionsItemSelected_exit();
			return false;
		} catch (Throwable e) {
			Callback.onOptionsItemSelected_exit();
			throw e;
		}
	}

	@Override
	public void handleUI() {

	}

	@Override
	public void showOtherMaterial() {
		mFragmentManager = getSupportFragmentManager();
		mFragmentTransaction = mFragmentManager.beginTransaction();
		// popBackStack only enqueues a pop, so the entry count does not change while the loop
		// runs; one pop is queued per existing entry, which clears the stack.
		for(int entry = 0; entry < mFragmentManager.getBackStackEntryCount(); entry++){
			mFragmentManager.popBackStack();
		}

		isDirect = false;
		mFragmentTransaction.replace(R.id.content, mFragment[OTHER_MATERIAL]);
		Bundle mBundle = new Bundle();
		mBundle.putString(PROJECT_ID, mProjectId);
		// Only this path forwards the intent's ITEM_LIST to a fragment; the changeFragment
		// overloads pass just the project id or the caller's bundle.
		mBundle.putParcelableArrayList(ITEM_LIST, getIntent().getParcelableArrayListExtra(ITEM_LIST));
		mFragment[OTHER_MATERIAL].setArguments(mBundle);
		mFragmentTransaction.commit();
        mHeaderTitle.setText(getString(TITLES[OTHER_MATERIAL]));
	}

	@Override
	public void changeFragment(int index) {
		mFragmentManager = getSupportFragmentManager();
		// Index 0 clears the back stack and resets isDirect, as showOtherMaterial does; other
		// indices just replace the current fragment without a back-stack entry.
		if(index == 0){
			isDirect = false;
			for(int entry = 0; entry < mFragmentManager.getBackStackEntryCount(); entry++){
				mFragmentManager.popBackStack();
			}
		}
		mFragmentTransaction = mFragmentManager.beginTransaction();
		mFragmentTransaction.replace(R.id.content, mFragment[index]);
		Bundle mBundle = new Bundle();
		mBundle.putString(PROJECT_ID, mProjectId);
		mFragment[index].setArguments(mBundle);
		mFragmentTransaction.commit();
        mHeaderTitle.setText(getString(TITLES[index]));
	}

	@Override
	public void changeFragment(int index, boolean addToBackStack) {
		mFragmentManager = getSupportFragmentManager();
		if(index == OTHER_MATERIAL){
			isDirect = false;
			for(int entry = 0; entry < mFragmentManager.getBackStackEntryCount(); entry++){
				mFragmentManager.popBackStack();
			}
		}
		mFragmentTransaction = mFragmentManager.beginTransaction();
		mFragmentTransaction.replace(R.id.content, mFragment[index]);
		Bundle mBundle = new Bundle();
		mBundle.putString(PROJECT_ID, mProjectId);
		mFragment[index].setArguments(mBundle);
		if(addToBackStack){
			// The back-stack entry is named by the fragment's title string.
			mFragmentTransaction.addToBackStack(getString(TITLES[index]));
		}
		mFragmentTransaction.commit();
        mHeaderTitle.setText(getString(TITLES[index]));
	}
	
	@Override
	public void changeFragment(int index, boolean addToBackStack, boolean isDirect,Bundle mBundle) {
		mFragmentManager = getSupportFragmentManager();
		if(index == OTHER_MATERIAL){
			for(int entry = 0; entry < mFragmentManager.getBackStackEntryCount(); entry++){
				mFragmentManager.popBackStack();
			}
		}
		mFragmentTransaction = mFragmentManager.beginTransaction();
		mFragmentTransaction.replace(R.id.content, mFragment[index]);
		// The caller's bundle must be non-null and is changed in place by adding the project id.
		// Unlike the other overloads, index 0 here does not reset isDirect but takes the value
		// passed in.
		mBundle.putString(PROJECT_ID, mProjectId);
		mFragment[index].setArguments(mBundle);
		if(addToBackStack){
			mFragmentTransaction.addToBackStack(getString(TITLES[index]));
		}
		mFragmentTransaction.commit();
		this.isDirect=isDirect;
        mHeaderTitle.setText(getString(TITLES[index]));
	}
	@Override
	public void onBackPressed() {
		// While the other-material fragment is on screen, back asks for confirmation rather than
		// popping.
		if (mFragment[OTHER_MATERIAL].isVisible()) {
			configurationLostAlert();

		} else {
			super.onBackPressed();
			if(mFragmentManager!=null) {
				// The remaining back-stack depth is used as the title index: depth 1 shows
				// TITLES[1] and depth 2 shows TITLES[2]. With isDirect set and depth 0, the
				// add-material title replaces TITLES[0].
				int stackcount = mFragmentManager.getBackStackEntryCount();
				if(isDirect&&stackcount==0)
				mHeaderTitle.setText(getString(TITLES[ADD_MATERIAL]));
				else
				mHeaderTitle.setText(getString(TITLES[stackcount]));
			}
		}
	}
	public void configurationLostAlert() {

		// setCancelable(false) stops back or an outside touch from closing the dialog; OK finishes
		// the activity and Cancel only closes the dialog.
		new AlertDialog.Builder(this, R.style.EQDefaultDialogTheme)
				.setCancelable(false)
		.setTitle(getLocalizedString(R.string.eq_warning))
		.setMessage(getLocalizedString(R.string.eq_room_filling_not_saved))
		.setPositiveButton(getLocalizedString(R.string.eq_ok).toUpperCase(),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				})
				.setNegativeButton(getLocalizedString(R.string.eq_cancel).toUpperCase(),
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
					}
				}).show();
	}

}
