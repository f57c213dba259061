/*
 * AuthHelper obtains two access tokens through the module bus and reads saved ones from persistent
 * storage. refreshTokens runs refreshOktaToken and refreshApigeeToken at the same time under a
 * 10-second timeout and wraps each outcome in a Result, so one failure never cancels the other. It
 * then merges both outcomes into a TokenHolder whose error field reports failures instead of
 * throwing. Each refresh method switches to the main dispatcher and turns a callback reply into a
 * suspending call. The refresh paths require SEConsentModule.getInstance() to be non-null, while
 * the saved-token readers return "" when it is null.
 */
package com.se.module.seconsent.helpers

import com.se.module.exception.SEModuleException
import com.se.module.seconsent.SEConsentModule
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.authentication.SEBusAuthentication
import com.se.module.semodulemanager.storage.SEPersistentData
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Authentication helper for refreshing and reading tokens
 */
object AuthHelper {

    // ───────────────────────────────────────────────────────────────────
    // Constants
    // ───────────────────────────────────────────────────────────────────
    const val REFRESH_TOKENS_TIMEOUT_MS = 10_000L

    // ───────────────────────────────────────────────────────────────────
    // Public API
    // ───────────────────────────────────────────────────────────────────

    /**
     * Refreshes both Apigee and Okta tokens
     */
    suspend fun refreshTokens(): TokenHolder {
        // Every path except a non-timeout cancellation ends in a TokenHolder, so callers inspect
        // error rather than catching exceptions.
        return try {
            withTimeout(REFRESH_TOKENS_TIMEOUT_MS) {
                // Within supervisorScope, a failing child does not cancel its sibling, and each
                // child also converts its own exceptions into a Result.
                supervisorScope {
                    val oktaDeferred = async {
                        try {
                            Result.success(refreshOktaToken())
                        } catch (e: Throwable) {
                            // Cancellation is rethrown rather than stored, so the timeout or the
                            // caller's cancellation still stops this child instead of being
                            // reported as a token failure.
                            if (e is CancellationException) throw e
                            Result.failure(e)
                        }
                    }

                    val apigeeDeferred = async {
                        try {
                            Result.success(refreshApigeeToken())
                        } catch (e: Throwable) {
                            if (e is CancellationException) throw e
                            Result.failure(e)
                        }
                    }

                    // Both requests are already running, so awaiting them in sequence takes about
                    // as long as the slower one.
                    val oktaResult = oktaDeferred.await()
                    val apigeeResult = apigeeDeferred.await()

                    when {
                        // A success may still carry "", because the refresh methods resume with ""
                        // when the reply lacks a token, so hasBoth can be false here.
                        oktaResult.isSuccess && apigeeResult.isSuccess -> {
                            TokenHolder(
                                apigeeToken = apigeeResult.getOrNull() ?: "",
                                oktaToken = oktaResult.getOrNull() ?: ""
                            )
                        }
                        // When both fail, the Apigee error becomes the cause and the Okta error is
                        // attached as suppressed, so both stay reachable from one exception.
                        oktaResult.isFailure && apigeeResult.isFailure -> {
                            val oktaError = oktaResult.exceptionOrNull()!!
                            val apigeeError = apigeeResult.exceptionOrNull()!!
                            val message = "Both token refreshes failed - Okta: ${oktaError.message}, Apigee: ${apigeeError.message}"
                            SEConsentLog.error(message)

                            TokenHolder(
                                apigeeToken = "",
                                oktaToken = "",
                                error = TokenRefreshException(
                                    message,
                                    apigeeError
                                ).apply { addSuppressed(oktaError) }
                            )
                        }
                        // Because the both-failed case was handled above, reaching this branch
                        // means Apigee succeeded, so getOrNull returns its String.
                        oktaResult.isFailure -> {
                            val oktaError = oktaResult.exceptionOrNull()!!
                            SEConsentLog.error("Okta token refresh failed: ${oktaError.message}")

                            TokenHolder(
                                apigeeToken = apigeeResult.getOrNull()!!,
                                oktaToken = "",
                                error = TokenRefreshException("Okta refresh failed: ${oktaError.message}", oktaError)
                            )
                        }
                        else -> {
                            // The else branch covers Apigee failing while Okta succeeded, which
                            // mirrors the previous branch.
                            val apigeeError = apigeeResult.exceptionOrNull()!!
                            SEConsentLog.error("Apigee token refresh failed: ${apigeeError.message}")

                            TokenHolder(
                                apigeeToken = "",
                                oktaToken = oktaResult.getOrNull()!!,
                                error = TokenRefreshException("Apigee refresh failed: ${apigeeError.message}", apigeeError)
                            )
                        }
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is a subclass of CancellationException, so it must be
            // caught first; a timeout therefore yields empty tokens plus an error instead of
            // cancelling the caller.
            SEConsentLog.error("refreshTokens failed - $e")
            TokenHolder(
                apigeeToken = "",
                oktaToken = "",
                error = TokenRefreshException("refreshTokens failed: ${e.message}", e)
            )
        } catch (e: CancellationException) {
            // Any other cancellation comes from the caller's own job, so it is logged and
            // propagated.
            SEConsentLog.error("refreshTokens failed - $e")
            throw e
        } catch (e: Exception) {
            // Any remaining Exception is reported in the holder in the same shape as a timeout.
            SEConsentLog.error("refreshTokens failed - $e")
            TokenHolder(
                apigeeToken = "",
                oktaToken = "",
                error = TokenRefreshException("refreshTokens failed: ${e.message}", e)
            )
        }
    }

    // ───────────────────────────────────────────────────────────────────
    // Token Retrieval Methods
    // ───────────────────────────────────────────────────────────────────

    /**
     * Refreshes only the Apigee token
     */
    internal suspend fun refreshApigeeToken(): String = withContext(Dispatchers.Main) {
        // The request is sent on the main dispatcher, and the coroutine suspends until the reply
        // callback resumes it. No cancellation handler is registered, so if no reply ever arrives,
        // only an outer timeout or cancellation ends the wait.
        return@withContext suspendCancellableCoroutine { cont ->
            val apigeeTokenRequest = SEBusMessage(
                "seauth.refreshapigeetoken",
                SEConsentModule.getInstance()
            )

            SEBus.request(
                apigeeTokenRequest,
                SEConsentModule.getInstance()!!.subscriptions
            ) { apigeeTokenReply ->
                val error = apigeeTokenReply?.data?.get("seError") as? SEModuleException
                // An seError entry of type SEModuleException becomes a thrown exception. Otherwise
                // the apigeetoken value is returned, or "" when it is missing or not a String.
                if (error != null) {
                    cont.resumeWithException(error)
                } else {
                    cont.resume(
                        (apigeeTokenReply?.data?.get("apigeetoken") as? String) ?: ""
                    )
                }
            }
        }
    }

    /**
     * Refreshes only the Okta token
     */
    internal suspend fun refreshOktaToken(): String = withContext(Dispatchers.Main) {
        // This follows the same bridging as refreshApigeeToken, but the request goes through
        // SEBusAuthentication.getToken and the token is read from the accessToken key.
        return@withContext suspendCancellableCoroutine { cont ->
            SEBusAuthentication.getToken(SEConsentModule.getInstance()!!) { oktaTokenReply ->
                val error = oktaTokenReply?.data?.get("seError") as? SEModuleException
                if (error != null) {
                    cont.resumeWithException(error)
                } else {
                    cont.resume(
                        (oktaTokenReply?.data?.get("accessToken") as? String) ?: ""
                    )
                }
            }
        }
    }

    /**
     * Gets the saved Apigee token
     */
    private fun getSavedApigeeToken(): String {
        // When the module has no instance, this returns "", and getApigeeToken treats that as an
        // empty store.
        val ctx = SEConsentModule.getInstance()?.appContext ?: return ""
        return ApiGatewayPrefStore.getSavedApiGatewayToken(ctx)
    }

    /**
     * Gets a valid Apigee token (either from storage or refreshes if needed)
     */
    suspend fun getApigeeToken(): String {
        val storedToken = getSavedApigeeToken()

        // Only an empty stored value triggers a refresh. The refreshed value is returned without
        // being saved here, and refresh errors propagate to the caller.
        if (storedToken.isEmpty()) {
            return refreshApigeeToken()
        }

        return storedToken
    }

    /**
     * Gets the saved access token
     */
    fun getSavedAccessToken(): String {
        // The token is read from the ciam_userprofile_preferences store under the accessToken key.
        // A missing module or missing entry both yield "".
        val appContext = SEConsentModule.getInstance()?.appContext ?: return ""
        val accessToken = SEPersistentData.getString(
            appContext,
            "ciam_userprofile_preferences",
            "accessToken",
            null
        )

        return accessToken?: ""
    }

    // ───────────────────────────────────────────────────────────────────
    // Data Classes
    // ───────────────────────────────────────────────────────────────────

    /**
     * Holder for tokens with error information
     */
    data class TokenHolder(
        val apigeeToken: String,
        val oktaToken: String,
        val error: TokenRefreshException? = null
    ) {
        /**
         * Checks if at least one token is available
         */
        val hasAny: Boolean
            get() = hasApigee || hasOkta

        /**
         * Checks if both tokens are available
         */
        val hasBoth: Boolean
            get() = hasApigee && hasOkta

        /**
         * Checks if Apigee token is available
         */
        val hasApigee: Boolean
            get() = apigeeToken.isNotBlank()

        /**
         * Checks if Okta token is available
         */
        val hasOkta: Boolean
            get() = oktaToken.isNotBlank()

        /**
         * EMPTY has blank tokens and a null error, so hasAny is false while no failure is
         * recorded.
         */
        companion object {
            /**
             * Empty TokenHolder instance
             */
            val EMPTY = TokenHolder("", "")
        }
    }

    /**
     * Custom exception for token refresh operations
     */
    class TokenRefreshException(message: String, cause: Throwable) : Exception(message, cause)
}
