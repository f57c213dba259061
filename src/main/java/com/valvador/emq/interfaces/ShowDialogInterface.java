package com.valvador.emq.interfaces;

import android.content.DialogInterface;

/**
 * Interface for communicating with show dailog
 */
public interface ShowDialogInterface {
    /**
     * requestCode lets one implementer tell apart the dialogs that call it.
     */
    void positiveButton(int requestCode, DialogInterface dialog);
    void negativeButton(int requestCode, DialogInterface dialog);
}
