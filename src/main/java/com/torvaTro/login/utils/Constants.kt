/*
 * Holds the config keys and fixed values for the login flow and builds the login and logout URIs
 * from the Env bundle. Each getter reads the bundle again through getConfig, so values follow
 * whatever Env holds at the time of the call.
 */
package com.torvaTro.login.utils

import android.net.Uri
import android.os.Bundle

import com.torvaTro.login.env.Env

object Constants {

    const val LOGOUT = "LOGOUT"

    /**
     * These are keys into the Env bundle. Scope, redirect_uri, nonce, client_id and response_type
     * also serve as the query parameter names in loginURI, so renaming one changes both the lookup
     * and the URL.
     */
    const val BASE_URL_LABEL = "base_url"
    const val LOGIN_HINT_LABEL = "login_hint"
    const val SCOPE_LABEL = "scope"
    const val REDIRECT_URI_LABEL = "redirect_uri"
    const val CLIENT_ID_LABEL = "client_id"
    const val NONCE_LABEL = "nonce"
    const val RESPONSE_TYPE = "response_type"
    const val USER_URL_LABEL = "user_url"
    const val TOKEN_URL_LABEL = "token_url"
    const val LOGOUT_URL = "logout_url"
    const val AKAMAI_URL = "akamai_url"
    const val CLIENT_SECRET_LABEL = "client_secret"

    const val TOKEN_ACCOUNT_LABEL = "tokenLabel"

    const val REDIRECT_URI = "torvatro://oauth"


    const val RESPONSE_TYPE_CODE = "code"
    /**
     * This value is two response types joined by a space, as in the OpenID Connect implicit flow,
     * unlike the single value of RESPONSE_TYPE_CODE.
     */
    const val RESPONSE_TYPE_TOKEN = "token id_token"

    const val UPDATE_IMPLICIT_URL = "https://identity.example/identity/secur/frontdoor.jsp"
    const val NEW_LOGIN = "NEW LOGIN"

    // Account type depends on the build environment
    val ACCOUNT_TYPE = when ("PROD") {
        "PROD" -> "com.welvibex.auth"
        "CHINA" -> "com.welvibex.auth.china"
        "PREPROD" -> "com.welvibex.auth.preprod"
        "UAT" -> "com.welvibex.auth.uat"
        else -> "com.welvibex.auth.dev"
    }

    val TOKEN_TYPE_OAUTH = "oAUTH"


    val loginURI: Uri
        get() {
            val config = getConfig()
            // If the bundle holds this key, its URL is returned as it stands and none of the query
            // parameters below are added.
            if (config.containsKey(AKAMAI_URL)) {
                return Uri.parse(config.getString(AKAMAI_URL))
            }
            return Uri.parse(config.getString(BASE_URL_LABEL))
                     .buildUpon()
                     .appendQueryParameter(SCOPE_LABEL, config.getString(SCOPE_LABEL))
                     .appendQueryParameter(REDIRECT_URI_LABEL, config.getString(REDIRECT_URI_LABEL))
                     .appendQueryParameter(NONCE_LABEL, config.getString(NONCE_LABEL))
                     .appendQueryParameter(CLIENT_ID_LABEL, config.getString(CLIENT_ID_LABEL))
                     .appendQueryParameter(RESPONSE_TYPE, config.getString(RESPONSE_TYPE))
                     .build()
        }

    val logoutURI: Uri
        get() = Uri.parse(getConfig().getString(LOGOUT_URL))

    val tokenUrl: String?
        get() = getConfig().getString(TOKEN_URL_LABEL)

    val clientId: String?
        get() = getConfig().getString(CLIENT_ID_LABEL)

    val chinaUserUrl: String?
        get() = getConfig().getString(USER_URL_LABEL)

    val chinaClientSecret: String?
        get() = getConfig().getString(CLIENT_SECRET_LABEL)

    /**
     * Nothing is cached here: every property above calls this method on each access.
     */
    private fun getConfig(): Bundle {
        return Env.getBundle()
    }


}
