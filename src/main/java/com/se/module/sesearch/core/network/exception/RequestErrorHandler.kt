/*
 * Turns any throwable from a search request into a SearchModuleException. Each one is first logged
 * under the "sesearch" tag with its message and stack trace, and then it is sorted into a timeout,
 * connection or unexpected error.
 */
package com.se.module.sesearch.core.network.exception

import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.SEModule
import com.se.module.sesearch.SESearchModule
import com.se.module.sesearch.core.network.interceptors.NoConnectivityException
import java.io.IOException
import java.net.SocketTimeoutException

class RequestErrorHandler {
    fun getRequestError(throwable: Throwable): SearchModuleException {

        // SocketTimeoutException is itself an IOException, so it must be tested before the
        // IOException branch, or timeouts would come back as Connection errors.
        return if (throwable is SocketTimeoutException) {
            SEBusLog.logError("sesearch",
                "SocketTimeoutException: ${throwable.message} \n ${throwable.stackTraceToString()}",
                SESearchModule.instance as SEModule?)
            SearchModuleException.Timeout(throwable.message ?: "")
        } else if (throwable is NoConnectivityException) {
            SEBusLog.logError("sesearch",
                "NoConnectivityException: ${throwable.message} \n ${throwable.stackTraceToString()}",
                SESearchModule.instance as SEModule?)
            // No empty-string fallback is needed here because NoConnectivityException overrides
            // message with a fixed non-null string.
            SearchModuleException.Connection(throwable.message)
        } else if (throwable is IOException) {
            SEBusLog.logError("sesearch",
                "IOException: ${throwable.message} \n ${throwable.stackTraceToString()}",
                SESearchModule.instance as SEModule?)
            SearchModuleException.Connection(throwable.message ?: "")
        } else {
            SEBusLog.logError("sesearch",
                "Unexpected Exception: ${throwable.message} \n ${throwable.stackTraceToString()}",
                SESearchModule.instance as SEModule?)
            SearchModuleException.Unexpected(throwable.message ?: "")
        }
    }
}
