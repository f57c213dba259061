/*
 * Fetches two access tokens, labelled Okta and Apigee, through the module bus and reports the
 * result as a TokenHolder that carries whichever tokens arrived plus an error when a refresh
 * failed. refreshTokens starts both refreshes at once inside a supervisor scope under one shared
 * timeout. Each refresh is wrapped in a Result, so one failure does not cancel the other, and the
 * two results are then merged. The private refresh functions turn callback-style bus requests into
 * suspending calls on the main dispatcher. getApigeeToken reads a saved token first and asks the
 * bus only when none is saved.
 */
package com.se.module.senotificationcenter.services.notificationcenter.utils

import com.se.module.exception.SEModuleException
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.authentication.SEBusAuthentication
import com.se.module.senotificationcenter.SENotificationCenterLog
import com.se.module.senotificationcenter.SENotificationCenterModule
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

object AuthHelper {
    const val AUTHORIZATION_HEADER = "Authorization"

    /**
     * A single budget for the whole parallel refresh, not for each token, so a slow Okta call and
     * a slow Apigee call share the same 10000 ms.
     */
    const val REFRESH_TOKENS_TIMEOUT_MS = 10000L

    const val X_IDMS_AUTHORIZATION_HEADER = "X-IDMS-Authorization"

    /**
     * An empty string means that token is absent. error is set whenever at least one refresh
     * failed, but a holder without error can still hold empty tokens, because a bus reply with no
     * token becomes "".
     */
    data class TokenHolder(
        val apigeeToken: String,
        val oktaToken: String,
        val error: TokenRefreshException? = null
    ) {
        /**
         * Uses isNotBlank, so a whitespace-only token also counts as missing.
         */
        val hasApigee get() = apigeeToken.isNotBlank()
        val hasOkta get() = oktaToken.isNotBlank()
        val hasAny get() = hasApigee || hasOkta
        val hasBoth get() = hasApigee && hasOkta

        companion object {
            val EMPTY = TokenHolder("", "")
        }
    }

    class TokenRefreshException(message: String, cause: Throwable) : Exception(message, cause)

