/*
 * Shows a sequence of help messages in a single tip view placed inside a given RelativeLayout. The
 * constructor inflates the custom_toast layout once. displayHelpTip shows the first message at the
 * first margins, and each click of the tip's button removes the view and re-adds it with the next
 * message and margins, tracked by the counter i. The three arrays are read at the same index, so
 * marginx and marginy need at least as many entries as displayMessage.
 */
package com.welvibex.uicomponent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;

public class SchneiderHelpView {

	private LayoutInflater inflater = null;
	private View layout_2 = null;
	private Activity mActivity;
	private ImageButton toastButton1;
	private TextView text1;
	private RelativeLayout homescreenLayout;
	/**
	 * Index of the next message to show; it starts at 1 because displayHelpTip shows entry 0
	 * directly, and displayHelpTip does not reset it.
	 */
	private int i = 1;

	public SchneiderHelpView(Activity mActivity) {
		this.mActivity = mActivity;
		inflater = (LayoutInflater) mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout_2 = inflater.inflate(R.layout.custom_toast, null);
	}

	@SuppressLint("NewApi")
	public void displayHelpTip(final RelativeLayout homescreenLayout,
			final String[] displayMessage, final int[] marginx, final int[] marginy) {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);

		// marginy gives the left margin and marginx the top margin, in pixels; for example
		// marginx[0]=40 and marginy[0]=10 place the tip 10 from the left and 40 from the top.
		lp.setMargins(marginy[0], marginx[0], 0, 0);

		text1 = (TextView) layout_2.findViewById(R.id.tvTextToast);
		text1.setText(displayMessage[0]);
		toastButton1 = (ImageButton) layout_2.findViewById(R.id.toastbtn);

		// Removing the view first lets it be added again, because a view that already has a parent
		// cannot be added to another.
		homescreenLayout.removeView(layout_2);
		homescreenLayout.addView(layout_2, lp);

		// Each click shows the next message until all have been displayed
		toastButton1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Callback.onClick_enter(view);
				try {
					homescreenLayout.removeView(layout_2);

					// With three messages, the first two clicks show entries 1 and 2 and raise i
					// to 3, and the third click only removes the tip.
					if (i < displayMessage.length) {
						RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
								LayoutParams.MATCH_PARENT,
								LayoutParams.MATCH_PARENT);
						lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
						lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
						lp.setMargins(marginy[i], marginx[i], 0, 0);

						text1.setText(displayMessage[i]);

						homescreenLayout.addView(layout_2, lp);
						i++;
					}

				} finally {
					Callback.onClick_exit();
				}
			}
		});

	}
}
