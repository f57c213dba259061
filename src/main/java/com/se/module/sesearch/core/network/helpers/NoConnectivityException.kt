/*
 * The IOException thrown by NetworkInterceptor, with a fixed message.
 */
package com.se.module.sesearch.core.network.helpers

import java.io.IOException

internal class NoConnectivityException : IOException() {
    override val message: String
        get() = "NoNetworkAvailable"
}
