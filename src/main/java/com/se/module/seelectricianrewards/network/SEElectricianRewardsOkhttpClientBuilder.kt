/*
 * Builds the single OkHttp client used for this module's API calls, and turns server failure
 * responses into snackbar messages. When the selected environment is PROD, the client trusts one
 * certificate loaded from a raw resource. It also accepts a connection only if the peer's encoded
 * public key and subject name equal the constants held here for that environment. apiRequest
 * prefixes the module base URL, builds the request through createRequestBuilder and runs it on a
 * background dispatcher through the shared client. handleError then sorts failures into a network
 * message or a message taken from the server's JSON body.
 */
package com.se.module.seelectricianrewards.network

import android.util.Log
import android.view.View
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import java.io.IOException
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import javax.security.auth.x500.X500Principal
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * All behaviour is in the companion object; an instance only carries the dispatcher that
 * apiRequest reads when it switches threads.
 */
class SEElectricianRewardsOkhttpClientBuilder(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {


    companion object {
        /**
         * Computed once, when the companion is first initialized, and never rebuilt; if the module
         * instance is missing at that moment or building throws, it stays null and every
         * apiRequest call returns null.
         */
        val client = getSSLOkHttpClient()

        /**
         * Compared against X500Principal.name of the peer, selected per environment by getPeerKey.
         */
        private const val PEER_PRINCIPLE_UAT =
            "CN=rewards.example,O=Example Industries,L=SAMPLETOWN,ST=Sample Region,C=FR"
        private const val PEER_PRINCIPLE_PPR =
            "CN=preprod-rewards.example,O=Example Industries,L=Sampletown,ST=Sample Region,C=FR"
        private const val PEER_PRINCIPLE =
            "CN=rewards.example,O=Example Industries,L=Sampletown,ST=Sample Region,C=FR"

        /**
         * Compared as text with the peer key's encoded bytes rendered by contentToString, so the
         * constant must keep exactly that "[n, n, ...]" form with signed byte values.
         */
        private const val SERVER_PUBLIC_KEY = "[48, -126, 1, 34, 48, 13, 6, 9, 42, -122, 72, -122, -9, 13, 1, 1, 1, 5, 0, 3, -126, 1, 15, 0, 48, -126, 1, 10, 2, -126, 1, 1, 0, -55, -56, 97, -68, 127, -3, -3, 99, -12, 3, -86, -125, -67, -10, -56, -101, -77, -25, -59, 115, 1, 10, 62, -4, -73, 76, 125, -95, -68, 28, 117, -99, 59, -52, -21, 25, 3, -21, 102, 122, -71, 28, 82, 105, 80, -72, 99, -108, -125, -106, 122, -94, 78, -52, -49, -104, 112, 57, -27, 16, -36, 78, 63, 13, -23, 70, 89, 20, -114, 3, 29, -26, -93, 104, 12, 107, 4, -104, -36, 76, 106, 21, -41, 64, -21, -34, -3, 116, -73, -121, 14, -125, 12, -112, -74, 38, -103, 110, 27, -93, -33, -4, 15, -121, 7, 66, 49, 121, 36, 80, 113, 99, 66, 100, -124, 108, -127, 122, -64, -125, -25, 84, -1, -91, 75, 97, -122, -119, -64, 17, -76, 17, -68, -4, -60, -117, -83, -51, -71, -121, -113, -10, -26, -4, -41, -88, 65, -14, 65, -97, -84, -93, -120, 17, 68, -106, -22, 107, -117, 104, 19, -2, 18, 113, 13, -66, 118, -36, 107, 66, -102, 21, 98, -74, 109, 70, -113, 91, -87, 102, -7, -23, -65, -44, 99, -17, -8, -84, 1, 119, -3, 71, -34, 103, -61, 27, 117, -59, 21, -25, -120, 44, 112, -120, -49, 44, -94, 113, -68, 27, 28, 58, 73, 22, -51, 62, -102, 109, -19, 78, -100, -10, 103, 65, -47, 77, 85, -9, -50, 60, -107, -93, 57, -56, 28, -124, 99, 82, -11, -1, -79, -89, 12, -100, 67, -69, 110, 69, -59, 6, 38, -119, -99, -116, 53, -127, 2, 3, 1, 0, 1]"
        private const val SERVER_PUBLIC_KEY_PPR = "[48, -126, 1, 34, 48, 13, 6, 9, 42, -122, 72, -122, -9, 13, 1, 1, 1, 5, 0, 3, -126, 1, 15, 0, 48, -126, 1, 10, 2, -126, 1, 1, 0, -96, -81, 45, 25, 20, -108, -87, 2, -6, 27, 5, -127, -105, -76, -43, 99, 53, -85, -51, 38, -23, 95, 60, -29, 34, 104, -6, -95, 89, -26, -94, -49, -127, -55, 83, -101, -114, -48, 112, -105, 31, -25, 27, 113, 15, -123, -89, -40, -127, 13, 116, -32, 55, -7, 26, 82, 114, -11, -110, -117, 107, -28, 34, -13, -55, -28, -9, -89, -42, 125, 94, 90, -78, 21, 66, -11, -43, -18, -28, -45, -113, 18, -88, -48, -126, 72, 51, -38, -99, 56, 107, -2, -88, -109, -111, 78, -67, 1, 58, 14, 123, -15, 3, 83, 49, 49, -92, -89, 1, 104, -119, 118, 44, 120, 67, -32, 84, -11, -44, 97, -126, -81, 60, -20, -122, 62, -3, 120, 41, -82, 120, -4, 59, -42, 1, 76, -61, 106, -45, -101, -11, 38, 25, -27, -17, 104, 49, -84, 73, 41, 116, 15, -96, 30, -114, 44, -38, -95, -110, 98, -91, -27, -95, 30, -98, -19, -122, 21, -116, 85, -123, -113, -54, -3, 80, -28, 102, -20, -99, 127, -52, 34, 120, 62, -70, 6, -78, 102, 63, 77, 98, -66, -31, 41, 47, 61, -61, 111, -31, -70, 86, 46, 122, -46, -121, -111, 86, -8, -101, -35, 70, 42, -76, 51, 16, 77, -80, 12, 15, -8, -48, 85, 40, -57, -85, -32, 44, -106, -4, -72, 94, -122, -28, 112, -118, 121, -73, 47, -104, -86, -98, 2, 35, 98, 95, -21, -7, 7, -125, 67, 46, -123, 120, 71, 83, 125, 2, 3, 1, 0, 1]"
        private const val SERVER_PUBLIC_KEY_UAT = "[48, 89, 48, 19, 6, 7, 42, -122, 72, -50, 61, 2, 1, 6, 8, 42, -122, 72, -50, 61, 3, 1, 7, 3, 66, 0, 4, 108, 31, 106, 2, 115, -73, -65, 9, 29, 49, 19, -87, -10, 24, -47, -15, -6, 52, 57, -109, 81, -69, -118, -31, 82, 116, 93, -68, 73, 125, -88, -99, -36, -36, -109, 5, -70, -117, 41, 28, -127, -13, 70, 31, 73, 60, -13, 91, -125, -12, 57, -16, 120, 115, 55, 58, -108, 27, 0, -87, -95, -71, -127, 126]"

        /**
         * Returns null instead of throwing: a missing module instance returns early, and any
         * exception during setup is logged and swallowed.
         */
        private fun getSSLOkHttpClient(): OkHttpClient? {
            try {
                val client = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                // The module context is needed to open the raw certificate resource.
                val module = SEElectricianRewardsModule.getInstance() ?: return null

                // Only PROD gets the custom trust store and peer check; other environments keep
                // OkHttp's default trust and hostname verification.
                if (SEElectricianRewardsModule.selectedEnvironment == "PROD") {
                    val certificateFactory = CertificateFactory.getInstance("X.509")
                    val inputStream =
                        module.context.resources.openRawResource(getCertificate(SEElectricianRewardsModule.selectedEnvironment))
                    // use closes the resource stream even if certificate parsing throws.
                    val ca = inputStream.use { certificateFactory.generateCertificate(it) }
                    val keyStoreType = KeyStore.getDefaultType()
                    val keyStore = KeyStore.getInstance(keyStoreType).apply {
                        // A KeyStore must be loaded before entries can be set; loading with null
                        // creates an empty store holding only this certificate.
                        load(null, null)
                        setCertificateEntry("ca", ca)
                    }
                    val tmfAlgorithm: String = TrustManagerFactory.getDefaultAlgorithm()
                    val tmf: TrustManagerFactory =
                        TrustManagerFactory.getInstance(tmfAlgorithm).apply {
                            init(keyStore)
                        }
                    // The context's trust managers come from the one-certificate store, so chains
                    // that do not lead to that certificate fail during the handshake.
                    val sslContext: SSLContext = SSLContext.getInstance("TLSv1.2").apply {
                        init(null, tmf.trustManagers, null)
                    }
                    // OkHttp needs the X509TrustManager alongside the socket factory; the first
                    // manager from the factory is used.
                    client.sslSocketFactory(
                        sslContext.socketFactory,
                        tmf.trustManagers[0] as X509TrustManager
                    )
                    // Accept the peer only if its public key and subject match the pinned values
                    client.hostnameVerifier(HostnameVerifier { _, sslSession ->
                        val publicKey = sslSession.peerCertificates[0].publicKey
                        val bytes = publicKey.encoded
                        Log.d("publicKey.encoded", bytes.toUByteArray().toString())
                        Log.d(
                            "sslSession.peerPrincipal",
                            (sslSession.peerPrincipal as X500Principal).toString()
                        )
                        // The hostname argument is not consulted; both the first certificate's key
                        // text and the subject name must match. For example, a PROD peer with the
                        // right key but subject "CN=other" is rejected.
                        if (sslSession.peerCertificates[0].publicKey.encoded.contentToString() == getPublicKey(
                                SEElectricianRewardsModule.selectedEnvironment
                            ) && (sslSession.peerPrincipal as X500Principal).name == getPeerKey(
                                SEElectricianRewardsModule.selectedEnvironment
                            )
                        ) {
                            return@HostnameVerifier true
                        }
                        false
                    })

                }
                // Added in every environment. The !! throws when the authenticator instance is
                // null; the catch below then makes the whole client null.
                client.addInterceptor(SEElectricianRewardsNetworkInterceptor())
                client.authenticator(SEElectricianRewardsAuthenticator.instance!!)
                return client.build()

            } catch (e: Exception) {
                // Any setup failure, such as a missing resource or an unparsable certificate, ends
                // here.
                Log.d("NetworkCall", "Failed to establish SSL connection to server: " + e.message)
            }
            return null
        }

        /**
         * Any value other than PREPROD or PROD, including unexpected strings, maps to the UAT
         * constant; getPeerKey and getCertificate follow the same rule.
         */
        private fun getPublicKey(selectedEnvironment: String): String {
            return when (selectedEnvironment) {
                "PREPROD" -> SERVER_PUBLIC_KEY_PPR
                "PROD" -> SERVER_PUBLIC_KEY
                else -> SERVER_PUBLIC_KEY_UAT
            }
        }

        private fun getPeerKey(selectedEnvironment: String): String {
            return when (selectedEnvironment) {
                "PREPROD" -> PEER_PRINCIPLE_PPR
                "PROD" -> PEER_PRINCIPLE
                else -> PEER_PRINCIPLE_UAT
            }
        }

        private fun getCertificate(selectedEnvironment: String): Int {
            return when (selectedEnvironment) {
                "PREPROD" -> R.raw.seelectricianrewards_server_ppr
                "PROD" -> R.raw.seelectricianrewards_server
                else -> R.raw.seelectricianrewards_server_uat
            }
        }

        /**
         * Builds a GET request unless type is exactly "put", "post" or "delete"; matching is
         * case-sensitive, so "POST" produces a GET.
         */
        fun createRequestBuilder(
            url: String,
            headers: Map<String, String>?,
            requestBody: RequestBody?,
            params: Map<String, String?>?,
            type: String
        ): Request {
            val requestBuilder = Request.Builder()
            if (params != null) {

                val builder = url.toHttpUrlOrNull()?.newBuilder()!!
                for ((key, value) in params) {
                    builder.addQueryParameter(key, value)
                }
                requestBuilder.url(builder.build())
            } else {
                requestBuilder.url(url)
            }

            // put and post require a body and throw without one, while delete accepts a null body.
            if (type == "put") requestBuilder.put(requestBody!!)
            else if (type == "post") requestBuilder.post(requestBody!!)
            else if (type == "delete") requestBuilder.delete(requestBody)
            if (headers != null) {
                // addHeader appends, so a key already set elsewhere ends up with two values
                // instead of being replaced.
                for ((key, value) in headers) {
                    requestBuilder.addHeader(key, value)
                }
            }
            return requestBuilder.build()
        }

        /**
         * Returns the raw Response, or null when the client is null, request building fails or the
         * call throws; callers cannot tell these cases apart.
         */
        suspend fun apiRequest(
            url: String,
            headers: Map<String, String>?,
            requestBody: RequestBody?,
            params: Map<String, String?>?,
            type: String
        ): Response? {
            // Plain concatenation with no slash handling: the base URL plus "/users" gives exactly
            // base + "/users".
            val URL: String = SEElectricianRewardsModule.SEELECTRICIANREWARDS_BASEURL + url
            return try {
                val request = createRequestBuilder(URL, headers, requestBody, params, type)
                // execute() blocks the thread, so it runs on the dispatcher of a fresh instance,
                // which is Dispatchers.IO.
                withContext(SEElectricianRewardsOkhttpClientBuilder().dispatcher) {
                    client?.newCall(request)?.execute()
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the calling coroutine is cancelled instead of
                // receiving null.
                throw e
            } catch (e: Exception) {
                null
            }
        }

        fun handleError(
            layout: View,
            baseResponse: SEElectricianRewardsBaseResponse.ResponseFailure
        ) {
            // A null isNetworkError counts as false and goes to the server-error path.
            if (baseResponse.isNetworkError == true) {
                showErrorSnackBarFromStringId(
                    layout,
                    R.string.seelectricianrewards_please_check_internet_connection
                )
            } else {
                handleServerError(layout, baseResponse)
            }
        }

        /**
         * Shows text from the JSON body in msg. Nothing is shown when msg is null.
         */
        private fun handleServerError(
            layout: View,
            baseResponse: SEElectricianRewardsBaseResponse.ResponseFailure
        ) {
            val errorCode = baseResponse.errorCode
            val msg: String? = baseResponse.msg
            if (errorCode != null && errorCode == 401 && msg != null) {

                // This parse sits outside the try below, so a non-JSON body or a missing "error"
                // key in a 401 throws JSONException to the caller.
                val bodyJson = JSONObject(msg)
                val errorMessage = bodyJson.getString("error")
                showErrorSnackBarFromString(layout, errorMessage)
            } else {
                if (msg != null) {
                    try {
                        val bodyJson = JSONObject(msg)
                        // Both keys are checked independently, so a body with both "error" and
                        // "success" shows two snackbars in turn; a body with neither shows
                        // nothing.
                        if (bodyJson.has("error")) {
                            val errorMessage = bodyJson.getString("error")
                            showErrorSnackBarFromString(layout, errorMessage)
                        }
                        if (bodyJson.has("success")) {
                            val successMessage = bodyJson.getString("success")
                            showErrorSnackBarFromString(layout, successMessage)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        showErrorSnackBarFromStringId(
                            layout,
                            R.string.seelectricianrewards_something_went_wrong
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        private fun showErrorSnackBarFromStringId(view: View, msgId: Int) {
            // Nothing is shown if the module instance or its appContext is null, because the
            // string resource cannot be resolved.
            SEElectricianRewardsModule.getInstance()?.appContext?.let {
                Helpers.showSnackBar(view, it.getString(msgId))
            }
        }

        private fun showErrorSnackBarFromString(view: View, message: String) {
            Helpers.showSnackBar(view, message)
        }
    }
}
