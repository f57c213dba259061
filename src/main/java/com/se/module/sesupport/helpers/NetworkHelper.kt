/*
 * Checks whether the active network offers internet access, and shows a plain message dialog for
 * the no-network case. The two methods share no state.
 */
package com.se.module.sesupport.helpers

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AlertDialog
import com.se.module.sesupport.R

/** Network state checks and the "no network" dialog of the support screens. */
internal object NetworkHelper {
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns false when there is no active network, or when the system has no capabilities
        // for it.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        // Only the INTERNET capability is tested, not VALIDATED, so an unvalidated network, such
        // as one behind a captive portal, still passes.
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * The OK button has no listener, so pressing it only dismisses the dialog.
     */
    fun openNoNetworkDialog(activity: Activity) {
        AlertDialog.Builder(activity).setMessage(R.string.sesupport_no_internet)
            .setPositiveButton(android.R.string.ok, null).show()
    }
}
