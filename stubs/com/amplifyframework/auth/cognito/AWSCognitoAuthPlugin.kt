// The sign-in stand-in for Amplify's Cognito auth plugin (aws-auth-cognito; Cognito can't be had
// here): a user signed up once is signed in with any password, and the session hands back tokens
// that are JWTs (unsigned) whose payload carries sub, username, iss, token_use, iat and exp. Users
// and the session live in this process. Calls the app does not make fail with an AuthException.
package com.amplifyframework.auth.cognito

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Base64
import com.amplifyframework.auth.AWSCognitoUserPoolTokens
import com.amplifyframework.auth.AuthCodeDeliveryDetails
import com.amplifyframework.auth.AuthDevice
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthPlugin
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.AuthUser
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.TOTPSetupDetails
import com.amplifyframework.auth.cognito.exceptions.service.UserNotFoundException
import com.amplifyframework.auth.cognito.exceptions.service.UsernameExistsException
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthSignInOptions
import com.amplifyframework.auth.cognito.result.AWSCognitoAuthSignOutResult
import com.amplifyframework.auth.exceptions.SignedOutException
import com.amplifyframework.auth.options.*
import com.amplifyframework.auth.result.*
import com.amplifyframework.auth.result.step.AuthNextSignInStep
import com.amplifyframework.auth.result.step.AuthNextSignUpStep
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.auth.result.step.AuthSignUpStep
import com.amplifyframework.core.Action
import com.amplifyframework.core.Consumer
import org.json.JSONObject
import java.util.UUID

/**
 * Sign-up accounts are kept in a map, and the signed-in session in a field of the companion
 * object, so both last only as long as the process, unlike the Amplify plugin, which registers
 * users in the Cognito user pool and keeps their tokens in device storage. Sign-up finishes at
 * once, and sign-in never checks the password, which the real plugin verifies with the user pool.
 * Most other account calls report an AuthException through unsupported instead of reaching a
 * service.
 */
class AWSCognitoAuthPlugin : AuthPlugin<Void?>() {
    private class Account(val sub: String, val username: String)
    private class Signed(val account: Account, val tokens: AWSCognitoUserPoolTokens)

    private var issuer = "http://127.0.0.1:8765/cognito"
    private var clientId = "local"

    override fun getPluginKey() = "awsCognitoAuthPlugin"

    override fun configure(pluginConfiguration: JSONObject, context: Context) {
        pluginConfiguration.optJSONObject("CognitoUserPool")?.optJSONObject("Default")?.let { pool ->
            issuer = "cognito-idp:${pool.optString("PoolId", "local")}"
            clientId = pool.optString("AppClientId", clientId)
        }
    }

    override fun getEscapeHatch(): Void? = null

    override fun getVersion() = "local"

    override fun signUp(username: String, password: String, options: AuthSignUpOptions, onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) {
        synchronized(accounts) {
            if (username in accounts) return onError.accept(UsernameExistsException())
            val account = Account(UUID.randomUUID().toString(), username)
            accounts[username] = account
            // The sign-up is always reported complete with step DONE, whereas a pool that requires
            // verification answers CONFIRM_SIGN_UP_STEP until a code is confirmed.
            onSuccess.accept(AuthSignUpResult(true, AuthNextSignUpStep(AuthSignUpStep.DONE, emptyMap(), null), account.sub))
        }
    }

    override fun signIn(username: String?, password: String?, options: AuthSignInOptions, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) {
        val account = synchronized(accounts) { accounts[username] } ?: return onError.accept(UserNotFoundException())
        // An "issuer" entry in the sign-in metadata replaces the configured issuer, whereas the
        // Amplify plugin sends that metadata to the pool's Lambda triggers.
        val iss = (options as? AWSCognitoAuthSignInOptions)?.metadata?.get("issuer")?.takeIf { it.isNotEmpty() } ?: issuer
        // Both tokens carry the same claims apart from token_use, while Cognito id tokens also
        // carry aud and cognito:username.
        fun token(use: String) = jwt(JSONObject().put("sub", account.sub).put("username", account.username).put("iss", iss)
            .put("client_id", clientId).put("token_use", use).put("iat", now()).put("exp", now() + 3600))
        session = Signed(account, AWSCognitoUserPoolTokens(token("access"), token("id"), UUID.randomUUID().toString()))
        onSuccess.accept(AuthSignInResult(true, AuthNextSignInStep(AuthSignInStep.DONE, emptyMap(), null, null, null)))
    }

    override fun signIn(username: String?, password: String?, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) =
        signIn(username, password, AuthSignInOptions.defaults(), onSuccess, onError)

    override fun fetchAuthSession(options: AuthFetchSessionOptions, onSuccess: Consumer<AuthSession>, onError: Consumer<AuthException>) =
        fetchAuthSession(onSuccess, onError)

    override fun fetchAuthSession(onSuccess: Consumer<AuthSession>, onError: Consumer<AuthException>) {
        val signed = session
        onSuccess.accept(
            if (signed == null) AWSCognitoAuthSession(false, failure(), failure(), failure(), failure())
            else AWSCognitoAuthSession(true, AuthSessionResult.success("local:${signed.account.sub}"), failure(),
                AuthSessionResult.success(signed.account.sub), AuthSessionResult.success(signed.tokens))
        )
    }

