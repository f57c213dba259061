/*
 * Handles the branch menu's confirm button. It reads the selected branch name from the spinner,
 * hides the overlay, then hands a ConfirmRunnable built from itself, the host activity and that
 * name to the activity's runOnUiThread.
 */
package com.sydalio.android;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import com.dynatrace.android.callback.Callback;

public class ConfirmListener implements View.OnClickListener {

    public final BranchMenuOverlay overlay;
    public final Spinner spinner;

    public ConfirmListener(BranchMenuOverlay overlay, Spinner spinner) {
        this.overlay = overlay;
        this.spinner = spinner;
    }

    @Override
    public void onClick(final View btn) {
        Callback.onClick_enter(btn);
        try {
            // The cast holds because BranchMenuOverlay fills this spinner with a String adapter;
            // the name is taken before the overlay is hidden.
            final String branchName = (String) spinner.getSelectedItem();
            overlay.hide();
            final Activity activity = overlay.controller.getHost().getActivity();
            // Passing this listener lets later steps reach the controller as
            // runnable.listener.overlay.controller.
            activity.runOnUiThread(new ConfirmRunnable(this, activity, branchName));
        } finally {
            Callback.onClick_exit();
        }
    }

}
