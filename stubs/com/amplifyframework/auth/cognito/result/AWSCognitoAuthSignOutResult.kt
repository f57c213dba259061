// A stand-in for Amplify's Cognito sign-out result (aws-auth-cognito, replaced by the sign-in
// stand-in here).
package com.amplifyframework.auth.cognito.result

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.result.AuthSignOutResult

sealed class AWSCognitoAuthSignOutResult : AuthSignOutResult() {
    object CompleteSignOut : AWSCognitoAuthSignOutResult()

    data class PartialSignOut(
        val hostedUIError: AuthException? = null,
        val globalSignOutError: AuthException? = null,
        val revokeTokenError: AuthException? = null
    ) : AWSCognitoAuthSignOutResult()

    data class FailedSignOut(val exception: AuthException) : AWSCognitoAuthSignOutResult()
}
