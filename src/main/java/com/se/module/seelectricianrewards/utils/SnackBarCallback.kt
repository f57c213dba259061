/*
 * Keeps Helpers.snackBar pointing at whichever snackbar is currently on screen.
 */
package com.se.module.seelectricianrewards.utils

import com.google.android.material.snackbar.Snackbar

class SnackBarCallback : Snackbar.Callback() {

    override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
        super.onDismissed(transientBottomBar, event)
        // The field is cleared only when the dismissed bar is still the tracked one, so a newer
        // bar shown meanwhile stays recorded.
        if (Helpers.snackBar == transientBottomBar) {
            Helpers.snackBar = null
        }
    }

    override fun onShown(transientBottomBar: Snackbar) {
        super.onShown(transientBottomBar)
        Helpers.snackBar = transientBottomBar
    }
}
