/*
 * Stops a request before it is sent when ConnectivityUtil reports no internet connection.
 */
package com.se.module.sesearch.core.network.helpers

import com.se.module.sesearch.SESearchModule
import com.se.module.sesearch.core.utils.ConnectivityUtil
import okhttp3.Interceptor
import okhttp3.Response

internal class NetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        // Without a module instance or context, no check is made and the request proceeds.
        SESearchModule.instance?.context?.let { context ->
            if (!ConnectivityUtil.hasInternetConnection(context)) {
                // Being an IOException, this reaches the enqueue callback's onFailure.
                throw NoConnectivityException()
            }
        }
        return chain.proceed(chain.request())
    }
}