    suspend fun refreshTokens(): TokenHolder {
        try {
            return withTimeout(REFRESH_TOKENS_TIMEOUT_MS) {
                supervisorScope {
                    // Every failure except cancellation becomes a Result value, so the other
                    // refresh keeps running. Cancellation is rethrown so that the timeout or a
                    // cancelled caller still stops this child.
                    val oktaDeferred = async {
                        try {
                            Result.success(refreshOktaToken())
                        } catch (e: Throwable) {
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

                    // Both children already run concurrently, so awaiting Okta first does not
                    // delay Apigee.
                    val oktaResult = oktaDeferred.await()
                    val apigeeResult = apigeeDeferred.await()

                    when {
                        // Oba uspesna
                        oktaResult.isSuccess && apigeeResult.isSuccess -> {
                            TokenHolder(
                                apigeeToken = apigeeResult.getOrNull().orEmpty(),
                                oktaToken = oktaResult.getOrNull().orEmpty()
                            )
                        }

                        // Oba neuspesna
                        oktaResult.isFailure && apigeeResult.isFailure -> {
                            // These are non-null because this branch is reached only when both
                            // results are failures.
                            val oktaError = oktaResult.exceptionOrNull()!!
                            val apigeeError = apigeeResult.exceptionOrNull()!!

                            val errorMsg = "Both token refreshes failed - " + "Okta: ${oktaError.message}, Apigee: ${apigeeError.message}"
                            SENotificationCenterLog.logError(errorMsg)

                            // The Apigee error becomes the cause and the Okta error is attached as
                            // suppressed, so neither stack trace is lost.
                            TokenHolder(
                                apigeeToken = "",
                                oktaToken = "",
                                error = TokenRefreshException(errorMsg, apigeeError).apply {
                                    addSuppressed(oktaError)
                                }
                            )
                        }

                        // Jedno uspesno
                        else -> {
                            // This branch is reached when exactly one side failed. For example, if
                            // Okta throws and Apigee returns "abc", the result is
                            // TokenHolder("abc", "", error wrapping the Okta exception).
                            val oktaError = oktaResult.exceptionOrNull()
                            val apigeeError = apigeeResult.exceptionOrNull()

                            oktaError?.let {
                                SENotificationCenterLog.logError("Okta token refresh failed: ${it.message}")
                            }
                            apigeeError?.let {
                                SENotificationCenterLog.logError("Apigee token refresh failed: ${it.message}")
                            }

                            TokenHolder(
                                apigeeToken = apigeeResult.getOrNull().orEmpty(),
                                oktaToken = oktaResult.getOrNull().orEmpty(),
                                error = when {
                                    oktaError != null -> TokenRefreshException(
                                        "Okta refresh failed: ${oktaError.message}",
                                        oktaError
                                    )
                                    apigeeError != null -> TokenRefreshException(
                                        "Apigee refresh failed: ${apigeeError.message}",
                                        apigeeError
                                    )
                                    else -> null
                                }
                            )
                        }
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is a subclass of CancellationException, so this catch
            // must come before the next one. A timeout is turned into an error holder instead of
            // propagating.
            SENotificationCenterLog.logError("refreshTokens failed - $e")
            return TokenHolder(
                apigeeToken = "",
                oktaToken = "",
                error = TokenRefreshException(
                    "refreshTokens failed: ${e.message}",
                    e
                )
            )
        } catch (e: CancellationException) {
            // Any other cancellation is logged and rethrown so the caller's cancellation is not
            // swallowed.
            SENotificationCenterLog.logError("refreshTokens failed - $e")
            throw e
        } catch (e: Exception) {
            // Any other exception is reported as an empty holder with an error rather than thrown,
            // so refreshTokens returns normally for every outcome except outside cancellation.
            SENotificationCenterLog.logError("refreshTokens failed - $e")
            return TokenHolder(
                apigeeToken = "",
                oktaToken = "",
                error = TokenRefreshException(
                    "refreshTokens failed: ${e.message}",
                    e
                )
            )
        }
    }

    /**
     * Suspends on the main dispatcher until the bus callback resumes it. A seError in the reply
     * fails the call. A null reply or a missing "apigeetoken" entry resumes with "" instead of
     * failing.
     */
    private suspend fun refreshApigeeToken(): String = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { continuation ->
            SEBus.request(
                SEBusMessage(
                    "seauth.refreshapigeetoken",
                    SENotificationCenterModule.getInstance()
                ),
                SENotificationCenterModule.getInstance()!!.subscriptions
            ) { message ->
                val error = message?.data?.get("seError") as? SEModuleException
                if (error != null) {
                    continuation.resumeWithException(error)
                    return@request
                }
                val token = message?.data?.get("apigeetoken") as? String
                continuation.resume(token ?: "")
            }
        }
    }

    /**
     * Mirrors the Apigee refresh but goes through SEBusAuthentication.getToken and reads the
     * "accessToken" entry. The same seError-first check applies, and an empty result is returned
     * when no token is present.
     */
    private suspend fun refreshOktaToken(): String = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { continuation ->
            SEBusAuthentication.getToken(
                SENotificationCenterModule.getInstance()!!
            ) { message ->
                val error = message?.data?.get("seError") as? SEModuleException
                if (error != null) {
                    continuation.resumeWithException(error)
                    return@getToken
                }
                val token = message?.data?.get("accessToken") as? String
                continuation.resume(token ?: "")
            }
        }
    }

    /**
     * Returns "" when the module instance or its appContext is null, which makes getApigeeToken
     * fall back to a bus refresh.
     */
    private fun getSavedApigeeToken(): String {
        return SENotificationCenterModule.getInstance()
            ?.appContext?.let { context ->
                ApiGatewayPrefStore.getSavedApiGatewayToken(context)
            } ?: ""
    }

    /**
     * Unlike refreshTokens, this lets a refresh exception reach the caller. A freshly fetched
     * token is returned but not saved by this function.
     */
    suspend fun getApigeeToken(): String {
        val token = getSavedApigeeToken()
        if (token.isEmpty()) {
            return refreshApigeeToken()
        }
        return token
    }
}
