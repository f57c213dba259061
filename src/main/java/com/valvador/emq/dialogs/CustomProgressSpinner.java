/*
 * Keeps one process-wide spinner dialog in static fields so any screen can show or hide it. show
 * replaces any dialog already on screen with a new non-cancelable dialog that has a transparent
 * background, the custom_dialog layout, a tinted progress bar and the given text. dismiss closes
 * it and clears the stored context and views, so the next show starts from nothing.
 */
package com.valvador.emq.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valvador.emq.R;
import com.valvador.emq.utils.LogUtil;

/**
 * CustomProgressSpinner class to show progress bar dialog
 *
 */
public class CustomProgressSpinner {

    private static Context mContext;
    private static CustomProgressSpinner mCustomProgressSpinner;
    private static Dialog mDlg;
    private ProgressBar pBarSpinner;
    private TextView dialogText;

    /**
     * Only the first call stores its context. Later calls return the same instance, and show
     * replaces the context instead.
     */
    public static synchronized CustomProgressSpinner getInstance(final Context ctx) {

        if (mCustomProgressSpinner == null) {
            mContext = ctx;
            mCustomProgressSpinner = new CustomProgressSpinner();
        }
        return mCustomProgressSpinner;
    }

    /*
        * This method shows the progress bar dialog
        * @param displayText text to be displayed in progress bar message
        */
    public synchronized void show(final Context ctx, final String displayText) {
            // An earlier dialog is closed first so two spinners never stack.
            if (isSpinning()) {
                dismiss(ctx);
            }
            mContext = ctx;

            mDlg = new ProgressDialog(ctx, ProgressDialog.THEME_HOLO_LIGHT);
            mDlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (!mDlg.isShowing()) {
                try {

                    // The ProgressDialog above is replaced by a plain Dialog before display.
                    // setCancelable(false) keeps back presses and outside touches from closing it,
                    // so dismiss must be called.
                    mDlg = new Dialog(mContext);
                    mDlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    //Make background transparent
                    mDlg.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    mDlg.setContentView(R.layout.custom_dialog);
                    mDlg.setCancelable(false);
                    mDlg.show();

                pBarSpinner = (ProgressBar) mDlg.findViewById(R.id.progressBar2);
                //set color 3DCD58
                pBarSpinner.getIndeterminateDrawable().setColorFilter(Color.parseColor("#3DCD58"), PorterDuff.Mode.MULTIPLY);
                dialogText = (TextView) mDlg.findViewById(R.id.text);
                dialogText.setText(displayText);

            } catch (final Exception e) {
                LogUtil.e("ERROR",Log.getStackTraceString(e));
            }
        }
    }
    /*
    To check whether spinner is already shown or not
     */
    public boolean isSpinning(){
        if(mDlg != null && mDlg.isShowing()){
            return true;
        }
        else{
            return false;
        }
    }
    /*
    * This method dismiss the progress bar dialog
    */
    public void dismiss(final Context ctx) {
        // A null ctx makes this a no-op, leaving any dialog on screen.
        if (ctx != null) {
            try {
                if (mDlg != null && mDlg.isShowing()) {

                    mDlg.dismiss();
                }
                // The references are cleared even when the dialog was not showing, so isSpinning
                // returns false afterwards.
                mDlg = null;
                mContext = null;
                pBarSpinner = null;
                dialogText = null;

            } catch (final Exception e) {
                LogUtil.e("ERROR",Log.getStackTraceString(e));
            }
        }

    }
}
