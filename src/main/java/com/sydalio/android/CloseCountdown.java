/*
 * Counts down while rewriting a text view each interval with the branch name and the seconds left.
 * When time runs out it sets the branch settings to the branch found by the runnable's branch name
 * and refreshes the host. It reaches the controller through the runnable's listener and that
 * listener's overlay.
 */
package com.sydalio.android;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

public class CloseCountdown extends CountDownTimer {

	public final ConfirmRunnable runnable;
	public final TextView textView;

	public CloseCountdown(ConfirmRunnable runnable, long millisInFuture, long countDownInterval,
	               TextView textView) {
		super(millisInFuture, countDownInterval);
		this.runnable = runnable;
		this.textView = textView;
	}

	@Override
	public void onFinish() {
		// These are the same steps as in ConfirmClickListener, so waiting out the timer and
		// pressing confirm end the same way.
		runnable.listener.overlay.controller.getBranchSettings()
				.setBranch(runnable.listener.overlay.controller.findBranch(runnable.branchName));
		runnable.listener.overlay.controller.getHost().refresh();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// millisUntilFinished / 1000 + 1 rounds up: 2500 ms left shows 3 and 400 ms shows 1, so
		// the text never reads 0 before onFinish. The formatted string is parsed as HTML in legacy
		// mode (flag 0).
		textView.setText(HtmlCompat.fromHtml(runnable.activity.getString(
				R.string.ID_SYDALIO_DRAFTMENU_BRANCH_DIALOG_CONFIRMATION_WILL_CLOSE_IN_X_SECONDS,
				runnable.branchName, millisUntilFinished / 1000 + 1), 0));
	}

}
