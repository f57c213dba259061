/*
 * SEAlertDialog variant that surrounds any custom content view with spacing taken from dimension
 * resources.
 */
package com.welvibex.materialui.app;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.welvibex.materialui.R;

public class SEModelAlertDialog extends SEAlertDialog {
	public SEModelAlertDialog(Context context) {
		this(context, false);
	}

	public SEModelAlertDialog(Context context, boolean messageOnly) {
		this(context, messageOnly ? R.style.SEDialogMessageOnly : R.style.SEDialog);
	}

	public SEModelAlertDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	public SEModelAlertDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	@Override
	public void setView(View view) {
		Resources res = getContext().getResources();
		int sidePadding = res.getDimensionPixelSize(R.dimen.mu_model_alert_h_margin);
		int titleBarHeight = res.getDimensionPixelSize(R.dimen.mu_model_alert_bottom_margin);
		int titleHeight = res.getDimensionPixelSize(R.dimen.mu_model_alert_top_margin);
		
		// Every single-argument setView call ends here. Left and right get
		// mu_model_alert_h_margin, top gets mu_model_alert_top_margin and bottom gets
		// mu_model_alert_bottom_margin, so this overload cannot skip the spacing.
		setView(view, sidePadding, titleHeight, sidePadding, titleBarHeight);
	}
}
