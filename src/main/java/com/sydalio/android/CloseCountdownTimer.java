package com.sydalio.android;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

/**
 * Updates the remaining seconds in the confirmation dialog and applies the mode change when time
 * runs out.
 */
public class CloseCountdownTimer extends CountDownTimer {
    public final DraftModeConfirmation confirmation;
    public final TextView text;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval at which {@link #onTick(long)} is called.
     */
    public CloseCountdownTimer(DraftModeConfirmation confirmation, long millisInFuture, long countDownInterval, TextView text) {
        super(millisInFuture, countDownInterval);
        this.confirmation = confirmation;
        this.text = text;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String targetMode = confirmation.activity.getString(
                DraftModeManager.isEnabled(confirmation.manager) ?
                        R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_DISABLE :
                        R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_ENABLE);
        text.setText(
                HtmlCompat.fromHtml(
                        confirmation.activity.getString(
                                R.string.ID_SYDALIO_ENABLE_DRAFT_MODE_DIALOG_CONFIRMATION_WILL_CLOSE_IN_X_SECONDS,
                                targetMode,
                                (millisUntilFinished / 1000) + 1),
                        0));
    }

    @Override
    public void onFinish() {
        DraftModeManager.getListener(confirmation.manager).onModeChanged(
                !confirmation.manager.enabled,
                !confirmation.manager.enabled ? confirmation.branch : null
        );
        System.exit(0);
    }
}
