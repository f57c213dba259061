/*
 * Refreshes the Okta and Apigee access tokens in parallel and returns both results, or their
 * failures, as one TokenHolder value instead of throwing. refreshTokens runs the two
 * callback-based refreshes as children of a supervisor scope under one shared timeout. It then
 * maps the four success and failure combinations to tokens plus an optional TokenRefreshException.
 * Every lookup needs an application context from SEAuthModule, and without one it yields an empty
 * string. getApigeeToken reads a persisted token first and refreshes only when that stored value
 * is empty.
 */
package com.se.module.seauth.core.helpers

import com.se.module.seauth.core.SEAuth
import com.se.module.seauth.core.SEAuthModule
import com.se.module.semodulemanager.storage.SEPersistentData
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

object AuthHelper {
    // custom exception class
   class TokenRefreshException(
        message: String,
        cause: Throwable
    ) : Exception(message, cause)

    /**
     * TokenHolder type:
     * - apigeeToken - Apigee access token
     * - oktaToken - Okta access token
     * - error - TokenRefreshException on failure
     */
    data class TokenHolder(
        val apigeeToken: String,
        val oktaToken: String,
        val error: TokenRefreshException? = null
    ) {
        /**
         * Blank, not just empty, counts as missing, so a token of "  " makes hasApigee false.
         */
        val hasApigee: Boolean get() = apigeeToken.isNotBlank()
        val hasOkta: Boolean get() = oktaToken.isNotBlank()
        val hasAny: Boolean get() = hasApigee || hasOkta
        val hasBoth: Boolean get() = hasApigee && hasOkta

        companion object {
            /**
             * A holder with no tokens and no error, so hasAny is false.
             */
            val EMPTY = TokenHolder("", "")
        }
    }

    /**
     * One budget for both refreshes together, because they run concurrently inside one withTimeout
     * block, not one per call.
     */
    const val REFRESH_TOKENS_TIMEOUT_MS = 10000L

