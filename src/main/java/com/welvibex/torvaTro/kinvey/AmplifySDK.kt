/*
 * Declares the suspending auth calls the app makes through Amplify: account creation, sign-in with
 * extra auth data, session and user-id lookup, and sign-out. Callers must run them inside a
 * coroutine.
 */
package com.welvibex.torvaTro.kinvey

import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.fenmeria.AmplifySignInAuthData

interface AmplifySDK {
    suspend fun signIn(username :String, password :String, amplifySignInAuthData: AmplifySignInAuthData) : AuthSignInResult
    suspend fun signUpAmplify(username :String, password :String) : AuthSignUpResult
    suspend fun fetchAuthSession() : AuthSession
    suspend fun fetchAuthorisedUserId(): String
    suspend fun signOut()
}
