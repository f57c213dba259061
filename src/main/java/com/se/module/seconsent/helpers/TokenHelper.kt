/*
 * Fetches a collection point API token over HTTP and exposes it either through callbacks or as a
 * blocking call with a timeout. getToken waits on a CountDownLatch that generateAPIToken's
 * callbacks release, so the caller's thread is held until the token arrives, fails or 10 seconds
 * pass. It also resolves the user's access token and guest status from SEConsentModule or
 * persisted data.
 */
package com.se.module.seconsent.helpers

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.se.module.seconsent.ConsentConfig
import com.se.module.seconsent.SEConsentModule
import com.se.module.seconsent.exceptions.SEConsentException
import com.se.module.seconsent.models.response.CollectionPointToken
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.storage.SEPersistentData
import java.io.IOException
import java.io.Reader
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONException

object TokenHelper {
    private const val TAG = "TokenHelper"

    internal fun generateAPIToken(
        config: ConsentConfig,
        onSuccessCallback: (String) -> Unit,
        onFailureCallback: (Throwable) -> Unit
    ) {
        val client = OkHttpClient().newBuilder().build()
        // A null SEConsentModule.accessToken is sent as the text "null", since Kotlin's toString
        // on a null reference returns that string.
        val headers = Headers.Builder()
            .add("apikey", config.apiKey)
            .add("X-BFO-Authorization", SEConsentModule.accessToken.toString())
            .build()

        val request = OkHttpRequest(client, headers)

        // Adds state=ACTIVE as the only query parameter of the token request.
        val queryParameters = mutableMapOf("state" to "ACTIVE")

        request.get(config.getTokenURL, queryParameters, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                SEBusLog.logError(TAG, "generateAPIToken error: $e", SEConsentModule.instance)
                onFailureCallback(e)
            }

            override fun onResponse(call: Call, response: Response) {
                ResponseHelper.validateResponse(response) { result ->
                    result.onFailure { e ->
                        response.close()
                        onFailureCallback(e)
                    }
                    result.onSuccess { _ ->
                        var reader: Reader? = null
                        try {
                            // Closing this reader in finally also closes the response body, so the
                            // success path needs no separate close.
                            reader = response.body?.charStream()
                            if (reader == null) {
                                onFailureCallback(SEConsentException("CollectionPointToken Response is empty.", null))
                            } else {
                                // Parses the JSON body into CollectionPointToken, and only its
                                // token field is passed on.
                                val collectionPointToken = Gson().fromJson(reader, CollectionPointToken::class.java)
                                onSuccessCallback(collectionPointToken.token)
                            }
                        } catch (e: JSONException) {
                            SEBusLog.logError(TAG, "generateAPIToken json error: $e", SEConsentModule.instance)
                            onFailureCallback(e)
                        } catch (e: JsonParseException) {
                            SEBusLog.logError(TAG, "generateAPIToken json error: $e", SEConsentModule.instance)
                            onFailureCallback(e)
                        } finally {
                            reader?.close()
                        }
                    }
                }
            }
        })
    }

    @Throws(InterruptedException::class)
    fun getToken(config: ConsentConfig): String = runBlocking {
        val tokenResult = arrayOf("")
        val error = arrayOf<Throwable?>(null)

        val latch = CountDownLatch(1)
        SEBusLog.logDebug(TAG, "getToken started", SEConsentModule.instance)
        generateAPIToken(
            config, onSuccessCallback = { token ->
                tokenResult[0] = token
                latch.countDown()
            }, onFailureCallback = { e ->
                error[0] = SEConsentException("Unable to get API Token. Please check Configuration.", e)
                latch.countDown()
            })

        // Returns false after 10 seconds without a callback; a callback that arrives later writes
        // values nobody reads.
        val awaitResult = latch.await(10, TimeUnit.SECONDS)
        SEBusLog.logDebug(
            TAG, "getToken => generateAPIToken complete. latch await result: $awaitResult", SEConsentModule.instance
        )
        // A reported failure takes precedence and is rethrown wrapped as "Unable to get API
        // Token".
        error[0]?.let { throw it }

        // The token stays empty when the wait above timed out
        if (tokenResult[0].isEmpty()) {
            // This also triggers when the server returns an empty token string, not only on
            // timeout.
            throw SEConsentException("Token is empty. Possible reason: a timeout occurred during getToken call")
        }

        tokenResult[0]
    }

    /**
     * A null or empty fixed token falls back to the "accessToken" value persisted under
     * "ciam_userprofile_preferences", which can itself be null.
     */
    internal fun getAccessToken(context: Context, fixedAccessToken: String?): String? {
        if (fixedAccessToken == null || fixedAccessToken.isEmpty()) {
            return SEPersistentData.getString(context, "ciam_userprofile_preferences", "accessToken", null)
        }
        return fixedAccessToken
    }

    internal fun isGuestUser(): Boolean {
        // A null or empty module access token counts as a guest user.
        return SEConsentModule.accessToken.isNullOrEmpty()
    }
}
