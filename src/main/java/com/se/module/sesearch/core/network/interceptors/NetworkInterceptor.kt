/*
 * Fails a request early with NoConnectivityException when the device reports no internet
 * connection.
 */
package com.se.module.sesearch.core.network.interceptors

import com.se.module.sesearch.SESearchModule
import com.se.module.sesearch.core.utils.ConnectivityUtil
import okhttp3.Interceptor
import okhttp3.Response

class NetworkInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // If there is no module instance or app context, the check is skipped and the request
        // proceeds unchanged.
        if (!ConnectivityUtil.hasInternetConnection(SESearchModule.instance?.appContext ?: return chain.proceed(chain.request()))) throw NoConnectivityException()
        return chain.proceed(chain.request())
    }
}
