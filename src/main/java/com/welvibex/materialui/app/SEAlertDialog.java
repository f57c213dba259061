/*
 * Gives its positive button a fixed height each time the dialog starts, and picks one of two
 * themes from a messageOnly flag. The static init method does the resizing. The builder and picker
 * dialogs call it too, once their buttons exist.
 */
package com.welvibex.materialui.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.welvibex.materialui.R;

public class SEAlertDialog extends AlertDialog {
	
	public SEAlertDialog(Context context) {
		this(context, false);
	}

	public SEAlertDialog(Context context, boolean messageOnly) {
		// true picks SEDialogMessageOnly, false picks SEDialog.
		this(context, messageOnly ? R.style.SEDialogMessageOnly : R.style.SEDialog);
	}

	public SEAlertDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	public SEAlertDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	public static void init(DialogInterface dialogInterface) {
		Button button;
		Context context;
		if (dialogInterface instanceof AlertDialog) {
			AlertDialog dialog = (AlertDialog) dialogInterface;
			button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
			context = dialog.getContext();
		} else {
			// Anything that is not an androidx AlertDialog must be an android.app.AlertDialog, or
			// this cast throws ClassCastException.
			android.app.AlertDialog dialog = (android.app.AlertDialog) dialogInterface;
			button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
			context = dialog.getContext();
		}
		// getButton returns null when no positive button was set, so such dialogs stay unchanged.
		if (button != null) {
			LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, context.getResources().getDimensionPixelOffset(R.dimen.mu_btn_height));
			button.setLayoutParams(buttonLayoutParams);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		init(this);
	}
}
