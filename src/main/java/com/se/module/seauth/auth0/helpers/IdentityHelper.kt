/*
 * Fetches and updates a user's identity profile and AIL data from the API gateway, parses the JSON
 * with Gson and caches the results through ProfileStorage. Each request carries an apigee bearer
 * token from AuthHelper together with the IdP access token. refreshUserIdentityAndAILs runs the
 * two GET requests concurrently and gives both the same apigee token. getIdentity and saveIdentity
 * write to the same storage entries, so whichever finishes last wins.
 */
package com.se.module.seauth.auth0.helpers

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.se.module.seauth.auth0.model.apimodels.UserAILsApiModel
import com.se.module.seauth.auth0.model.apimodels.UserGetIdentityApiModel
import com.se.module.seauth.auth0.model.apimodels.UserPutIdentityApiModel
import com.se.module.seauth.core.SEAuth
import com.se.module.seauth.core.exceptions.SEAuthException
import com.se.module.seauth.core.helpers.ApigeeHelper
import com.se.module.seauth.core.helpers.AuthHelper
import com.se.module.seauth.core.helpers.OkHttpHelper
import com.se.module.seauth.core.helpers.SEAuthLog
import com.se.module.seauth.core.model.SEAuthStateToken
import com.se.module.seauth.core.profile.ProfileStorage
import okhttp3.Headers
import okhttp3.Response
import java.io.Reader
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal object IdentityHelper {
    /**
     * A getter rebuilds the URL on every access, so later changes to
     * ApiGatewayBaseUrlProvider.baseApiUrl are picked up.
     */
    private val identityUrl: String
        get() = ApiGatewayBaseUrlProvider.baseApiUrl + "/v1/customer-service/identity/users"

    private fun getAILsUrl(federatedId: String): String =
        ApiGatewayBaseUrlProvider.baseApiUrl + "/v1/customer-service/identity/ails/$federatedId"

    internal suspend fun refreshUserIdentityAndAILs(context: Context, federatedId: String, token: SEAuthStateToken) {
        // The literal text "null" is rejected as well, which catches an id that came from
        // stringifying a null value.
        if (federatedId.isEmpty() || federatedId == "null") {
            throw SEAuthException("Federated ID is null or empty")
        }

        // The apigee token is fetched once here and passed to both requests, so neither call
        // fetches its own.
        val apigeeToken = AuthHelper.getApigeeToken()

        // coroutineScope waits for both children. The AILs child catches its own exceptions, so
        // only an identity failure escapes: it cancels the sibling and is rethrown to the caller.
        coroutineScope {
            val userIdentityDeferred = async {
                getIdentity(context, token, apigeeToken)
            }

            // AILs failures are logged and do not fail the refresh
            val userAILsDeferred = async {
                try {
                    getAILs(context, federatedId, token, apigeeToken)
                } catch (e: Exception) {
                    SEAuthLog.error("getAILs exception: $e")
                    null
                }
            }

            awaitAll(userIdentityDeferred, userAILsDeferred)
        }
    }

    internal suspend fun getIdentity(
        context: Context,
        token: SEAuthStateToken,
        apigeeToken: String? = null
    ): UserGetIdentityApiModel {
        // A null argument triggers a fresh fetch. An empty token, whether passed in or fetched, is
        // rejected before any network call is made.
        val validApigeeToken = apigeeToken ?: AuthHelper.getApigeeToken()
        if (validApigeeToken.isEmpty()) {
            throw SEAuthException("getIdentity error: no valid apigee token")
        }
        if (token.accessToken.isEmpty()) {
            throw SEAuthException("getIdentity error: access token is empty")
        }

        val headers = ApigeeHelper.buildApigeeAndIdpHeaders(validApigeeToken, token.accessToken)
        val response = OkHttpHelper.get(identityUrl, headers = headers)
        // A missing body becomes "{}", which Gson parses into an empty model rather than null. The
        // exception below therefore fires only when fromJson returns null, for example on an empty
        // body string.
        val responseBody = response.body?.string() ?: "{}"

        val parsedResponse: UserGetIdentityApiModel =
            Gson().fromJson(responseBody, UserGetIdentityApiModel::class.java)
                ?: throw SEAuthException("getIdentity error: response could not be parsed or is null")

        // Cache the identity profile locally
        ProfileStorage.setContentToAuthPref(context, parsedResponse.toJSONObject())
        ProfileStorage.storeIdentityUserAttributes(context, responseBody)

        return parsedResponse
    }

    internal suspend fun getAILs(
        context: Context,
        federatedId: String,
        token: SEAuthStateToken,
        apigeeToken: String? = null
    ): UserAILsApiModel {
        val validApigeeToken = apigeeToken ?: AuthHelper.getApigeeToken()
        if (validApigeeToken.isEmpty()) {
            throw SEAuthException("getAILs error: no valid apigee token")
        }
        if (token.accessToken.isEmpty()) {
            throw SEAuthException("getAILs error: access token is empty")
        }

        val url = getAILsUrl(federatedId)
        // Unlike getIdentity, these headers are built inline and also send federatedId as a
        // header, in addition to the URL path segment.
        val headers = Headers.Builder()
            .add("Authorization", "Bearer $validApigeeToken")
            .add("X-IDP-Authorization", token.accessToken)
            .add("federatedId", federatedId)
            .build()

        val response = OkHttpHelper.get(url, headers = headers)

        // reader is declared outside the try so that the finally block can close it even when
        // parsing throws.
        var reader: Reader? = null
        val parsedResponse: UserAILsApiModel? = try {
            reader = response.body?.charStream()

            if (reader != null) {
                val gson = GsonBuilder().serializeNulls().create()
                gson.fromJson<UserAILsApiModel>(reader, UserAILsApiModel::class.java as Type)
            } else {
                SEAuthLog.error("reader is null")
                null
            }
        } catch (e: Exception) {
            SEAuthLog.error(e.toString())
            null
        } finally {
            reader?.close()
        }

        val finalResponse = parsedResponse
            ?: throw SEAuthException("getAILs error: response could not be parsed or is null")

        // Cache the AILs locally
        ProfileStorage.storeAILs(context, finalResponse.toString())
        return finalResponse
    }

    internal suspend fun saveIdentity(
        context: Context,
        payload: UserPutIdentityApiModel
    ): UserGetIdentityApiModel {
        val apigeeToken = AuthHelper.getApigeeToken()

        // The payload is serialized and logged before the token check, so it is logged even when
        // the call then fails.
        val body = Gson().toJson(payload)
        SEAuthLog.debug("updateIdentity: $body")

        if (apigeeToken.isEmpty()) {
            throw SEAuthException("updateIdentity error: apigee token could not be generated")
        }

        // Bridges the callback-based SEAuth.getToken into this suspend function. A failure result,
        // a null token or an empty access token all resume with an exception. suspendCoroutine
        // does not react to cancellation while it waits for the callback.
        val token: SEAuthStateToken = suspendCoroutine { cont ->
            SEAuth.getToken(context) { result ->
                result.fold(
                    onSuccess = { stateToken ->
                        if (stateToken != null && stateToken.accessToken.isNotEmpty()) {
                            cont.resume(stateToken)
                        } else {
                            cont.resumeWithException(
                                SEAuthException("updateIdentity error: no access token found")
                            )
                        }
                    },
                    onFailure = { e ->
                        cont.resumeWithException(e)
                    }
                )
            }
        }

        val headers = ApigeeHelper.buildApigeeAndIdpHeaders(apigeeToken, token.accessToken)
        // This PUT goes to the same identity URL, and its response is parsed and cached exactly as
        // in getIdentity.
        val response: Response = OkHttpHelper.put(
            url = identityUrl,
            payload = body,
            headers = headers
        )

        val responseBody = response.body?.string() ?: "{}"
        val parsedResponse: UserGetIdentityApiModel =
            Gson().fromJson(responseBody, UserGetIdentityApiModel::class.java)
                ?: throw SEAuthException("saveIdentity error: response could not be parsed or is null")

        // Cache the identity profile locally
        ProfileStorage.setContentToAuthPref(context, parsedResponse.toJSONObject())
        ProfileStorage.storeIdentityUserAttributes(context, responseBody)

        return parsedResponse
    }
}
