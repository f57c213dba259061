/*
 * Fetches a preference center's definition and one user's stored preferences from the consent API
 * gateway, suspending the caller until the callback-based HTTP helper answers. Each fetch builds
 * its URL from the gateway base URL and the config's preference center id, gets headers from
 * buildHeaders, issues a GET through OkHttpHelper and parses the body with Gson into a response
 * model. The saved access token is read at call time, so the extra authorization header is sent
 * only if a token has already been stored. A missing body, unparsable JSON or a failed request
 * makes the coroutine throw instead of returning a value.
 */
package com.se.module.seconsent.helpers

import com.se.module.seconsent.exceptions.SEConsentException
import com.se.module.seconsent.models.ConsentConfig
import com.se.module.seconsent.models.response.PreferenceCenter
import com.se.module.seconsent.models.response.PreferenceCenterPurposesByIdentifier
import java.io.Reader
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.Headers

object PreferencesHelper {

    /**
     * Both endpoints share one prefix; the user endpoint only adds datasubjects, and the user is
     * chosen by the identifier header rather than by the path.
     */
    private fun getPreferenceEndpoint(preferenceCenterId: String): String {
        return "${ApiGatewayBaseUrlProvider.getBaseApiUrl()}/v3/reference-data/vendor-api/consent-manager/preferencecenters/$preferenceCenterId/preferences"
    }

    private fun getDataSubjectPreferenceEndpoint(preferenceCenterId: String): String {
        return "${ApiGatewayBaseUrlProvider.getBaseApiUrl()}/v3/reference-data/vendor-api/consent-manager/preferencecenters/$preferenceCenterId/datasubjects/preferences"
    }

    internal suspend fun getPreferences(consentConfig: ConsentConfig,
                                        apigeeToken: String): PreferenceCenter =
        suspendCoroutine { continuition ->
            val endPoint = getPreferenceEndpoint(consentConfig.preferenceCenterId)
            // Passing null for userId leaves out the identifier header, so this request returns
            // the center's purposes rather than one user's choices.
            val headers = buildHeaders(apigeeToken, AuthHelper.getSavedAccessToken(), null)

            OkHttpHelper.get(endPoint, headers) {
                it.onSuccess { response ->
                    var reader: Reader? = null

                    // Any parsing exception is logged and turned into null, so the single null
                    // check below decides the outcome; the caller then gets an SEConsentException,
                    // not the parsing error.
                    val preferenceCenter = try {
                        reader = response.body?.charStream()
                        val gson = OkHttpHelper.createGsonWithNulls()
                        if (reader != null) {
                            gson.fromJson(reader, PreferenceCenter::class.java)
                        } else {
                            SEConsentLog.error("reader is null")
                            null
                        }
                    } catch (e: Exception) {
                        SEConsentLog.error(e.toString())
                        null
                    } finally {
                        // Closing in finally releases the body stream whether parsing succeeded or
                        // threw.
                        reader?.close()
                    }

                    // Gson can also return null here, for example for an empty body, which ends up
                    // in the same exception path.
                    if (preferenceCenter == null) {
                        continuition.resumeWithException(SEConsentException("getPreferences data is null"))
                    } else {
                        continuition.resume(preferenceCenter)
                    }
                }
                // Request failures reach the suspended caller unchanged.
                it.onFailure { ex ->
                    continuition.resumeWithException(ex)
                }

            }
        }

    /**
     * Follows the same flow as getPreferences, but passes userId so the identifier header selects
     * whose stored choices come back.
     */
    internal suspend fun getPreferencesForUser(consentConfig: ConsentConfig,
                                               userId: String,
                                               apigeeToken: String): PreferenceCenterPurposesByIdentifier =
        suspendCoroutine { continuition ->
            val endPoint = getDataSubjectPreferenceEndpoint(consentConfig.preferenceCenterId)
            val headers = buildHeaders(apigeeToken, AuthHelper.getSavedAccessToken(), userId)

            OkHttpHelper.get(endPoint, headers) {
                it.onSuccess { response ->
                    var reader: Reader? = null
                    val dataSubjectPreferences = try {
                        reader = response.body?.charStream()
                        val gson = OkHttpHelper.createGsonWithNulls()
                        if (reader != null) {
                            gson.fromJson(reader,
                                          PreferenceCenterPurposesByIdentifier::class.java)
                        } else {
                            SEConsentLog.error("reader is null")
                            null
                        }
                    } catch (e: Exception) {
                        SEConsentLog.error(e.toString())
                        null
                    } finally {
                        reader?.close()
                    }

                    if (dataSubjectPreferences == null) {
                        continuition.resumeWithException(SEConsentException("getPreferencesForUser data is null"))
                    } else {
                        continuition.resume(dataSubjectPreferences)
                    }
                }
                it.onFailure { ex ->
                    continuition.resumeWithException(ex)
                }

            }
        }

    /**
     * Headers are added in order: Authorization with a Bearer prefix, the access token as-is
     * without a prefix, the identifier, then Cache-Control. For example, buildHeaders("t", null,
     * "u") gives Authorization: Bearer t, identifier: u and Cache-Control: no-cache.
     */
    internal fun buildHeaders(apigeeToken: String,
                              accessToken: String?,
                              userId: String?): Headers {
        val headerBuilder = Headers.Builder()
            .add("Authorization", "Bearer $apigeeToken")
        
        if (accessToken != null) {
            headerBuilder.add("X-CIAM-Authorization", accessToken)
        }

        if (userId != null) {
            headerBuilder.add("identifier", userId)
        }
        
        return headerBuilder
            .add("Cache-Control", "no-cache")
            .build()
    }
}
