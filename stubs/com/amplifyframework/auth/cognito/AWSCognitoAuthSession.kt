// A stand-in for Amplify's Cognito auth session (aws-auth-cognito, replaced by the sign-in stand-in
// AWSCognitoAuthPlugin here): whether the user is signed in, and the identity, sub and tokens.
package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.AWSAuthSessionBehavior
import com.amplifyframework.auth.AWSCognitoUserPoolTokens
import com.amplifyframework.auth.AWSCredentials
import com.amplifyframework.auth.result.AuthSessionResult

data class AWSCognitoAuthSession(
    private val signedIn: Boolean,
    override val identityIdResult: AuthSessionResult<String>,
    override val awsCredentialsResult: AuthSessionResult<AWSCredentials>,
    override val userSubResult: AuthSessionResult<String>,
    val userPoolTokensResult: AuthSessionResult<AWSCognitoUserPoolTokens>
) : AWSAuthSessionBehavior<AWSCognitoUserPoolTokens>(signedIn, identityIdResult, awsCredentialsResult, userSubResult, userPoolTokensResult) {
    override val accessToken: String? get() = userPoolTokensResult.value?.accessToken
}
