/*
 * Builds an OkHttpClient. On devices below API 21 it first tries to pair a custom socket factory
 * with the platform's default X509 trust manager. Any failure there is logged, and the client is
 * still built with default settings.
 */
package com.welvibex.consentmanagement.lollipopconnection

import android.os.Build
import android.util.Log
import java.security.KeyStore
import java.util.Arrays
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

object HttpClientHelper {

    private var TAG = HttpClientHelper::class.java.simpleName

    /**
     * Builds the default OkHttpClient. Below [android.os.Build.VERSION_CODES.LOLLIPOP] the client
     * uses [TLSSocketFactory] so that TLS 1.2 is available.
     */
    fun getDefaultOkHttpClient(): OkHttpClient {
        val client = OkHttpClient().newBuilder()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm()
                )
                // A null KeyStore makes the factory use the system's default trusted certificates.
                trustManagerFactory.init(null as KeyStore?)
                val tm = trustManagerFactory.getTrustManagers()
                // OkHttp needs an X509TrustManager alongside a custom socket factory, so anything
                // other than exactly one such manager is rejected and ends in the catch below.
                if (tm.size != 1 || tm[0] !is X509TrustManager) {
                    throw IllegalStateException(
                        "Unexpected default trust managers:"
                                + Arrays.toString(tm)
                    )
                }
                client.sslSocketFactory(TLSSocketFactory(), tm[0] as X509TrustManager).build()
            } catch (e: Exception) {
                Log.e(TAG, "Error while setting TLS 1.2", e)
            }
        }
        return client.build()
    }
}
