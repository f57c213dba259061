/*
 * Keeps at most one progress dialog alive through a single lazily created instance. showDialog
 * builds a new dialog only when none is showing; otherwise it leaves the visible one unchanged and
 * may swap its dismiss listener. A wrapper dismiss listener clears the stored reference, so the
 * next showDialog call creates a fresh dialog.
 */
package com.valvador.emq.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.valvador.emq.R;

public class ProgressDialog {
	private Dialog mProgressDialog;
	private static ProgressDialog progressDialog;
	
	/**
	 * Singleton Instance for creating only one instance at app level
	 *
	 */
	public static ProgressDialog getInstance() {
        // Created on the first call and reused afterwards.
        if(progressDialog==null)
            progressDialog = new ProgressDialog();
        return progressDialog;
    }
	
	/**
	 * Shows the progress dialog with the given title and message
	 */
	public void showDialog(final Context context,String title,String msg,
			final DialogInterface.OnDismissListener dismissListener) {
		// When a dialog is already showing, title and msg are ignored and only the listener below
		// can change.
		if (mProgressDialog == null || !mProgressDialog.isShowing()) {
			mProgressDialog = new Dialog(context);
			mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			if(mProgressDialog.getWindow()!=null){
				mProgressDialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
			}
			mProgressDialog.setContentView(R.layout.custom_dialog);
			mProgressDialog.setCancelable(true);
			mProgressDialog.setCanceledOnTouchOutside(true);
			mProgressDialog.setTitle(title);
			// The wrapper is installed even without a caller listener, so the reference is always
			// cleared on dismissal.
			setDismissListener(mProgressDialog, null);
			mProgressDialog.show();
			TextView text = (TextView)mProgressDialog.findViewById(R.id.text);
	        text.setText(msg);
		}
        // A null listener leaves the wrapper already installed, including one from an earlier
        // call.
        if(dismissListener!=null){
        	setDismissListener(mProgressDialog, dismissListener);
        }
        
    }
	
	private void setDismissListener(final Dialog dialog,
			final DialogInterface.OnDismissListener listener) {
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				// The identity check stops a late dismissal of an older dialog from clearing the
				// reference to a newer one.
				if (mProgressDialog == dialog) {
					mProgressDialog = null;
				}
				if (listener != null) {
					listener.onDismiss(d);
				}
			}
		});
	}
	
	public void updateMessage(String msg){
		if(mProgressDialog!=null && mProgressDialog.isShowing()){
			TextView text = (TextView)mProgressDialog.findViewById(R.id.text);
	        text.setText(msg);
		}
	}
	
	public boolean isProgressDialogShowing(){
		if(mProgressDialog!=null && mProgressDialog.isShowing()){
			return true;
		}
		return false;
	}
	
	public void dismissDialog(){
		if(mProgressDialog!=null && mProgressDialog.isShowing()){
			mProgressDialog.dismiss();
			// Cleared here as well as in the wrapper, so isProgressDialogShowing is false straight
			// after this call.
			mProgressDialog = null;
		}
	}
}
