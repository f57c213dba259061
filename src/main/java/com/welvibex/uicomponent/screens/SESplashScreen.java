/*
 * Shows a splash layout whose horizontal progress bar fills over about ten seconds, after which
 * the activity closes. A background thread posts one message every 100 ms to a handler. The
 * handler advances the shared counter progressValue and finishes the activity when the counter
 * reaches 100.
 */
package com.welvibex.uicomponent.screens;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ProgressBar;

import com.welvibex.uicomponent.R;

public class SESplashScreen extends Activity implements OnClickListener {
    private ProgressBar horizontalProgressBar;
    /**
     * Shared by the worker loop, which only reads it to decide when to stop, and the handler,
     * which alone increments it.
     */
    private int progressValue = 0;
    public void setNoTitle() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setNoTitle();
        setContentView(R.layout.se_splashscreen);
        horizontalProgressBar = (ProgressBar) findViewById(R.id.player_exp_bar);

        horizontalProgressBar
                .setProgressDrawable(this.getResources().getDrawable(R.drawable.se_white_progress));
        // The thread starts only after the bar has been found, because both the loop and the
        // handler use horizontalProgressBar.
        new Thread(progressThread).start();
    }

    public void onClick(View v) {
        switch (v.getId()) {
        
        }
    }

    private Runnable progressThread = new Runnable() {
        // Built when the activity object is constructed, so it handles messages on the main
        // thread; for example, the hundredth message moves progressValue from 99 to 100 and calls
        // finish.
        Handler progressHandle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                progressValue++;
                horizontalProgressBar.setProgress(progressValue);
                if (progressValue == 100) {
                    finish();
                }
            }
        };

        @Override
        public void run() {
            while (progressValue < 100) {
                try {
                    horizontalProgressBar.setProgress(progressValue);
                    progressHandle.sendMessage(progressHandle.obtainMessage());
                    Thread.sleep(100);
                } catch (Throwable t) {
                }
            }
        }
    };
}
