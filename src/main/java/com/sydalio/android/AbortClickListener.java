/*
 * Handles the abort button of the mode-change confirmation dialog by cancelling the close
 * countdown and dismissing the dialog, inside the click enter/exit callbacks.
 */
package com.sydalio.android;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

import com.dynatrace.android.callback.Callback;

public class AbortClickListener implements View.OnClickListener {
    public final DraftModeConfirmation confirmation;
    public final CountDownTimer timer;
    public final Dialog dialog;

    @Override
    public void onClick(View v) {
        Callback.onClick_enter(v);
        try {
            // Cancelling first keeps the countdown from reaching its finish, which would report
            // the mode change and exit the process.
            timer.cancel();
            dialog.dismiss();
        } finally {
            Callback.onClick_exit();
        }
    }

    public AbortClickListener(DraftModeConfirmation confirmation, CountDownTimer timer, Dialog dialog) {
        this.confirmation = confirmation;
        this.timer = timer;
        this.dialog = dialog;
    }
}
