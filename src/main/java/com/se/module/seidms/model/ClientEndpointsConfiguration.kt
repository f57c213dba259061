/*
 * Holds the identity service's endpoint URLs, its authority, a China flag and an environment code,
 * and builds web page URLs for user profile, profile completion, identity management, logout and
 * token revocation from them. The page URLs are the authority plus a fixed path, with the app name
 * and cookie consent parameters added by addCommonQueryParams. The fields round-trip through JSON
 * via jsonDeserialize and jsonSerialize with fixed key names.
 */
package com.se.module.seidms.model

import com.se.module.seidms.CookieConsentOption
import com.se.module.seidms.ManageIdentityType

import android.net.Uri

import org.json.JSONException
import org.json.JSONObject

class ClientEndpointsConfiguration(
    val authority: String,
    val authorizationEndpoint: String,
    val revokeEndpoint: String,
    val tokenEndpoint: String,
    val userInfoEndpoint: String,
    val isChina: Boolean,
    val environment: Int
) {
    companion object {
        private const val FIELD_AUTHORITY: String = "Authority"
        private const val FIELD_USER_INFO: String = "UserInfoEndpoint"
        private const val FIELD_TOKEN: String = "TokenEndpoint"
        private const val FIELD_REVOKE: String = "RevokeEndpoint"
        private const val FIELD_AUTHORIZATION: String = "AuthorizationEndpoint"
        private const val FIELD_AUTHORIZATION_FOR_APP = "AuthorizationEndpointForApp"
        private const val FIELD_IS_CHINA: String = "IsChina"
        private const val FIELD_ENVIRONMENT: String = "Environment"

        @Throws(JSONException::class)
        fun jsonDeserialize(jsonString: String?): ClientEndpointsConfiguration {
            when {
                jsonString == null -> throw JSONException("Endpoint json is null")
                jsonString.isEmpty() -> throw JSONException("Endpoint json is empty")
            }
            val base = JSONObject(jsonString)
            val userInfoEndpoint: String = base.getString(FIELD_USER_INFO)
            val tokenEndpoint: String = base.getString(FIELD_TOKEN)
            val revokeEndpoint: String = base.getString(FIELD_REVOKE)
            val authorizationEndpoint: String = base.getString(FIELD_AUTHORIZATION)
            val authority: String = base.getString(FIELD_AUTHORITY)
            val isChina: Boolean = base.getBoolean(FIELD_IS_CHINA)
            // A missing Environment defaults to 0.
            val env: Int = if (base.has(FIELD_ENVIRONMENT)) base.getInt(FIELD_ENVIRONMENT) else 0
            return ClientEndpointsConfiguration(
                authority,
                authorizationEndpoint,
                revokeEndpoint,
                tokenEndpoint,
                userInfoEndpoint,
                isChina,
                env
            )
        }
    }

    fun getUserProfileUrl(appName: String): String {
        // The authority is used exactly as given, with the path appended right after it.
        return "$authority/identity/UserProfile?${addCommonQueryParams(appName)}"
    }

    /**
     * Returns Url for user profile completion page.
     *
     * @param appName Application name passed as the app query parameter
     * @return User Profile Completion web page Url
     */
    fun getUserProfileCompletionUrl(appName: String): String {
        return "$authority/identity/profilevalidationwork?${addCommonQueryParams(appName)}"
    }

    /**
     * Returns Url for Manage Identity page.
     *
     * @param appName      Application name passed as the app query parameter
     * @param identityType Identity type to update.
     * @param verifyOnly   Optional verifyOnly query parameter.
     * @param cancelLink   Optional cancelLink query parameter.
     * @return Manage Identity web page Url
     */
    fun getManageIdentityUrl(appName: String, identityType: ManageIdentityType, verifyOnly: Boolean?, cancelLink: Boolean?): String {
        // Each optional parameter carries its own trailing '&', so with verifyOnly true and
        // cancelLink null the result is
        // ".../manageidentity?identityType=<value>&verifyOnly=true&app=...".
        return "${authority}/identity/manageidentity?identityType=${identityType.value}&" +
                (verifyOnly?.let { "verifyOnly=$it&" } ?: "") +
                (cancelLink?.let { "cancelLink=$it&" } ?: "") +
                addCommonQueryParams(appName)
    }


    fun getLogoutUrl(redirectUrl: String, appName: String): String {
        // The redirect URL is encoded so that its own '?' and '&' stay inside the
        // post_logout_redirect_uri value.
        return "$authority/identity/VFP_IDMS_IDPSloInit?post_logout_redirect_uri=${Uri.encode(redirectUrl)}&${addCommonQueryParams(appName)}"
    }

    fun getRevokeTokenEndpoint(accessToken: String): String {
        // The access token is appended exactly as passed, without Uri.encode.
        return "$revokeEndpoint?token=$accessToken"
    }

    private fun addCommonQueryParams(appName: String): String {
        // Shared by every page URL so each one ends with the encoded app name and the
        // disabled-cookie consent value.
        return "app=${Uri.encode(appName)}&cookieConsent=${CookieConsentOption.DisableCookie.value}"
    }

    fun jsonSerialize(): JSONObject {
        val base = JSONObject()
        try {
            base.put(FIELD_USER_INFO, userInfoEndpoint)
            base.put(FIELD_TOKEN, tokenEndpoint)
            base.put(FIELD_REVOKE, revokeEndpoint)
            base.put(FIELD_AUTHORIZATION, authorizationEndpoint)
            // AuthorizationEndpointForApp gets the same value as AuthorizationEndpoint and is
            // never read back by jsonDeserialize.
            base.put(FIELD_AUTHORIZATION_FOR_APP, authorizationEndpoint)
            base.put(FIELD_AUTHORITY, authority)
            base.put(FIELD_IS_CHINA, isChina)
            base.put(FIELD_ENVIRONMENT, environment)
            return base
        } catch (e: JSONException) {
            throw IllegalStateException("Unable to serialize authorization request", e)
        }
    }
}
