/*
 * Obtains the Apigee token sent with outgoing requests, either from the saved preference store or
 * by asking over the SEBus. refreshTokens wraps one bus refresh in a ten-second timeout and
 * returns failures as a TokenHolder carrying an error instead of throwing them. Cancellation other
 * than a timeout is still rethrown. getApigeeToken prefers the saved token and refreshes only when
 * the saved value is empty.
 */
package com.se.module.sesearch.core.auth

import com.se.module.exception.SEModuleException
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.sesearch.SESearchModule
import com.se.module.sesearch.core.utils.ApiGatewayPrefStore
import com.se.module.sesearch.core.utils.SESearchLog
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

object AuthHelper {

    const val AUTHORIZATION_HEADER = "Authorization"
    const val REFRESH_TOKEN_TIMEOUT_MS = 10_000L

    data class TokenHolder(
        val apigeeToken: String,
        val error: TokenRefreshException? = null
    ) {
        /**
         * False for an empty or whitespace-only token, which is what every failure path stores.
         */
        val hasApigee: Boolean get() = apigeeToken.isNotBlank()

        companion object {
            val EMPTY = TokenHolder("")
        }
    }

    class TokenRefreshException(message: String, cause: Throwable) : Exception(message, cause)

    suspend fun refreshTokens(): TokenHolder {
        return try {
            withTimeout(REFRESH_TOKEN_TIMEOUT_MS) {
                val apigeeTokenJob = async {
                    runCatching { refreshApigeeToken() }
                        .onFailure {
                            // Rethrowing cancellation keeps the async child cancellable, while any
                            // other failure stays as a failed Result for the branch below.
                            if (it is CancellationException) throw it
                        }
                }

                val apigeeToken = apigeeTokenJob.await()
                if (apigeeToken.isFailure) {
                    val exception = apigeeToken.exceptionOrNull()
                    SESearchLog.error("Apigee token refresh failed: ${exception?.message}")
                    TokenHolder(
                        "",
                        error = TokenRefreshException("Apigee refresh failed: ${exception?.message}", exception!!)
                    )
                } else {
                    // An empty token from the bus still counts as success, so callers need to
                    // check hasApigee rather than only error.
                    TokenHolder(apigeeToken.getOrDefault(""))
                }
            }
        } catch (e: TimeoutCancellationException) {
            SESearchLog.error("refreshTokens failed - $e")
            TokenHolder("", error = TokenRefreshException("refreshTokens failed: ${e.message}", e))
        } catch (e: CancellationException) {
            SESearchLog.error("refreshTokens failed - $e")
            throw e
        } catch (e: Exception) {
            SESearchLog.error("refreshTokens failed - $e")
            TokenHolder("", error = TokenRefreshException("refreshTokens failed: ${e.message}", e))
        }
    }

    private suspend fun refreshApigeeToken(): String {
        // The bus request is issued on the main thread, and the continuation is resumed from the
        // reply callback.
        return withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                val message = SEBusMessage("seauth.refreshapigeetoken", SESearchModule.instance)
                SEBus.request(
                    message, SESearchModule.instance!!.subscriptions
                ) { replyMessage ->
                    val seError = replyMessage?.data?.get("seError")
                    // Only an SEModuleException under seError fails the call; a null reply or a
                    // missing or non-string token resolves to an empty string instead.
                    if (seError is SEModuleException) {
                        continuation.resumeWithException(seError)
                    } else {
                        continuation.resume((replyMessage?.data?.get("apigeetoken") as? String).orEmpty())
                    }
                }
            }
        }
    }

    private fun getSavedApigeeToken(): String {
        return SESearchModule.instance?.appContext?.let { context ->
            ApiGatewayPrefStore.getSavedApiGatewayToken(context)
        }.orEmpty()
    }

    suspend fun getApigeeToken(): String {
        val savedToken = getSavedApigeeToken()
        // With no app context or nothing saved the value is empty and a bus refresh runs; unlike
        // refreshTokens, that path has no timeout and passes bus errors to the caller.
        return if (savedToken.isEmpty()) {
            refreshApigeeToken()
        } else {
            savedToken
        }
    }
}
