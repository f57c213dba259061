package com.welvibex.torvaTro.basicInterfaces

import android.content.Context
import com.welvibex.torvaTro.utils.ConnectivityUtil

/**
 * Implementers supply context and the offline handling; the connectivity check has a default.
 */
interface InternetConnectionCheck {
    fun getContext(): Context?

    /**
     * This method return true or false. It doesn't display any alerts.
     */
    fun hasInternetConnection(): Boolean =
        ConnectivityUtil.hasInternetConnection(getContext())

    /**
     * This method perform an action that needs an internet connection. If there is no connection doInNotConnected is called
     *
     * @param body - method to be performed if internet is available
     */
    fun doIfConnected(body: () -> Unit) {
        // Exactly one of body or doInNotConnected runs, synchronously, based on connectivity at
        // call time.
        if (hasInternetConnection()) {
            body()
        } else {
            doInNotConnected()
        }
    }

    fun doInNotConnected()

    /**
     * This method perform an action that needs an internet connection.
     *
     * @param body - method to be performed if internet is available
     */
    fun downloadIfConnected(notifyCellular: Boolean? = false, body: () -> Unit)
}
