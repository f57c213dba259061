/*
 * Declares the identity-service contract: login and logout are started through
 * ActivityResultLauncher instances carrying optional options, while token, profile, identity and
 * session operations report back through callbacks that receive a Kotlin Result.
 */
package com.se.module.seidms.services

import android.app.Activity
import android.os.Handler
import androidx.activity.result.ActivityResultLauncher
import com.se.module.seidms.ManageIdentityType
import com.se.module.seidms.model.LoginOptions
import com.se.module.seidms.model.LogoutOptions
import com.se.module.seidms.model.SSOAuthStateToken

interface SECIAMService {

    fun login(
        resultLauncher: ActivityResultLauncher<LoginOptions?>,
        loginOptions: LoginOptions?
    )

    fun logout(
        resultLauncher: ActivityResultLauncher<LogoutOptions?>,
        logoutOptions: LogoutOptions?
    )

    /**
     * Takes a Handler in addition to the callback, which no other operation here receives.
     */
    fun revokeToken(
        activity: Activity?,
        onTokenInvalidated: (Result<Unit>) -> Unit,
        handler: Handler
    )

    fun getToken(
        activity: Activity?,
        callback: (Result<SSOAuthStateToken?>) -> Unit
    )

    fun refreshToken(
        activity: Activity?,
        callback: (Result<SSOAuthStateToken?>) -> Unit
    )

    /**
     * Unlike getToken and refreshToken, the SSO, profile and identity operations require a
     * non-null Activity.
     */
    fun runSSO(
        activity: Activity,
        callback: (Result<SSOAuthStateToken?>) -> Unit
    )

    fun showUserProfile(
        activity: Activity,
        callback: (Result<SSOAuthStateToken?>) -> Unit
    )

    fun showUserProfileCompletion(
        activity: Activity,
        callback: (Result<SSOAuthStateToken?>) -> Unit
    )

    fun showManageIdentity(
        activity: Activity,
        identityType: ManageIdentityType,
        verifyOnly: Boolean?,
        cancelLink: Boolean?,
        callback: (Result<SSOAuthStateToken?>) -> Unit
    )

    /**
     * The callback's Result carries a String rather than a token; the required accessToken is
     * passed with an optional targetLinkUri and an openWebsite flag.
     */
    fun sessionTransfer(
        activity: Activity,
        targetAppName: String,
        targetLinkUri: String?,
        accessToken: String,
        openWebsite: Boolean,
        onEncodedUrlReceivedCallback: (Result<String>) -> Unit
    )

    /**
     * Takes a mutable map and answers with a read-only map that may be null.
     */
    fun setUserData(
        userData: MutableMap<String, Any?>,
        callback: (Result<Map<String, Any?>?>) -> Unit
    )
}
