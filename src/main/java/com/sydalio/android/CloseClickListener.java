/*
 * Handles the close button of the confirmation dialog. It reports a switch to the opposite of the
 * manager's current mode, together with the dialog's branch, to the mode listener, then ends the
 * process.
 */
package com.sydalio.android;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public class CloseClickListener implements View.OnClickListener {
    public final DraftModeConfirmation confirmation;

    @Override
    public void onClick(View v) {
        Callback.onClick_enter(v);
        try {
            DraftModeManager.getListener(confirmation.manager).onModeChanged(
                    !confirmation.manager.enabled,
                    confirmation.branch);

            System.exit(0);
        } finally {
            Callback.onClick_exit();
        }
    }

    public CloseClickListener(DraftModeConfirmation confirmation) {
        this.confirmation = confirmation;
    }
}
