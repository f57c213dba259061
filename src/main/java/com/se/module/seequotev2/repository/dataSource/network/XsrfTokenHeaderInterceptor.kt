/*
 * Adds an X-XSRF-TOKEN header, taken from the repository's stored token, to every request that
 * passes through the client.
 */
package com.se.module.seequotev2.repository.dataSource.network

import com.se.module.seequotev2.repository.SEEQuotev2DataManager
import okhttp3.Interceptor
import okhttp3.Response

class XsrfTokenHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // Read on every request, so a newly stored token is used from the next request on. When it
        // is null, the request goes out unchanged.
        val xsrf = SEEQuotev2DataManager.repository.getTokenFromPref()
        if (xsrf != null) {
            // header() replaces any existing value of this header rather than adding a second one.
            requestBuilder.header("X-XSRF-TOKEN", xsrf)
        }
        return chain.proceed(requestBuilder.build())
    }
}