    override fun fetchUserAttributes(onSuccess: Consumer<List<AuthUserAttribute>>, onError: Consumer<AuthException>) {
        val signed = session ?: return onError.accept(SignedOutException())
        onSuccess.accept(listOf(AuthUserAttribute(AuthUserAttributeKey.custom("sub"), signed.account.sub)))
    }

    override fun getCurrentUser(onSuccess: Consumer<AuthUser>, onError: Consumer<AuthException>) {
        val signed = session ?: return onError.accept(SignedOutException())
        onSuccess.accept(AuthUser(signed.account.sub, signed.account.username))
    }

    override fun signOut(onComplete: Consumer<AuthSignOutResult>) {
        session = null
        onComplete.accept(AWSCognitoAuthSignOutResult.CompleteSignOut)
    }

    override fun signOut(options: AuthSignOutOptions, onComplete: Consumer<AuthSignOutResult>) = signOut(onComplete)

    override fun deleteUser(onSuccess: Action, onError: Consumer<AuthException>) {
        val signed = session ?: return onError.accept(SignedOutException())
        synchronized(accounts) { accounts.remove(signed.account.username) }
        session = null
        onSuccess.call()
    }

    private fun <T> failure(): AuthSessionResult<T> = AuthSessionResult.failure(SignedOutException())

    private fun now() = System.currentTimeMillis() / 1000

    private fun jwt(payload: JSONObject): String {
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // With alg none and an empty signature, these tokens decode but carry no signature, while
        // Cognito signs its tokens with RS256.
        return part("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + part(payload.toString()) + "."
    }

    private fun unsupported(onError: Consumer<AuthException>) =
        onError.accept(AuthException("Not offered by the local sign-in stand-in.", "Use sign-in, sign-up, session and sign-out."))

    override fun confirmSignUp(username: String, code: String, options: AuthConfirmSignUpOptions, onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun confirmSignUp(username: String, code: String, onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun resendSignUpCode(username: String, options: AuthResendSignUpCodeOptions, onSuccess: Consumer<AuthCodeDeliveryDetails>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun resendSignUpCode(username: String, onSuccess: Consumer<AuthCodeDeliveryDetails>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun confirmSignIn(challengeResponse: String, options: AuthConfirmSignInOptions, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun confirmSignIn(challengeResponse: String, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun signInWithSocialWebUI(provider: AuthProvider, callingActivity: Activity, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun signInWithSocialWebUI(provider: AuthProvider, callingActivity: Activity, options: AuthWebUISignInOptions, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun signInWithWebUI(callingActivity: Activity, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun signInWithWebUI(callingActivity: Activity, options: AuthWebUISignInOptions, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = unsupported(onError)
    /**
     * This does nothing, so a hosted-UI redirect never completes a sign-in.
     */
    override fun handleWebUISignInResponse(intent: Intent?) = Unit
    override fun rememberDevice(onSuccess: Action, onError: Consumer<AuthException>) = unsupported(onError)
    override fun forgetDevice(onSuccess: Action, onError: Consumer<AuthException>) = unsupported(onError)
    override fun forgetDevice(device: AuthDevice, onSuccess: Action, onError: Consumer<AuthException>) = unsupported(onError)
    override fun fetchDevices(onSuccess: Consumer<List<AuthDevice>>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun resetPassword(username: String, options: AuthResetPasswordOptions, onSuccess: Consumer<AuthResetPasswordResult>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun resetPassword(username: String, onSuccess: Consumer<AuthResetPasswordResult>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun confirmResetPassword(username: String, newPassword: String, confirmationCode: String, options: AuthConfirmResetPasswordOptions, onSuccess: Action, onError: Consumer<AuthException>) = unsupported(onError)
    override fun confirmResetPassword(username: String, newPassword: String, confirmationCode: String, onSuccess: Action, onError: Consumer<AuthException>) = unsupported(onError)
    override fun updatePassword(oldPassword: String, newPassword: String, onSuccess: Action, onError: Consumer<AuthException>) = unsupported(onError)
    override fun updateUserAttribute(attribute: AuthUserAttribute, options: AuthUpdateUserAttributeOptions, onSuccess: Consumer<AuthUpdateAttributeResult>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun updateUserAttribute(attribute: AuthUserAttribute, onSuccess: Consumer<AuthUpdateAttributeResult>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun updateUserAttributes(attributes: List<AuthUserAttribute>, options: AuthUpdateUserAttributesOptions, onSuccess: Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun updateUserAttributes(attributes: List<AuthUserAttribute>, onSuccess: Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun resendUserAttributeConfirmationCode(attributeKey: AuthUserAttributeKey, options: AuthResendUserAttributeConfirmationCodeOptions, onSuccess: Consumer<AuthCodeDeliveryDetails>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun resendUserAttributeConfirmationCode(attributeKey: AuthUserAttributeKey, onSuccess: Consumer<AuthCodeDeliveryDetails>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun confirmUserAttribute(attributeKey: AuthUserAttributeKey, confirmationCode: String, onSuccess: Action, onError: Consumer<AuthException>) = unsupported(onError)
    override fun setUpTOTP(onSuccess: Consumer<TOTPSetupDetails>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun verifyTOTPSetup(code: String, onSuccess: Action, onError: Consumer<AuthException>) = unsupported(onError)
    override fun verifyTOTPSetup(code: String, options: AuthVerifyTOTPSetupOptions, onSuccess: Action, onError: Consumer<AuthException>) = unsupported(onError)

    companion object {
        private val accounts = mutableMapOf<String, Account>()
        @Volatile
        private var session: Signed? = null
    }
}
