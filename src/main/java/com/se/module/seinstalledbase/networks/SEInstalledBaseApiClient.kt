/*
 * Builds one OkHttpClient at construction and gives it the application context, so it does not
 * hold on to an Activity.
 */
package com.se.module.seinstalledbase.networks

import android.content.Context
import com.se.module.seinstalledbase.datastore.SEInstalledBaseDataStore
import com.se.module.seinstalledbase.networks.authenticator.SEInstalledBaseAuthenticator
import com.se.module.seinstalledbase.networks.interceptors.SEInstalledBaseApiInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The module's HTTP client: every request carries the gateway and user tokens, a 401 refreshes them. */
class SEInstalledBaseApiClient(context: Context, seInstalledBaseDataStore: SEInstalledBaseDataStore) {
    /**
     * The interceptor runs on every request before it is sent. OkHttp calls the authenticator only
     * when a response challenges for authentication (401), and it may return a retried request or
     * null to give up. Connect and read each time out after 60 seconds.
     */
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(SEInstalledBaseApiInterceptor(context.applicationContext, seInstalledBaseDataStore))
        .authenticator(SEInstalledBaseAuthenticator(context.applicationContext, seInstalledBaseDataStore))
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()
}
