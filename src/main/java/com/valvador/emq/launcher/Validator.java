/*
 * Holds an Android Context passed in through its package-private constructor.
 */
package com.valvador.emq.launcher;

import android.content.Context;

public class Validator {

    private Context context;

    Validator(Context context) {
        this.context = context;
    }
}
