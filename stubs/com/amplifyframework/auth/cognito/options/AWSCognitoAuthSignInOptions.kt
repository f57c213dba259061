// A stand-in for Amplify's Cognito sign-in options (aws-auth-cognito, replaced by the sign-in
// stand-in here): the client metadata sent with a sign-in.
package com.amplifyframework.auth.cognito.options

import com.amplifyframework.auth.options.AuthSignInOptions

class AWSCognitoAuthSignInOptions private constructor(val metadata: Map<String, String>) : AuthSignInOptions() {
    class CognitoBuilder {
        private var metadata: Map<String, String> = emptyMap()
        fun metadata(metadata: Map<String, String>) = apply { this.metadata = metadata }
        fun build() = AWSCognitoAuthSignInOptions(metadata)
    }

    companion object {
        @JvmStatic
        fun builder() = CognitoBuilder()
    }
}
