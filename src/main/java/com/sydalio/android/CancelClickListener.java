/*
 * Handles the cancel button of a confirmation dialog by stopping the countdown timer and
 * dismissing the dialog; cancelling a CountDownTimer keeps its onFinish from running.
 */
package com.sydalio.android;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

import com.dynatrace.android.callback.Callback;

public class CancelClickListener implements View.OnClickListener {

	public final CountDownTimer timer;

	public final ConfirmRunnable runnable;
	public final Dialog dialog;

	public CancelClickListener(ConfirmRunnable runnable, CountDownTimer timer, Dialog dialog) {
		this.runnable = runnable;
		this.timer = timer;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		Callback.onClick_enter(view);
		// The Callback enter and exit calls bracket the handler, and exit sits in finally so it
		// still runs if cancel or dismiss throws.
		try {
			timer.cancel();
			dialog.dismiss();
		} finally {
			Callback.onClick_exit();
		}
	}

}
