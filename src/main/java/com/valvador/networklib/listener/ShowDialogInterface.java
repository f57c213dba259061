/*
 * Callback for a dialog's positive and negative buttons, receiving a request code and the dialog.
 */
package com.valvador.networklib.listener;

import android.content.DialogInterface;

public interface ShowDialogInterface {

    void positiveButton(int requestCode, DialogInterface dialog);

    void negativeButton(int requestCode, DialogInterface dialog);
}
