/*
 * Reports whether the active network uses Wi-Fi, cellular or VPN transport. A null context gives
 * false.
 */
package com.se.module.sesearch.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object ConnectivityUtil {

    /**
     * Only the transport type is checked, not whether traffic actually gets through. When there is
     * no active network, the capabilities are null and the result is false.
     */
    private fun internetCheck(connectivityManager: ConnectivityManager): Boolean {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return networkCapabilities?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        } ?: false
    }

    fun hasInternetConnection(context: Context?): Boolean = context?.let {
        isConnectionOn(it)
    } ?: false

    private fun isConnectionOn(context: Context): Boolean =
        internetCheck(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
}
