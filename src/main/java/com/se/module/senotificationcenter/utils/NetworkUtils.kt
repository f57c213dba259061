/*
 * Decides whether the notification screens can go online and tells the user when they cannot.
 */
package com.se.module.senotificationcenter.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AlertDialog
import com.se.module.senotificationcenter.R

/** Connectivity check and the "no internet" dialog of the notification screens. */
internal object NetworkUtils {
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context or a missing ConnectivityManager counts as offline.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // No active network, or no capabilities for it, also gives false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun openNoNetworkDialog(context: Context) {
        // The OK button has no listener, so it only closes the dialog.
        AlertDialog.Builder(context)
            .setTitle(R.string.senotificationcenter_no_internet)
            .setMessage(R.string.senotificationcenter_no_internet_check_settings)
            .setPositiveButton(R.string.senotificationcenter_ok, null)
            .show()
    }
}
