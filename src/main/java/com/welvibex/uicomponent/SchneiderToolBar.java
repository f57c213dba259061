/*
 * Inflates the se_toolbar layout once in the constructor; displayHelpTip then adds it to the given
 * RelativeLayout so that it fills the parent.
 */
package com.welvibex.uicomponent;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

public class SchneiderToolBar {

	private LayoutInflater inflater = null;
	private View layout_2 = null;
	private Activity mActivity;

	public SchneiderToolBar(Activity mActivity) {
		this.mActivity = mActivity;
		inflater = (LayoutInflater) mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout_2 = inflater.inflate(R.layout.se_toolbar, null);
	}

	public void displayHelpTip(final RelativeLayout homescreenLayout) {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Call this once per instance: the single inflated view can have only one parent, and
		// addView throws if it already has one.
		homescreenLayout.addView(layout_2, lp);
	}
}
