/*
 * Keeps one shared progress dialog that shows a horizontal bar, a title and a message, and pushes
 * progress values into it. createProgressDialog builds and shows the dialog only when none is
 * showing. setStatus then stores the value and posts a UI update through a Handler, and a value of
 * 100 dismisses the dialog, which sets the status back to 0. setContext must be called before
 * createProgressDialog because the dialog is built from the stored context. resetProgressUtil
 * dismisses the dialog and drops the shared instance, so the next getInstance builds a new one.
 */
package com.valvador.emq.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.welvibex.materialui.widget.SEProgressBar;
import com.welvibex.materialui.widget.SETextView;
import com.valvador.emq.R;

public class ProgressUtil {

    /**
     * Shared instance; it stays null until the first getInstance call and again after
     * resetProgressUtil.
     */
    private static ProgressUtil progressUtil;
    private Handler handler;
    private SEProgressBar progressBar;
    /**
     * Progress as a percentage against the bar's max of 100; a value of 100 dismisses the dialog.
     */
    private int status = 0;
    /**
     * Survives between dialogs, because createProgressDialog only overwrites it with a non-empty
     * message.
     */
    private String message;
    private SETextView txtMessage;
    private Dialog dialog;
    private Context context;

    private ProgressUtil() {
        // A no-argument Handler binds to the Looper of the calling thread, so the thread that
        // first calls getInstance decides where the posted view updates run.
        handler = new Handler();
    }

    public static ProgressUtil getInstance() {
        if (progressUtil == null)
            progressUtil = new ProgressUtil();
        return progressUtil;
    }


    public void setContext(Context mContext) {
        context = mContext;
    }

    public void createProgressDialog(int progressStatus, String title,
                                     String messageToDisplay, DialogInterface.OnDismissListener dialogDismissListener) {

        try {
            // If a dialog is already showing, its title, message and progress are left unchanged
            // and only the dismiss listener below is replaced.
            if (!checkDialogDisplayStatus()) {
                dialog = new Dialog(context, R.style.EQDialog_ProgressBar);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.horizontal_progress_bar);
                SETextView txtTitle = (SETextView) dialog.findViewById(R.id.txtTitle);
                progressBar = (SEProgressBar) dialog.findViewById(R.id.pbrProgressBar);
                txtMessage = (SETextView) dialog.findViewById(R.id.txtMessage);
                if (!TextUtils.isEmpty(title)) {
                    txtTitle.setText(title);
                }
                // An empty or null message keeps whatever message was stored earlier.
                if (!TextUtils.isEmpty(messageToDisplay)) {
                    message = messageToDisplay;
                }

                progressBar.setMax(100);
                dialog.show();
                // This runs after show() because the posted update only touches the views while
                // the dialog is showing.
                setStatus(progressStatus);
            }
            // This runs whether or not a new dialog was created.
            attachDismissListener(dialogDismissListener);
        } catch (Exception e) {
            // Any failure, such as a null context, is logged and swallowed, so the caller gets no
            // dialog and no error.
            Log.e("Exception Progress Bar", Log.getStackTraceString(e));
        }
    }

    public void attachDismissListener(DialogInterface.OnDismissListener dialogDismissListener) {
        // A null listener leaves any listener set earlier in place.
        if (dialogDismissListener != null) {
            if (dialog != null) {
                dialog.setOnDismissListener(dialogDismissListener);
            }
        }
    }

    private void updateProgress() {
        try {
            // Posting through the handler makes the view changes run on the handler's thread,
            // whichever thread calls setStatus.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The dialog may be dismissed before the runnable runs; the update is then
                    // dropped.
                    if (checkDialogDisplayStatus()) {
                        progressBar.setProgress(status);
                        if (!TextUtils.isEmpty(message)) {
                            txtMessage.setText(message);
                        }
                        // For example, setStatus(100) fills the bar and dismisses the dialog. The
                        // setStatus(0) inside dismissDialog then posts an update that finds no
                        // dialog showing and does nothing.
                        if (status == 100) {
                            dismissDialog();
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e("Exception Progress Bar", Log.getStackTraceString(e));
        }
    }

    private void showProgress() {
        ProgressThread progressThread = new ProgressThread();
        progressThread.start();
    }

    private boolean checkDialogDisplayStatus() {
        return dialog != null && dialog.isShowing();
    }

    public void dismissDialog() {
        if (checkDialogDisplayStatus()) {
            dialog.dismiss();
            // The status goes back to 0 only when a dialog was actually showing.
            setStatus(0);
        }
    }

    public void setStatus(int status) {
        this.status = status;
        updateProgress();
    }

    class ProgressThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (status < 100) {
                status += 1;
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    Log.e("Thread Exception", Log.getStackTraceString(e));
                    Thread.currentThread().interrupt();
                }
                handler.post(new Runnable() {
                    public void run() {
                        if (progressBar != null) {
                            progressBar.setProgress(status);
                        }
                    }
                });
            }
        }
    }

    /**
     * Only stores the text; it appears at the next update posted by setStatus.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void resetProgressUtil() {
        // The dialog is dismissed while this instance still holds it. Clearing the static
        // reference afterwards makes getInstance build a new instance, but callers that kept the
        // old reference can still use it.
        dismissDialog();
        resetUtil();
    }

    private static void resetUtil() {
        progressUtil = null;
    }
}
