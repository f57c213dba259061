/*
 * Classifies redirect URIs by substring checks on the path, host and query to decide whether a
 * logout or a fresh login is required.
 */
package com.se.module.seauth.auth0.helpers

import android.net.Uri

internal object UriHelper {

    fun isLogoutRequired(uri: Uri): Boolean {
        return uri.path?.contains("logout") == true || ( uri.host?.contains("profile") == true && uri.query?.contains("state=invalid") == true )
    }

    fun isLoginRequired(uri: Uri): Boolean {
        return uri.host?.contains("oauth") == true && uri.query?.contains("state=invalid") == true
    }
}
