/*
 * Fetches the collection-point token for a consent configuration and returns it from a suspending
 * call. generateConsentToken builds the endpoint from the config's collection point id and sends a
 * GET with state=ACTIVE and the same two authorization headers used for receipts. It then parses
 * the JSON body into CollectionPointToken. A missing body, a parse error or an empty token all end
 * in SEConsentException, while a transport failure rethrows its own exception. isGuestUser reads
 * the same saved access token.
 */
package com.se.module.seconsent.helpers

import com.se.module.seconsent.exceptions.SEConsentException
import com.se.module.seconsent.models.ConsentConfig
import com.se.module.seconsent.models.response.CollectionPointToken
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.Headers

internal object ConsentTokenHelper {

    private fun getConsentTokenEndpoint(collectionPointId: String): String {
        val baseApiUrl = ApiGatewayBaseUrlProvider.getBaseApiUrl()
        return "$baseApiUrl/v3/reference-data/vendor-api/consent-manager/collectionpoints/$collectionPointId/token"
    }

    internal suspend fun generateConsentToken(consentConfig: ConsentConfig, apigeeToken: String): String {
        val endpoint = getConsentTokenEndpoint(consentConfig.collectionPointId)
        val headers = buildHeaders(apigeeToken)
        // Sent as the query parameter state=ACTIVE on the GET.
        val queryParams = mutableMapOf("state" to "ACTIVE")

        return suspendCoroutine { cont ->
            OkHttpHelper.get(endpoint, headers, queryParams) { result ->
                if(result.isSuccess) {
                    val response = result.getOrThrow()
                    // Parsing failures are logged and treated as a missing token
                    val collectionPointToken: CollectionPointToken? = try {
                        // The body can be null; use closes the reader after parsing whether or not
                        // fromJson throws.
                        val reader = response.body?.charStream()
                        if (reader != null) {
                            reader.use {
                                // A body without a token field gives a null token, which the check
                                // below rejects.
                                OkHttpHelper.createGsonWithNulls()
                                    .fromJson<CollectionPointToken>(it, CollectionPointToken::class.java as Type)
                            }
                        } else {
                            SEConsentLog.error("reader is null")
                            null
                        }
                    } catch (e: Exception) {
                        // Any parse exception is logged and turned into a null token, so the
                        // caller sees SEConsentException rather than the parse error.
                        SEConsentLog.error(e.toString())
                        null
                    }
                    val consentToken = collectionPointToken?.token
                    // A null object, a null field and an empty string all take this branch.
                    if(consentToken.isNullOrEmpty()) {
                        cont.resumeWithException(
                            SEConsentException("Generated consent token should not be null or empty")
                        )
                    } else {
                        cont.resume(consentToken)
                    }
                }
                // Only failed results carry an exception, so this never runs after one of the
                // resume calls above.
                result.exceptionOrNull()?.also{
                    cont.resumeWithException(it)
                }
            }
        }
    }

    internal fun buildHeaders(
        apigeeToken: String
    ): Headers {
        val savedAccessToken = AuthHelper.getSavedAccessToken()
        return Headers.Builder()
            .add("Authorization", "Bearer $apigeeToken")
            .add("X-CIAM-Authorization", savedAccessToken)
            .build()
    }

    /**
     * A user counts as a guest when no access token is saved, meaning AuthHelper returns an empty
     * string.
     */
    fun isGuestUser(): Boolean {
        return AuthHelper.getSavedAccessToken().isEmpty()
    }
}
