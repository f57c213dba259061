/*
 * Wraps Amplify Auth's callback-based sign-in, sign-up, session, user-attribute and sign-out calls
 * as suspend functions behind the AmplifySDK interface. Each method starts one Amplify call and
 * resumes its continuation from the success or error callback. Errors pass through
 * mapAndLogAwsException with a label naming the failing step. fetchAuthorisedUserId chains two
 * calls: it fetches the session first, then the user attributes. The class keeps no fields, so it
 * holds no state of its own between calls.
 */
package com.welvibex.torvaTro.kinvey

import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthSignInOptions
import com.amplifyframework.auth.cognito.result.AWSCognitoAuthSignOutResult
import com.amplifyframework.auth.exceptions.SignedOutException
import com.amplifyframework.auth.options.AuthSignInOptions
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.core.Amplify
import com.fenmeria.AmplifySignInAuthData
import com.welvibex.torvaTro.utils.mapAndLogAwsException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class AmplifySDKImpl : AmplifySDK {

    companion object {
        const val DEBUG_TAG = "AmplifySDK"
        const val HEADER_CONTENT_TYPE = "Content-Type"
        const val HEADER_AMPLIFY_CLIENT_DEVICE_INFORMATION = "X-Amplify-Client-Device-Information"
        const val HEADER_AMPLIFY_CLIENT_APP_VERSION = "X-Amplify-Client-App-Version"
        const val OS_ANDROID = "ANDROID"

        /**
         * Attribute key whose value fetchAuthorisedUserId returns as the user id; if several
         * attributes match, the first one is used.
         */
        private const val USER_ID_KEY = "sub"

        /**
         * Metadata keys under which signIn forwards the refresh token and issuer from
         * AmplifySignInAuthData with the sign-in request.
         */
        private const val OPTION_REFRESH_TOKEN_KEY = "refresh-token"
        private const val OPTION_ISSUER_KEY = "issuer"
    }

    /**
     * Only this method uses a cancellable continuation, so cancelling the caller stops the wait,
     * but this code does not cancel the Amplify request itself. Null token or issuer fields are
     * sent as empty strings, so the metadata map holds only non-null values.
     */
    override suspend fun signIn(username: String, password: String, amplifySignInAuthData: AmplifySignInAuthData): AuthSignInResult =
        suspendCancellableCoroutine { continuation ->
            val options: AuthSignInOptions = AWSCognitoAuthSignInOptions.builder()
                    .metadata(
                        mapOf<String, String>(
                            OPTION_REFRESH_TOKEN_KEY to amplifySignInAuthData.refreshToken.orEmpty(),
                            OPTION_ISSUER_KEY to amplifySignInAuthData.issuer.orEmpty()
                        )
                    )
                    .build()

            // The isActive checks keep a late callback from resuming a coroutine that was already
            // cancelled or completed. A success callback resumes with the result only when it
            // reports signed in; otherwise it fails the call because a further step is required.
            Amplify.Auth.signIn(username, password, options, {
                if (continuation.isActive) {
                    if (it.isSignedIn) continuation.resume(it)
                    else continuation.resumeWithException(AmplifyCoreException.Internal("Sign-in not complete"))
                }
            }, {
                if (continuation.isActive) continuation.resumeWithException(it.mapAndLogAwsException("LoginIssue_", "signIn:"))
            })
        }

    /**
     * Resolves only after two nested Amplify calls, and attributes are fetched only when the
     * session reports signed in. A signed-out session fails with
     * AmplifyCoreException.SignedOutException. A missing sub attribute fails with an Internal
     * error instead of returning null.
     */
    override suspend fun fetchAuthorisedUserId(): String = suspendCoroutine { continuation ->
        Amplify.Auth.fetchAuthSession({
            if (it.isSignedIn) {
                Amplify.Auth.fetchUserAttributes({ attrs ->
                    val userId: String? = attrs.firstOrNull { it.key.keyString == USER_ID_KEY }?.value
                    if (userId != null) continuation.resume(userId)
                    else continuation.resumeWithException(AmplifyCoreException.Internal("No user sub"))
                }, {
                    // Attribute and session errors carry different labels, so the logs show which
                    // of the two calls failed.
                    continuation.resumeWithException(it.mapAndLogAwsException("LoginIssue_", "fetchAwsAttri:"))
                })
            } else continuation.resumeWithException(AmplifyCoreException.SignedOutException(SignedOutException()))
        }, {
            continuation.resumeWithException(it.mapAndLogAwsException("LoginIssue_", "fetchAwsSession:"))
        })
    }

    /**
     * Returns the session as given, whether signed in or not; only the error callback fails the
     * call. This differs from fetchAuthorisedUserId, which rejects signed-out sessions.
     */
    override suspend fun fetchAuthSession(): AuthSession = suspendCoroutine { continuation ->
        Amplify.Auth.fetchAuthSession({
            continuation.resume(it)
        }, {
            continuation.resumeWithException(it.mapAndLogAwsException("LoginIssue_", "fetchAwsSession:"))
        })
    }

    /**
     * Complete and partial sign-outs both return normally; only FailedSignOut becomes an
     * exception.
     */
    override suspend fun signOut() = suspendCoroutine<Unit> { continuation ->
        Amplify.Auth.signOut {
            when (it) {
                is AWSCognitoAuthSignOutResult.CompleteSignOut -> continuation.resume(Unit)
                is AWSCognitoAuthSignOutResult.PartialSignOut ->
                    // A partial sign-out still counts as signed out locally; resume only once
                    when {
                        it.globalSignOutError != null -> continuation.resume(Unit)
                        it.revokeTokenError != null -> continuation.resume(Unit)
                        it.hostedUIError != null -> continuation.resume(Unit)
                    }
                is AWSCognitoAuthSignOutResult.FailedSignOut -> continuation.resumeWithException(it.exception.mapAndLogAwsException("LoginIssue_", "signOut:"))
            }
        }
    }

    /**
     * Options are built with defaults only. The raw AuthSignUpResult is returned even if sign-up
     * still needs a confirmation step, so callers must inspect it.
     */
    override suspend fun signUpAmplify(username: String, password: String): AuthSignUpResult = suspendCoroutine { continuation ->
        val options = AuthSignUpOptions.builder().build()
        Amplify.Auth.signUp(username, password, options,
            {
                continuation.resume(it)
            },
            {
                continuation.resumeWithException(it.mapAndLogAwsException("LoginIssue_", "signUpAmplify:"))
            })
    }
}