    suspend fun refreshTokens(): TokenHolder {
        return try {
            withTimeout(REFRESH_TOKENS_TIMEOUT_MS) {
                // supervisorScope keeps a failure in one child from cancelling the other, so a
                // failed Okta refresh can still yield an Apigee token.
                supervisorScope {
                    val oktaDeferred = async {
                        // runCatching turns ordinary failures into a Result so both awaits
                        // complete. Cancellation is rethrown so it is not reported as a token
                        // failure.
                        runCatching {
                            refreshOktaToken()
                        }.onFailure { throwable ->
                            if (throwable is CancellationException) throw throwable
                        }
                    }

                    val apigeeDeferred = async {
                        runCatching {
                            refreshApigeeToken()
                        }.onFailure { throwable ->
                            if (throwable is CancellationException) throw throwable
                        }
                    }

                    val oktaResult = oktaDeferred.await()
                    val apigeeResult = apigeeDeferred.await()

                    when {
                        // Success can still carry empty tokens, since each refresh returns "" when
                        // no app context exists. That gives error == null with hasAny false.
                        oktaResult.isSuccess && apigeeResult.isSuccess -> TokenHolder(
                            oktaToken = oktaResult.getOrNull() ?: "",
                            apigeeToken = apigeeResult.getOrNull() ?: ""
                        )

                        // The Apigee exception becomes the cause and the Okta one is attached as
                        // suppressed, so both stack traces are kept.
                        oktaResult.isFailure && apigeeResult.isFailure -> {
                            val oktaException = oktaResult.exceptionOrNull()!!
                            val apigeeException = apigeeResult.exceptionOrNull()!!
                            val errorMessage = "Both token refreshes failed - " +
                                    "Okta: ${oktaException.message}, Apigee: ${apigeeException.message}"
                            SEAuthLog.error(errorMessage)
                            val combinedException = TokenRefreshException(errorMessage, apigeeException)
                            combinedException.addSuppressed(oktaException)
                            TokenHolder(oktaToken = "", apigeeToken = "", error = combinedException)
                        }

                        // Reached only when Okta failed and Apigee succeeded, because both-failed
                        // matched above. That is why the Apigee value is non-null here.
                        oktaResult.isFailure -> {
                            val ex = oktaResult.exceptionOrNull()!!
                            SEAuthLog.error("Okta token refresh failed: ${ex.message}")
                            TokenHolder(
                                oktaToken = "",
                                apigeeToken = apigeeResult.getOrNull()!!,
                                error = TokenRefreshException("Okta refresh failed: ${ex.message}", ex)
                            )
                        }

                        else -> {
                            // Only Apigee failed here, so the Okta result holds a value.
                            val ex = apigeeResult.exceptionOrNull()!!
                            SEAuthLog.error("Apigee token refresh failed: ${ex.message}")
                            TokenHolder(
                                oktaToken = oktaResult.getOrNull()!!,
                                apigeeToken = "",
                                error = TokenRefreshException("Apigee refresh failed: ${ex.message}", ex)
                            )
                        }
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            SEAuthLog.error("refreshTokens failed - $e")
            TokenHolder(
                oktaToken = "",
                apigeeToken = "",
                error = TokenRefreshException("refreshTokens failed: ${e.message}", e)
            )
        } catch (e: CancellationException) {
            SEAuthLog.error("refreshTokens failed - $e")
            throw e
        } catch (e: Exception) {
            SEAuthLog.error("refreshTokens failed - $e")
            TokenHolder(
                oktaToken = "",
                apigeeToken = "",
                error = TokenRefreshException("refreshTokens failed: ${e.message}", e)
            )
        }
    }

    /**
     * ####################
     *    Refresh Tokens
     * #################### */

    /**
     * Refresh Apigee token.
     */
    internal suspend fun refreshApigeeToken(): String {
        // Returns "" without suspending when the module instance or its context is null.
        val appContext = SEAuthModule.getInstance()?.appContext ?: return ""
        return suspendCancellableCoroutine { continuation ->
            SEAuth.refreshApigeeToken(appContext) { result ->
                val ex = result.exceptionOrNull()
                if (ex == null) {
                    // getOrThrow cannot throw here because the exception was checked to be null.
                    continuation.resume(result.getOrThrow().accessToken)
                } else {
                    // Unwrap the underlying cause when present
                    continuation.resumeWithException(ex.cause ?: IllegalStateException(ex.message ?: "Unknown error"))
                }
            }
        }
    }

    /**
     * Refresh Okta token.
     */
    internal suspend fun refreshOktaToken(): String {
        val appContext = SEAuthModule.getInstance()?.appContext ?: return ""
        return suspendCancellableCoroutine { continuation ->
            SEAuth.getToken(appContext) { result ->
                val ex = result.exceptionOrNull()
                if (ex == null) {
                    // A success whose value is null resolves to "" rather than failing, unlike the
                    // Apigee path.
                    continuation.resume(result.getOrNull()?.accessToken ?: "")
                } else {
                    // The exception's cause is rethrown when present. Otherwise only its message
                    // survives, inside an IllegalStateException, and the original exception type
                    // is lost.
                    continuation.resumeWithException(ex.cause ?: IllegalStateException(ex.message ?: "Unknown error"))
                }
            }
        }
    }

    /**
     * ####################
     *       Get Tokens
     * #################### */

    /**
     * Get saved Apigee token.
     * Else refresh.
     */
    suspend fun getApigeeToken(): String {
        val apigeeToken = getSavedApigeeToken()
        // The check is isEmpty, so a whitespace-only saved token is returned as is. A refreshed
        // token is returned but not saved by this method.
        if(apigeeToken.isEmpty()) {
            return refreshApigeeToken()
        }
        return apigeeToken
    }

    // get saved Apigee token
    private fun getSavedApigeeToken(): String {
        val appContext = SEAuthModule.getInstance()?.appContext ?: return ""
        // Reads the stored token from the named preference store. orEmpty maps a null read to "",
        // which triggers a refresh in getApigeeToken.
        return SEPersistentData.getString(
            appContext,
            "auth_apigee_preferences",
            "seApigeeToken",
            ""
        ).orEmpty()
    }
}
