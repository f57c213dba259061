/*
 * Delays showing the draft mode dialog. startTimer runs a single five-second countdown, and when
 * it finishes, the manager given to initTimer shows its dialog on the activity given to
 * startTimer. initTimer must run before startTimer or stopTimer, since both use the timer it
 * creates.
 */
package com.sydalio.android;

import android.app.Activity;
import android.os.CountDownTimer;

public class AutoCloseTimer {
    public CountDownTimer timer;
    public boolean active;
    private Activity activity;

    public static Activity getActivity(AutoCloseTimer autoCloseTimer) {
        return autoCloseTimer.activity;
    }

    public static boolean setActive(AutoCloseTimer autoCloseTimer, boolean active) {
        autoCloseTimer.active = active;
        return active;
    }

    public void stopTimer() {
        if (active) {
            timer.cancel();
            active = false;
        }
    }

    public void startTimer(Activity activity) {
        if (!active) {
            timer.start();
            this.activity = activity;
        }
    }

    public void initTimer(final DraftModeManager manager) {
        timer = new CountDownTimer(5000, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // active is set here on a tick rather than in startTimer, so it stays false
                // between start and the first delivered tick.
                active = true;
            }

            @Override
            public void onFinish() {
                active = false;
                manager.showDraftModeDialog(activity);
            }
        };
    }

    public CountDownTimer getTimer() {
        return timer;
    }

    public boolean isActive() {
        return active;
    }
}
