package com.welvibex.torvaTro.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

object ConnectivityUtil {

    enum class ConnectionType {
        WIFI, MOBILE, UNKNOWN
    }

    /**
     * Check if the active network is WiFi
     */
    fun isOnWiFi(context: Context): Boolean =
        getCurrentConnectionType(context) == ConnectionType.WIFI

    /**
     * Check if an internet connection is present
     *
     * @return whether a connection is present or being established
     */
    fun hasInternetConnection(context: Context?): Boolean {
        // A null context reports no connection instead of throwing. A missing active network also
        // reports no connection.
        return context?.let {
            val networkInfo = getActiveNetwork(it)
            networkInfo?.isConnectedOrConnecting ?: false
        } ?: false
    }

    /**
     * Get the active network info.
     */
    @SuppressWarnings("MissingPermission")
    private fun getActiveNetwork(context: Context): NetworkInfo? {
        // The cast does not allow null, so a null service would throw here. The result is null
        // when no network is active.
        return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
    }

    /**
     * Get the current connection type using net info.
     */
    private fun getCurrentConnectionType(context: Context): ConnectionType {
        val networkInfo = getActiveNetwork(context)

        // determine connectivity status based on active network info
        return when (networkInfo?.type) {
            ConnectivityManager.TYPE_WIFI -> {
                ConnectionType.WIFI
            }
            ConnectivityManager.TYPE_MOBILE -> {
                ConnectionType.MOBILE
            }
            else -> {
                // This covers both having no active network and any other transport type, so
                // isOnWiFi is false in those cases.
                ConnectionType.UNKNOWN
            }
        }
    }
}
