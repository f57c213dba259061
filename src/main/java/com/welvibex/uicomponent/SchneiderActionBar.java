/*
 * Configures an activity's platform action bar: up navigation, a white background, a logo, a
 * styled title, and a custom bar view built from a centred label and two icons. The constructor
 * runs the setters in a fixed order, ending with showSubTitleView, which replaces the activity's
 * whole content view with the shared RelativeLayout. It also offers methods shaped like the
 * activity's options-menu callbacks, plus a toast helper.
 */
package com.welvibex.uicomponent;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class SchneiderActionBar {
	private Activity mActivity;
	/**
	 * Holds the custom bar view; created once in the constructor and reused by every
	 * showSubTitleView call.
	 */
	private RelativeLayout relativeLayout;

	public SchneiderActionBar(Activity activity) {
		mActivity = activity;
		activity.getActionBar().setDisplayHomeAsUpEnabled(true);
		activity.getActionBar().setHomeButtonEnabled(true);
		activity.getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
		relativeLayout = new RelativeLayout(mActivity);
		// The calls below look up views inside the action bar, so they run after the bar settings
		// above.
		setIcon(activity.getResources().getDrawable(R.drawable.navigation_icon_selected));
		showTitle(true);
		showSubTitle(false);
		showSubTitleView(true);
	}

	/**
	 * Change the Icon of Action bar.
	 * @param icon
	 */
	public void setIcon(Drawable icon) {
		mActivity.getActionBar().setLogo(icon);
		// The platform's home view shows the logo; its padding is cleared so the icon sits flush.
		int homeId = android.R.id.home;
		ImageView appIcon = (ImageView) mActivity.findViewById(homeId);
		appIcon.setPadding(0, 0, 0, 0);
	}

	/**
	 * Display the Title.
	 * @param active
	 */
	public void showTitle(boolean active) {
		// A false argument does nothing; it does not hide a title already shown.
		if (active) {
			mActivity.getActionBar().setTitle("Title");
			// The title TextView is looked up by its resource name in the android package, then
			// given colour R.color.normal, size 20 and 10 px of left padding.
			int actionBarTitle = mActivity.getResources().getIdentifier("action_bar_title", "id", "android");
			TextView titleTV = (TextView) mActivity.findViewById(actionBarTitle);
			titleTV.setTextColor(mActivity.getResources().getColor(R.color.normal));
			titleTV.setTextSize(20.0f);
			titleTV.setPadding(10, 0, 0, 0);
		}
	}

	/**
	 * Display the Subtitle.
	 * @param active
	 */
	public void showSubTitle(boolean active) {
		// As in showTitle, false is a no-op, so the constructor's false call simply leaves the
		// subtitle unset.
		if (active) {
			mActivity.getActionBar().setSubtitle("Sub title");
			int actionBarSubTitle = mActivity.getResources().getIdentifier("action_bar_subtitle", "id", "android");
			TextView subTitleTV = (TextView) mActivity.findViewById(actionBarSubTitle);
			subTitleTV.setTextColor(mActivity.getResources().getColor(R.color.normal));
			subTitleTV.setTextSize(18.0f);
			subTitleTV.setPadding(10, 0, 0, 0);
		}
	}

	/**
	 * Create the options Menu.
	 * @param menu
	 */
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuInflater menuInflater = mActivity.getMenuInflater();
		// Clearing first keeps repeated calls from stacking a second copy of option_menu's items.
		menu.clear();
		menuInflater.inflate(R.menu.option_menu, menu);
		return true;
	}

	/**
	 * Handle the Options menu click events.
	 * @param menuItem
	 */
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		// Every path returns true, so any item, matched or not, is reported as handled.
		if (menuItem.getItemId() == R.id.refresh) {
			showToast("Refresh was clicked.");
			return true;
		}
		if (menuItem.getItemId() == R.id.connectionstatus) {
			showToast("Copy link was clicked.");
		}
		return true;
	}
	/**
	 * Show Toast.
	 * @param toastMessage
	 */
	public void showToast(String toastMessage) {
		Toast.makeText(mActivity, toastMessage, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Display the custom view of the ActionBar.
	 * @param active
	 */
	public void showSubTitleView(boolean active) {
		if (active) {
			// LayoutParams sizes are in pixels, so the bar is a fixed 75 px high and the icon
			// margins below are 20 px.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 75);
			TextView tv = new TextView(mActivity);
			ImageView imageViewLeft = new ImageView(mActivity);
			ImageView imageViewRight = new ImageView(mActivity);

			tv.setText("SUBTITLE");
			tv.setTextColor(Color.WHITE);
			imageViewLeft.setBackground(mActivity.getResources().getDrawable(R.drawable.back));
			imageViewRight.setBackground(mActivity.getResources().getDrawable(R.drawable.settings));
			RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			tv.setLayoutParams(titleParams);
			RelativeLayout.LayoutParams leftIconParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			leftIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
			leftIconParams.leftMargin= 20;
			imageViewLeft.setLayoutParams(leftIconParams);
			RelativeLayout.LayoutParams rightIconParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			rightIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			rightIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
			rightIconParams.rightMargin= 20;
			imageViewRight.setLayoutParams(rightIconParams);

			relativeLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.normal));
			// Each call with true appends three new children to the same layout; a second call
			// leaves two labels and four icons.
			relativeLayout.addView(tv);
			relativeLayout.addView(imageViewLeft);
			relativeLayout.addView(imageViewRight);
			// This replaces whatever content the activity had with the bar view alone.
			mActivity.setContentView(relativeLayout, layoutParams);

		}

	}

}
