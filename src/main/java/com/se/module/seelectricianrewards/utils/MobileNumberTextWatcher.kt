/*
 * Clears the mobile-number error as soon as the user edits the watched text. Each change restores
 * the blue background on the mobile layout and hides the error layout, and no validation happens
 * here.
 */
package com.se.module.seelectricianrewards.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.se.module.seelectricianrewards.R

class MobileNumberTextWatcher(
    private val constraintMobileLayout: ConstraintLayout,
    private val context: Context,
    private val constraintMobileErrorLayout: ConstraintLayout
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // This runs on every character change, even when the error is already hidden, and
        // resetting the same values again has no further effect.
        constraintMobileLayout.background = ContextCompat.getDrawable(context, R.drawable.seelectricianrewards_blue_background)
        constraintMobileErrorLayout.visibility = View.GONE
    }

    /**
     * Only onTextChanged reacts; the before and after callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun afterTextChanged(s: Editable?) = Unit
}
