/*
 * On API 35 and later, turns the system bar and cutout insets into padding and a bottom margin on
 * the receiver; earlier versions are left unchanged.
 */
package com.se.module.seelectricianrewards.utils

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** On Android 15+ (edge to edge) keeps the screen clear of the system bars and cutout. */
fun View.setStatusBarColor() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            // The bottom inset goes to the margin, so the existing bottom padding stays.
            view.setPadding(insets.left, insets.top, insets.right, view.paddingBottom)
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.bottomMargin = insets.bottom
                view.layoutParams = it
            }
            // Children get no insets after this.
            WindowInsetsCompat.CONSUMED
        }
    }
}
