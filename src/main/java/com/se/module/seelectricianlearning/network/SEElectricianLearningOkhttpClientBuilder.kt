/*
 * Builds one shared OkHttp client for the module and offers helpers that turn a path, headers,
 * query parameters and a body into a request, run it on a background dispatcher, and show snackbar
 * messages for failed responses. The client is created once, when the companion object is
 * initialised. At that moment it reads the module instance and the selected environment, so both
 * must be set before the companion is first used. For PROD the client trusts only a bundled
 * certificate and adds a check on the server's public key and subject; in every environment it
 * adds the interceptor and the authenticator. apiRequest builds its request with
 * createRequestBuilder and sends it through that client, and handleError picks a snackbar message
 * from a ResponseFailure.
 */
package com.se.module.seelectricianlearning.network

import android.content.Context
import android.util.Log
import android.view.View

import com.se.module.seelectricianlearning.R
import com.se.module.seelectricianlearning.SEElectricianLearningModule
import com.se.module.seelectricianlearning.utils.SEUtils

import java.io.IOException
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.Arrays
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import javax.security.auth.x500.X500Principal

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.dynatrace.android.callback.OkCallback

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

@Suppress("unused")
class SEElectricianLearningOkhttpClientBuilder(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    companion object {

        /**
         * Expected subject names, one per environment, written in the comma-separated form that
         * X500Principal.name returns; the hostname verifier compares them as exact strings.
         */
        private const val PEER_PRINCIPLE_UAT =
            "CN=portal.example,O=Example Company SAS,L=SAMPLETOWN,ST=Île-de-France,C=FR"
        private const val PEER_PRINCIPLE =
            "CN=portal.example,O=Example Company SAS,L=Sampletown,ST=Île-de-France,C=FR"
        private const val PEER_PRINCIPLE_PPR =
            "CN=preprod.example,O=Example Company SAS,L=Sampletown,ST=Île-de-France,C=FR"

        /**
         * Expected server public keys, stored as the text that Arrays.toString gives for the
         * encoded key bytes, so the verifier can compare them by string equality.
         */
        private const val SERVER_PUBLIC_KEY_UAT:String = "[48, 89, 48, 19, 6, 7, 42, -122, 72, -50, 61, 2, 1, 6, 8, 42, -122, 72, -50, 61, 3, 1, 7, 3, 66, 0, 4, 108, 31, 106, 2, 115, -73, -65, 9, 29, 49, 19, -87, -10, 24, -47, -15, -6, 52, 57, -109, 81, -69, -118, -31, 82, 116, 93, -68, 73, 125, -88, -99, -36, -36, -109, 5, -70, -117, 41, 28, -127, -13, 70, 31, 73, 60, -13, 91, -125, -12, 57, -16, 120, 115, 55, 58, -108, 27, 0, -87, -95, -71, -127, 126]"
        private const val SERVER_PUBLIC_KEY:String = "[48, -126, 1, 34, 48, 13, 6, 9, 42, -122, 72, -122, -9, 13, 1, 1, 1, 5, 0, 3, -126, 1, 15, 0, 48, -126, 1, 10, 2, -126, 1, 1, 0, -55, -56, 97, -68, 127, -3, -3, 99, -12, 3, -86, -125, -67, -10, -56, -101, -77, -25, -59, 115, 1, 10, 62, -4, -73, 76, 125, -95, -68, 28, 117, -99, 59, -52, -21, 25, 3, -21, 102, 122, -71, 28, 82, 105, 80, -72, 99, -108, -125, -106, 122, -94, 78, -52, -49, -104, 112, 57, -27, 16, -36, 78, 63, 13, -23, 70, 89, 20, -114, 3, 29, -26, -93, 104, 12, 107, 4, -104, -36, 76, 106, 21, -41, 64, -21, -34, -3, 116, -73, -121, 14, -125, 12, -112, -74, 38, -103, 110, 27, -93, -33, -4, 15, -121, 7, 66, 49, 121, 36, 80, 113, 99, 66, 100, -124, 108, -127, 122, -64, -125, -25, 84, -1, -91, 75, 97, -122, -119, -64, 17, -76, 17, -68, -4, -60, -117, -83, -51, -71, -121, -113, -10, -26, -4, -41, -88, 65, -14, 65, -97, -84, -93, -120, 17, 68, -106, -22, 107, -117, 104, 19, -2, 18, 113, 13, -66, 118, -36, 107, 66, -102, 21, 98, -74, 109, 70, -113, 91, -87, 102, -7, -23, -65, -44, 99, -17, -8, -84, 1, 119, -3, 71, -34, 103, -61, 27, 117, -59, 21, -25, -120, 44, 112, -120, -49, 44, -94, 113, -68, 27, 28, 58, 73, 22, -51, 62, -102, 109, -19, 78, -100, -10, 103, 65, -47, 77, 85, -9, -50, 60, -107, -93, 57, -56, 28, -124, 99, 82, -11, -1, -79, -89, 12, -100, 67, -69, 110, 69, -59, 6, 38, -119, -99, -116, 53, -127, 2, 3, 1, 0, 1]"
        private const val SERVER_PUBLIC_KEY_PPR:String = "[48, -126, 1, 34, 48, 13, 6, 9, 42, -122, 72, -122, -9, 13, 1, 1, 1, 5, 0, 3, -126, 1, 15, 0, 48, -126, 1, 10, 2, -126, 1, 1, 0, -96, -81, 45, 25, 20, -108, -87, 2, -6, 27, 5, -127, -105, -76, -43, 99, 53, -85, -51, 38, -23, 95, 60, -29, 34, 104, -6, -95, 89, -26, -94, -49, -127, -55, 83, -101, -114, -48, 112, -105, 31, -25, 27, 113, 15, -123, -89, -40, -127, 13, 116, -32, 55, -7, 26, 82, 114, -11, -110, -117, 107, -28, 34, -13, -55, -28, -9, -89, -42, 125, 94, 90, -78, 21, 66, -11, -43, -18, -28, -45, -113, 18, -88, -48, -126, 72, 51, -38, -99, 56, 107, -2, -88, -109, -111, 78, -67, 1, 58, 14, 123, -15, 3, 83, 49, 49, -92, -89, 1, 104, -119, 118, 44, 120, 67, -32, 84, -11, -44, 97, -126, -81, 60, -20, -122, 62, -3, 120, 41, -82, 120, -4, 59, -42, 1, 76, -61, 106, -45, -101, -11, 38, 25, -27, -17, 104, 49, -84, 73, 41, 116, 15, -96, 30, -114, 44, -38, -95, -110, 98, -91, -27, -95, 30, -98, -19, -122, 21, -116, 85, -123, -113, -54, -3, 80, -28, 102, -20, -99, 127, -52, 34, 120, 62, -70, 6, -78, 102, 63, 77, 98, -66, -31, 41, 47, 61, -61, 111, -31, -70, 86, 46, 122, -46, -121, -111, 86, -8, -101, -35, 70, 42, -76, 51, 16, 77, -80, 12, 15, -8, -48, 85, 40, -57, -85, -32, 44, -106, -4, -72, 94, -122, -28, 112, -118, 121, -73, 47, -104, -86, -98, 2, 35, 98, 95, -21, -7, 7, -125, 67, 46, -123, 120, 71, 83, 125, 2, 3, 1, 0, 1]"

        /**
         * Evaluated once when the companion initialises; it stays null if building failed, and
         * apiRequest then returns null for every call.
         */
        val client: OkHttpClient? = getSSLOkHttpClient()
        private fun getSSLOkHttpClient(): OkHttpClient? {
            try {
                val okHttpClient =
                    OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).writeTimeout(
                        60,
                        TimeUnit.SECONDS
                    ).readTimeout(60, TimeUnit.SECONDS)
                // Without a module instance there is no context to open the certificate resource,
                // so no client is built.
                val getValidator = SEElectricianLearningModule.getInstance() ?: return null
                // Only PROD replaces the default trust and hostname checks; other environments
                // keep the platform defaults.
                if (SEElectricianLearningModule.selectedEnvironment == "PROD") {
                    val cf = CertificateFactory.getInstance("X.509")
                    var ca: Certificate?
                    getValidator.appContext.resources.openRawResource(getCertificate(SEElectricianLearningModule.selectedEnvironment)).use { caInput ->
                        ca = cf.generateCertificate(caInput)
                    }
                    val keyStoreType = KeyStore.getDefaultType()
                    val keyStore = KeyStore.getInstance(keyStoreType)
                    // Loading with null creates an empty in-memory store, which must happen before
                    // setCertificateEntry can be called on it.
                    keyStore.load(null, null)
                    keyStore.setCertificateEntry("ca", ca)
                    val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
                    val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)

                    tmf.init(keyStore)

                    // The trust managers come from a store that holds only the bundled
                    // certificate, so any server chain that does not lead to it fails the
                    // handshake.
                    val sslContext = SSLContext.getInstance("TLSv1.2")
                    sslContext.init(null, tmf.trustManagers, null)

                    // The same X509TrustManager is passed explicitly so OkHttp uses the trust
                    // managers the context was built with.
                    okHttpClient.sslSocketFactory(
                        sslContext.socketFactory,
                        tmf.trustManagers[0] as X509TrustManager
                    )
                    // Accept only the pinned public key and subject of the selected environment
                    okHttpClient.hostnameVerifier { _, sslSession ->
                        Log.d(
                            "publicKey.encoded",
                            sslSession.peerCertificates[0].publicKey.encoded.toUByteArray()
                                .toString()
                        )
                        // The verifier reads selectedEnvironment each time it runs and returns
                        // true only if both the key text and the subject name match that
                        // environment's constants.
                        val x500Principal = sslSession.peerPrincipal as X500Principal
                        Log.d("sslSession.peerPrincipal", x500Principal.toString())
                        (Arrays.toString(sslSession.peerCertificates[0].publicKey.encoded).equals(
                            getPublicKey(SEElectricianLearningModule.selectedEnvironment)
                        ) &&
                                (sslSession.peerPrincipal as X500Principal).name.equals(
                                    getPeerKey(SEElectricianLearningModule.selectedEnvironment)
                                )
                                )
                    }
                }
                // These are added in every environment, after the optional TLS setup.
                okHttpClient.addInterceptor(SEElectricianLearningInterceptor())
                // A null authenticator instance throws here; the catch below then leaves the
                // client null.
                okHttpClient.authenticator(SEElectricianLearningAuthenticator.instance!!)
                return okHttpClient.build()
            } catch (e: Exception) {
                // Any failure in certificate loading, key store setup or builder configuration
                // ends here, and the method returns null.
                Log.d("NetworkCall", "Failed to establish SSL connection to server: " + e.message)
            }
            return null
        }

        /**
         * "PROD" and "PREPROD" have their own keys; "UAT" and any unknown value use the UAT key.
         */
        private fun getPublicKey(selectedEnvironment: String): String {
            when (selectedEnvironment) {
                "PROD" -> return SERVER_PUBLIC_KEY
                "PREPROD" -> return SERVER_PUBLIC_KEY_PPR
                "UAT" -> return SERVER_PUBLIC_KEY_UAT
                else -> return SERVER_PUBLIC_KEY_UAT
            }
        }

        /**
         * Same mapping as getPublicKey, for the expected subject name; unrecognised environments
         * fall back to UAT.
         */
        private fun getPeerKey(selectedEnvironment: String): String {
            when (selectedEnvironment) {
                "PROD" -> return PEER_PRINCIPLE
                "PREPROD" -> return PEER_PRINCIPLE_PPR
                "UAT" -> return PEER_PRINCIPLE_UAT
                else -> return PEER_PRINCIPLE_UAT
            }
        }

        /**
         * Returns the raw resource id of the bundled certificate; unrecognised environments fall
         * back to the UAT file.
         */
        private fun getCertificate(selectedEnvironment: String): Int {
            when (selectedEnvironment) {
                "PROD" -> return R.raw.seelectricianlearning_server
                "PREPROD" -> return R.raw.seelectricianlearning_server_ppr
                "UAT" -> return R.raw.seelectricianlearning_server_uat
                else -> return R.raw.seelectricianlearning_server_uat
            }
        }

        /**
         * Builds the final Request; any type other than "PUT" or "POST" leaves OkHttp's default
         * GET method.
         */
        fun createRequestBuilder(
            url: String,
            headers: Map<String, String>?,
            requestBody: RequestBody?,
            params: Map<String, String>?,
            type: String?
        ): Request {
            val requestBuilder = Request.Builder()
            if (params != null) {
                val urlBuilder = url.toHttpUrlOrNull()!!.newBuilder()
                for (param in params.entries) {
                    urlBuilder.addQueryParameter(param.key, param.value)
                }
                requestBuilder.url(urlBuilder.build())
            } else {
                requestBuilder.url(url)
            }
            // PUT and POST need a non-null body; a null body throws at the !!.
            if (type == "PUT") {
                requestBuilder.put(requestBody!!)
            } else if (type == "POST") {
                requestBuilder.post(requestBody!!)
            }
            // addHeader keeps earlier values, so a name already present gets a second value rather
            // than being replaced.
            if (headers != null) {
                for (header in headers.entries) {
                    requestBuilder.addHeader(header.key, header.value)
                }
            }
            return requestBuilder.build()
        }

        /**
         * Returns the raw Response, or null when the client is missing or any step fails.
         */
        suspend fun apiRequest(
            url: String?,
            headers: Map<String, String>?,
            requestBody: RequestBody?,
            params: Map<String, String>?,
            type: String?
        ): Response? {
            // The given path is appended to BASE_URL by plain string concatenation, so it must
            // include any separator the base lacks.
            val urlString = SEElectricianLearningModule.BASE_URL + url
            return try {
                val request = createRequestBuilder(urlString, headers, requestBody, params, type)
                // The blocking call runs on the IO dispatcher; if client is null the block yields
                // null.
                withContext(SEElectricianLearningOkhttpClientBuilder().dispatcher) {
                    client?.newCall(request)
                        ?.let { return@withContext OkCallback.execute(it) }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
        }

        /**
         * The network-error message comes first; every other failure is handed to
         * handleAuthorizationOtherErrors.
         */
        fun handleError(layout: View, baseResponse: SEElectricianLearningBaseResponse.ResponseFailure) {
            val context = SEElectricianLearningModule.getInstance()?.appContext
            // isNetworkError is nullable, so a null value counts as not a network error.
            if (baseResponse.isNetworkError == true) {
                context?.getString(R.string.seelectricianlearning_please_check_internet_connection)?.let {
                    SEUtils.showSnackBar(layout,
                        it, context!!)
                }
            } else {
                handleAuthorizationOtherErrors(layout,context, baseResponse)
            }
        }

        /**
         * A 401 gets a generic message; otherwise the failure text is read as JSON.
         */
        private fun handleAuthorizationOtherErrors(
            layout: View,
            context: Context?,
            baseResponse: SEElectricianLearningBaseResponse.ResponseFailure
        ) {
            if (baseResponse.errorCode!=null&&baseResponse.errorCode==401){
                context?.getString(R.string.seelectricianlearning_something_went_wrong_try_again)?.let {
                    SEUtils.showSnackBar(layout,
                        it, context)
                }
            } else {
            try {
                // A null msg shows nothing and returns.
                val jsonObject = baseResponse.msg?.let { JSONObject(it) } ?: return
                // The "error" and "success" keys are checked separately, so a body that has both
                // shows two snackbars in turn.
                if (jsonObject.has("error")&&context!=null) {
                    val errorMessage = jsonObject.getString("error")
                    SEUtils.showSnackBar(layout,errorMessage, context)
                }
                if (jsonObject.has("success")&&context!=null) {
                    val successMessage =  jsonObject.getString("success")
                    SEUtils.showSnackBar(layout,successMessage, context)
                }
            }  catch (e: JSONException) {
                e.printStackTrace()
                context?.getString(R.string.seelectricianlearning_something_went_wrong_try_again)?.let {
                    SEUtils.showSnackBar(layout,
                        it, context)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            }
        }
    }
}
