/*
 * Builds dialogs themed like SEAlertDialog and hooks SEAlertDialog.init into each created dialog's
 * show event.
 */
package com.welvibex.materialui.app;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.welvibex.materialui.R;

public class SEAlertDialogBuilder extends AlertDialog.Builder {

	public SEAlertDialogBuilder(Context context) {
		this(context, false);
	}

	public SEAlertDialogBuilder(Context context, boolean messageOnly) {
		super(context, messageOnly ? R.style.SEDialogMessageOnly : R.style.SEDialog);
	}

	@Override
	public AlertDialog create() {
		AlertDialog dialog = super.create();
		// Setting another OnShowListener on the returned dialog replaces this one, and the button
		// height is then not applied.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
	        @Override
	        public void onShow(DialogInterface dialogInterface) {
	        	SEAlertDialog.init(dialogInterface);
	        }
		});
		return dialog;
	}
}
