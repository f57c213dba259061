/*
 * Applies the chosen branch immediately on click: it looks the branch up by name through the
 * controller, stores it in the branch settings and refreshes the host, with Callback enter and
 * exit wrapped around the work.
 */
package com.sydalio.android;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public class ConfirmClickListener implements View.OnClickListener {

	public final ConfirmRunnable runnable;

	public ConfirmClickListener(ConfirmRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onClick(View view) {
		Callback.onClick_enter(view);
		try {
			// The lookup is by name because the spinner that produced runnable.branchName holds
			// only names.
			runnable.listener.overlay.controller.getBranchSettings()
					.setBranch(runnable.listener.overlay.controller.findBranch(runnable.branchName));
			runnable.listener.overlay.controller.getHost().refresh();
		} finally {
			Callback.onClick_exit();
		}
	}

}
