/*
 * Clears the retailer-name error as soon as the watched text changes. Unlike the mobile watcher,
 * the blue background goes onto the EditText itself, and the separate error layout is hidden.
 */
package com.se.module.seelectricianrewards.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.se.module.seelectricianrewards.R

class RetailerNameTextWatcher(
    private val  etRetailerName: EditText,
    private val context: Context,
    private val constraintRetailerErrorLayout: ConstraintLayout
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // This repeats on every change, so it also resets a field whose error was never shown,
        // which has no visible effect.
        etRetailerName.background = ContextCompat.getDrawable(context, R.drawable.seelectricianrewards_blue_background)
        constraintRetailerErrorLayout.visibility = View.GONE
    }

    /**
     * Both remaining TextWatcher callbacks are deliberate no-ops.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun afterTextChanged(s: Editable?) = Unit
}
