/*
 * Runnable that builds and shows the final confirmation before a mode change; showConfirmation
 * runs it on the UI thread. The dialog runs a countdown whose text updates every second; if it
 * finishes, the change is reported and the process exits. Close does the same at once, while abort
 * cancels the countdown and dismisses. The countdown is shared with the abort and dismiss
 * listeners so either can stop it.
 */
package com.sydalio.android;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class DraftModeConfirmation implements Runnable {
    public final DraftModeManager manager;
    public final Activity activity;
    public final BranchInfo branch;

    /** Shows a dialog asking if the user want to close the app and change mode or not */
    @Override
    public void run() {
        final Dialog dialog = new Dialog(activity);

        // Back presses and outside taps do not close it, so the user leaves through a button or
        // the countdown.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.al_enable_draft_mode_dialog_confirmation);

        final TextView willCloseInXSeconds = dialog.findViewById(R.id.enableDraftModeDialogConfirmationWillCloseInXSeconds);

        // 59000 ms in total with a tick every 1000 ms; it is started before the rest of the dialog
        // is filled in and shown.
        CountDownTimer countDownTimer = new CloseCountdownTimer(this, 59000, 1000, willCloseInXSeconds);

        countDownTimer.start();

        TextView closeApplicationQuestion = dialog.findViewById(R.id.enable_draft_mode_confirmation_close_application_question);
        TextView whenReopenedInfo = dialog.findViewById(R.id.enable_draft_mode_dialog_confirmation_reopen_application);

        // Picks the word for the target mode: the disable text while draft mode is enabled, the
        // enable text otherwise.
        String targetMode = activity.getString(DraftModeManager.isEnabled(manager) ? R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_DISABLE : R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_ENABLE);

        closeApplicationQuestion.setText(activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CONFIRMATION_CLOSE_APPLICATION_QUESTION, targetMode));
        String whenReopenedInfoText = activity.getString(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CONFIRMATION_REOPEN_APPLICATION, targetMode);
        whenReopenedInfo.setText(R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CONFIRMATION_REOPEN_APPLICATION);
        whenReopenedInfo.setText(whenReopenedInfoText);

        Button closeButton = dialog.findViewById(R.id.sydalio_button_close);
        closeButton.setOnClickListener(new CloseClickListener(this));

        Button abortButton = dialog.findViewById(R.id.sydalio_button_abort);

        abortButton.setOnClickListener(new AbortClickListener(this, countDownTimer, dialog));

        dialog.setOnDismissListener(new DraftModeDismissListener(this, countDownTimer));

        // The listener is told before show() is called.
        manager.listener.onDialogShown();

        dialog.show();

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public DraftModeConfirmation(DraftModeManager manager, Activity activity, BranchInfo branch) {
        this.manager = manager;
        this.activity = activity;
        this.branch = branch;
    }
}
