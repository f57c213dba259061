/*
 * Shows a themed popup menu anchored to a view, with an optional hook to adjust the menu before it
 * is displayed.
 */
package com.welvibex.torvaTro.utils

import android.view.Gravity
import android.view.MenuItem
import android.view.View

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu

import com.welvibex.qrcode.tocase.R

object Popups {
    fun showPopUpMenu(
        anchor: View,
        menuResId: Int,
        gravity: Int = Gravity.END,
        config: ((popupMenu: PopupMenu) -> Unit) ? = null,
        onMenuItemClickListener: (menuItem: MenuItem) -> Boolean
    ) {
        // Wrapping the anchor's context applies the MyPopupMenu style to the popup.
        val contextThemeWrapper = ContextThemeWrapper(anchor.context, R.style.MyPopupMenu)
        PopupMenu(contextThemeWrapper, anchor).run {
            menuInflater.inflate(menuResId, menu)
            this.gravity = gravity
            // The hook runs after inflation and gravity are set, so it can change items or
            // override the gravity.
            config ?. let {
                config(this)
            }
            // The listener's Boolean return tells PopupMenu whether the click was handled.
            setOnMenuItemClickListener { onMenuItemClickListener(it) }
            show()
        }
    }
}
