/*
 * Obtains an Apigee access token through the OAuth client-credentials grant and builds the header
 * sets that pair that token with an IDMS or BFO token for later API calls.
 * generateApigeeAccessToken posts the grant form to the token endpoint through a client whose
 * ApigeeAuthInterceptor adds basic credentials. It then suspends until ApigeeTokenCallback resumes
 * it with the token or an exception. handleApigeeApiError turns an error response body into an
 * ApigeeApiErrorException, falling back to an empty error model when the body is missing or is not
 * parseable JSON.
 */
package com.se.module.sedeliverynote.helpers.network

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.se.module.seauth.core.model.apigee.ApigeeConfig
import com.se.module.sedeliverynote.SEDeliveryNoteModule
import com.se.module.sedeliverynote.exeptions.ApigeeApiErrorException
import com.se.module.sedeliverynote.model.apigee.ApigeeApiError
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.SEModule
import java.io.IOException
import java.io.Reader
import kotlin.coroutines.suspendCoroutine
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException

object ApigeeHelper {

    /**
     * Resumes with the token string, or throws whatever exception ApigeeTokenCallback passes on
     * (an SEDeliveryNoteModuleException for a network failure or an empty token).
     */
    suspend fun generateApigeeAccessToken(apigeeConfig: ApigeeConfig): String {
        val formBody = FormBody.Builder()
                .add("grant_type", "client_credentials")
                .build()
        val request = Request.Builder()
                .url(apigeeConfig.baseApiUrl + "/token")
                .post(formBody)
                .build()
        // The client is built here with the basic-auth interceptor, so those client credentials
        // are attached only to this token request.
        return suspendCoroutine { cont ->
            OkHttpClient()
                    .newBuilder()
                    .addInterceptor(ApigeeAuthInterceptor(apigeeConfig.apiKey, apigeeConfig.apiSecret))
                    .build()
                    .newCall(request)
                    .enqueue(ApigeeTokenCallback(cont))
        }
    }

    /**
     * The IDMS token is sent exactly as given, without a Bearer prefix, while the Apigee token
     * gets one.
     */
    fun buildApigeeIdmsHeaders(apigeeAccessToken: String, idmsAccessToken: String) =
            Headers.Builder()
                    .add("Authorization", "Bearer $apigeeAccessToken")
                    .add("X-IDMS-Authorization", idmsAccessToken)
                    .build()

    /**
     * Carries the same two tokens as buildApigeeIdmsHeaders plus a fixed Application-Name header.
     */
    fun buildApigeeCaseCreationHeaders(apigeeAccessToken: String, idmsAccessToken: String) =
            Headers.Builder()
                    .add("X-IDMS-Authorization", idmsAccessToken)
                    .add("Application-Name", "Example Portal Web")
                    .add("Authorization", "Bearer $apigeeAccessToken")
                    .build()


    fun buildApigeeBfoHeaders(apigeeAccessToken: String, bfoToken: String) =
            Headers.Builder()
                    .add("Authorization", "Bearer $apigeeAccessToken")
                    .add("X-BFO-Authorization", bfoToken)
                    .build()

        /**
         * Sends the BFO token under X-IDMS-Authorization rather than X-BFO-Authorization, and
         * declares a JSON request body.
         */
        fun buildApigeeCreateCaseBfoHeaders(apigeeAccessToken: String, bfoToken: String) =
                Headers.Builder()
                        .add("Authorization", "Bearer $apigeeAccessToken")
                        .add("X-IDMS-Authorization", bfoToken)
                        .add("Content-Type", "application/json")
                        .build()

    @Throws(IOException::class)
    fun handleApigeeApiError(response: Response): ApigeeApiErrorException {
        var reader: Reader? = null
        val apiError: ApigeeApiError? = try {
            reader = response.body?.charStream()
            if (reader != null) {
                val gson = Gson()
                gson.fromJson(reader, ApigeeApiError::class.java)
            } else {
                SEBusLog.logError(
                        OkHttpClientHelper.TAG,
                        "reader is null",
                        SEDeliveryNoteModule.getInstance() as SEModule
                )
                null
            }
        } catch (ex: JsonParseException) {
            SEBusLog.logError(
                    OkHttpClientHelper.TAG,
                    ex.toString(),
                    SEDeliveryNoteModule.getInstance() as SEModule
            )
            null
        } finally {
            reader?.close()
        }

        // Falls back to a default-constructed ApigeeApiError, so the returned exception always
        // holds a non-null error even when the body was absent or malformed.
        return ApigeeApiErrorException(apiError ?: ApigeeApiError())
    }

    // Adds basic authentication built from the client credentials to every request
    class ApigeeAuthInterceptor(clientId: String, clientSecret: String) : Interceptor {

        /**
         * Encoded once at construction into a Basic header value and reused for each request.
         */
        private val credentials: String = Credentials.basic(clientId, clientSecret)

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // header() replaces any Authorization header already on the request rather than adding
            // a second one.
            val newRequest = chain.request().newBuilder()
                    .header("Authorization", credentials).build()
            return chain.proceed(newRequest)
        }

    }
}
