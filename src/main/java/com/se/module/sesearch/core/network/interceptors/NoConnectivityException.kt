/*
 * An IOException with a fixed message, thrown by NetworkInterceptor when the device is offline.
 */
package com.se.module.sesearch.core.network.interceptors

import java.io.IOException

class NoConnectivityException : IOException() {
    override val message: String
        get() = "NoNetworkAvailable"
}
