/*
 * Open activity base class that hands itself to a private configuration hook while being
 * constructed.
 */
package com.se.module.sedeliverynote.activities

import android.view.ContextThemeWrapper

import androidx.appcompat.app.AppCompatActivity

open class SEDeliveryNoteBaseConfig : AppCompatActivity() {

    init {
        updateConfig(this)
    }

    private fun updateConfig(wrapper: ContextThemeWrapper) {
    }
}
