/*
 * Obtains an Apigee access token through the OAuth client-credentials grant and builds the headers
 * that later Apigee CIAM calls send. generateApigeeAccessToken posts a form to the configured
 * /token URL. Its client's ApigeeAuthInterceptor adds Basic credentials from the API key and
 * secret. The method then suspends until OkHttp's asynchronous callback resumes it with the token
 * or an exception. That token is meant to be the first argument of buildApigeeCiamHeaders,
 * together with the IDMS access token.
 */
package com.se.module.seidms.helpers

import com.se.module.seidms.exception.ApigeeRequestException
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.model.apigee.ApigeeConfig
import com.se.module.seidms.model.apigee.ApigeeApiError
import com.se.module.seidms.model.apigee.ApigeeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal object ApigeeHelper {

    /**
     * Shared by the Basic header set in ApigeeAuthInterceptor and the Bearer header built by
     * buildApigeeCiamHeaders.
     */
    private const val AUTHORIZATION_HEADER = "Authorization"
    private const val X_IDMS_AUTHORIZATION_HEADER = "X-CIAM-Authorization"

    /**
     * Method to request an access token from Apigee.
     *
     * @param apigeeConfig Configuration to access Apigee APIs
     * @return the access token [String]; failures are thrown as exceptions
     */
    suspend fun generateApigeeAccessToken(apigeeConfig: ApigeeConfig): String = suspendCoroutine { continuation ->
        val body = FormBody.Builder()
            .add("grant_type", "client_credentials")
            .build()

        val request = Request.Builder()
            .url("${apigeeConfig.baseApiUrl}/token")
            .post(body)
            .build()

        // The interceptor is attached to a client built for this one request, so only the token
        // call carries the Basic credentials.
        val okHttpClient = OkHttpClient()
            .newBuilder()
            .addInterceptor(ApigeeAuthInterceptor(apigeeConfig.apiKey, apigeeConfig.apiSecret))
            .build()

        // Every path through both callbacks resumes the continuation exactly once, which
        // suspendCoroutine requires; a second resume would throw.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(
                    SEAuthentModuleException("Apigee token request failed", e)
                )
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {

                    // A missing body or a Gson failure is logged and yields null, so a 2xx
                    // response with unreadable JSON ends in the same exception as a missing token.
                    val objectFromGson = response.body?.charStream().use { reader ->
                        try {
                            if (reader != null) {
                                OkHttpHelper.createGsonWithNulls().fromJson(reader, ApigeeToken::class.java)
                            } else {
                                SEIDMSLog.error("reader is null")
                                null
                            }
                        } catch (ex: Exception) {
                            SEIDMSLog.error(ex.toString())
                            null
                        }
                    }

                    // An empty access_token counts as missing. resume returns Unit, which is
                    // non-null, so the run block only runs when no usable token was found.
                    objectFromGson?.accessToken
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { continuation.resume(it) }
                        ?: run {
                            continuation.resumeWithException(
                                SEAuthentModuleException("Apigee token request was successful but access_token is null or empty")
                            )
                        }
                } else {
                    // The error body is parsed the same way; when it cannot be read,
                    // ApigeeRequestException is still thrown, with a null error object.
                    val errorObjectFromGson = response.body?.charStream().use { reader ->
                        try {
                            if (reader != null) {
                                OkHttpHelper.createGsonWithNulls().fromJson(reader, ApigeeApiError::class.java)
                            } else {
                                SEIDMSLog.error("reader is null")
                                null
                            }
                        } catch (ex: Exception) {
                            SEIDMSLog.error(ex.toString())
                            null
                        }
                    }
                    continuation.resumeWithException(ApigeeRequestException("Apigee token request failed", errorObjectFromGson))
                }
            }
        })
    }

    /**
     * The Apigee token goes in as a Bearer value, while the IDMS token is sent raw with no scheme
     * prefix.
     */
    fun buildApigeeCiamHeaders(apigeeAccessToken: String, idmsAccessToken: String): Headers = Headers.Builder()
        .add(AUTHORIZATION_HEADER, "Bearer $apigeeAccessToken")
        .add(X_IDMS_AUTHORIZATION_HEADER, idmsAccessToken)
        .build()

    /**
     * Interceptor to add basic authentication header to requests.
     */
    class ApigeeAuthInterceptor(clientId: String, clientSecret: String) : Interceptor {
        private val credentials: String = Credentials.basic(clientId, clientSecret)

        // The credentials are encoded once at construction; header() replaces any Authorization
        // value already on the request rather than adding a second one.
        override fun intercept(chain: Interceptor.Chain): Response =
            chain.proceed(chain.request().newBuilder().header(AUTHORIZATION_HEADER, credentials).build())
    }
}
