/*
 * Reports whether the active network declares internet capability; it does not check that a server
 * can actually be reached.
 */
package com.se.module.seinstalledbase.helpers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

internal object NetworkHelper {
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context or a missing service gives false.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // With no active network the capabilities are null, which gives false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
