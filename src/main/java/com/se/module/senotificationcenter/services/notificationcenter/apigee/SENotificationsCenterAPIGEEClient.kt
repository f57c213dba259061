/*
 * Requests an access token using the client-credentials grant. It posts a form body with
 * grant_type=client_credentials and a Basic authorization header, both built from the config, to
 * the base URL plus /token. Gson then parses the JSON reply into a Token. The request and the
 * parsing run on the IO dispatcher. Any exception thrown along the way is logged and results in
 * null.
 */
package com.se.module.senotificationcenter.services.notificationcenter.apigee

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.se.module.senotificationcenter.SENotificationCenterLog
import com.se.module.senotificationcenter.model.Token
import com.se.module.senotificationcenter.network.HttpClient
import com.se.module.senotificationcenter.network.HttpClientImpl
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import org.json.JSONException

class SENotificationsCenterAPIGEEClient(private val apigeeConfig: ApigeeConfig) {
    /**
     * Built once at construction, so a base URL ending in a slash gives a doubled slash, e.g.
     * .../api/ becomes .../api//token.
     */
    private val tokenURL: String = "${apigeeConfig.baseAPIUrl}/token"
    private val gson: Gson = GsonBuilder().create()

    private val httpClient: HttpClient = HttpClientImpl(OkHttpClient())


    // get token from APIGEE with given clientID and clientSecret
    suspend fun generateAPIGEEToken(): Token? {
        // Stays null unless both the request and the parsing succeed.
        var token: Token? = null

        try {
            withContext(Dispatchers.IO) {
                val tokenDeferred = async {
                    val formBody: RequestBody = FormBody.Builder()
                        .add("grant_type", "client_credentials")
                        .build()

                    val headers = Headers.Builder()
                        .add(
                            "Authorization", Credentials.basic(
                                apigeeConfig.clientId,
                                apigeeConfig.clientSecret
                            )
                        )
                        .build()

                    val response = httpClient.post(tokenURL, formBody, headers)

                    var tokenDeferred: Token? = null

                    try {
                        tokenDeferred = gson.fromJson(
                            response.body?.charStream(),
                            object : TypeToken<Token>() {}.type
                        )
                    } catch (e: JSONException) {
                        SENotificationCenterLog.logError("HttpResponseParsing: $e")
                    } finally {
                        // Closing in finally releases the response whether or not parsing
                        // succeeded.
                        response.close()
                    }

                    tokenDeferred

                }

                token = tokenDeferred.await()


            }
        } catch (e: Exception) {
            // Network and other failures end here, so callers see them only as a null token.
            SENotificationCenterLog.logError("SENotificationsCenterAPIGEEClient: $e")
        }

        return token
    }

}
