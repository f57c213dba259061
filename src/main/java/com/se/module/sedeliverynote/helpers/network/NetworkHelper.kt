/*
 * Checks whether the active network offers internet access and shows a one-button dialog with a
 * retry message on an activity that is still running.
 */
package com.se.module.sedeliverynote.helpers.network

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AlertDialog
import com.se.module.sedeliverynote.R

// Connectivity check before a call to the delivery-note services.
object NetworkHelper {
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A missing active network or unknown capabilities yield false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun openNoNetworkDialog(activity: Activity) {
        // Skipped for a finishing activity, where showing the dialog is pointless.
        if (activity.isFinishing) return
        AlertDialog.Builder(activity).setMessage(R.string.sedeliverynote_error_try_again).setPositiveButton(android.R.string.ok, null).show()
    }
}
