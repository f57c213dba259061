/*
 * Obtains two authentication tokens through the module bus and reports whichever ones arrive.
 * refreshTokens starts both single-token refreshes at once under one shared time limit and turns
 * the four possible success/failure outcomes into a TokenHolder, logging each failure. Each single
 * refresh switches to the Main dispatcher, sends a bus request and suspends until the reply
 * callback resumes it with the token or with the SEModuleException found under "seError".
 * getApigeeToken reads a persisted token first and asks the bus only when that value is empty. The
 * refresh paths dereference SESupportModule.instance with !!, so the module must be set up before
 * they are called.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com.se.module.sesupport.helpers

import com.se.module.exception.SEModuleException
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.authentication.SEBusAuthentication
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.sesupport.SESupportModule
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Stateless holder; every call reads SESupportModule.instance afresh and keeps nothing between
 * calls.
 */
internal object AuthHelper {

    /**
     * Data class to hold both tokens with error tracking
     */
    data class TokenHolder(
        val apigeeToken: String,
        val oktaToken: String,
        val error: TokenRefreshException? = null
    ) {
        /**
         * A token counts as present only if it has a non-whitespace character, so "" and "  " both
         * make these flags false.
         */
        val hasApigee: Boolean get() = apigeeToken.isNotBlank()
        val hasOkta: Boolean get() = oktaToken.isNotBlank()
        val hasAny: Boolean get() = hasApigee || hasOkta
        val hasBoth: Boolean get() = hasApigee && hasOkta

        companion object {
            val EMPTY = TokenHolder("", "")
        }
    }

    /**
     * Exception type for token refresh failures
     */
    class TokenRefreshException(message: String, cause: Throwable) : Exception(message, cause)

    /**
     * One limit covers the whole parallel refresh, not each request, so the caller waits at most
     * about 30 seconds in total.
     */
    const val REFRESH_TOKENS_TIMEOUT_MS = 30_000L // 30 seconds

    /**
     * Refreshes both Apigee and Okta tokens in parallel with graceful degradation:
     * - If one fails: returns the other + error details
     * - If both fail: returns empty tokens with an aggregated error
     * - Timeout protection to prevent indefinite waits
     *
     * @return TokenHolder with available tokens and optional error information
     */
    suspend fun refreshTokens(): TokenHolder = try {
        // On timeout withTimeout throws TimeoutCancellationException, a CancellationException; it
        // is caught below and returned as an empty TokenHolder with the error.
        withTimeout(REFRESH_TOKENS_TIMEOUT_MS) {
            // supervisorScope keeps a child's failure from cancelling its sibling; ordinary errors
            // are already turned into Result values, so in practice only cancellation leaves a
            // child.
            supervisorScope {
                // runCatching also catches CancellationException, so rethrowing it here lets a
                // timeout or caller cancellation stop the refresh instead of being counted as a
                // token failure.
                val oktaTokenResult = async {
                    runCatching { refreshOktaToken() }
                        .onFailure { e ->
                            if (e is CancellationException) throw e // Preserve cancellation
                        }
                }
                val apigeeTokenResult = async {
                    runCatching { refreshApigeeToken() }
                        .onFailure { e ->
                            if (e is CancellationException) throw e // Preserve cancellation
                        }
                }

                // Wait for both and extract results
                val oktaResult = oktaTokenResult.await()
                // Both requests are already running, so waiting on Okta first still costs only as
                // long as the slower of the two.
                val apigeeResult = apigeeTokenResult.await()

                // Branch order matters: because the both-succeeded and both-failed cases come
                // first, reaching oktaResult.isFailure means Apigee succeeded, and reaching else
                // means only Apigee failed, so getOrNull() and exceptionOrNull() are non-null
                // there.
                when {
                    // Both succeeded - ideal case
                    apigeeResult.isSuccess && oktaResult.isSuccess -> {
                        // A success can still hold "" because the callbacks resume with "" when a
                        // reply has no token, so hasBoth may be false here with no error set.
                        TokenHolder(
                            apigeeToken = apigeeResult.getOrNull() ?: "",
                            oktaToken = oktaResult.getOrNull() ?: ""
                        )
                    }

                    // Both failed - complete failure, return aggregated error
                    apigeeResult.isFailure && oktaResult.isFailure -> {
                        val oktaException = oktaResult.exceptionOrNull()!!
                        val apigeeException = apigeeResult.exceptionOrNull()!!
                        val message = "Both token refreshes failed - Okta: ${oktaException.message}, Apigee: ${apigeeException.message}"
                        SESupportLog.error(message)
                        // The Apigee exception becomes the cause and the Okta one is attached as
                        // suppressed, so both stack traces are kept, e.g. "Both token refreshes
                        // failed - Okta: x, Apigee: y".
                        val exception = TokenRefreshException(message, apigeeException)
                        exception.addSuppressed(oktaException)
                        TokenHolder("", "", exception)
                    }

                    // Apigee succeeded, Okta failed - graceful degradation
                    oktaResult.isFailure -> {
                        val oktaException = oktaResult.exceptionOrNull()!!
                        SESupportLog.error("Okta token refresh failed: ${oktaException.message}")
                        TokenHolder(
                            apigeeToken = apigeeResult.getOrNull()!!,
                            oktaToken = "",
                            error = TokenRefreshException("Okta refresh failed: ${oktaException.message}", oktaException)
                        )
                    }

                    // Okta succeeded, Apigee failed - graceful degradation
                    else -> {
                        val apigeeException = apigeeResult.exceptionOrNull()!!
                        SESupportLog.error("Apigee token refresh failed: ${apigeeException.message}")
                        TokenHolder(
                            apigeeToken = "",
                            oktaToken = oktaResult.getOrNull()!!,
                            error = TokenRefreshException("Apigee refresh failed: ${apigeeException.message}", apigeeException)
                        )
                    }
                }
            }
        }
    } catch (e: TimeoutCancellationException) {
        // This catch must stay before the CancellationException one: TimeoutCancellationException
        // is a subclass and would otherwise be rethrown instead of returned as an empty holder.
        SESupportLog.error("refreshTokens failed - $e")
        TokenHolder("", "", TokenRefreshException("refreshTokens failed: ${e.message}", e))
    } catch (e: CancellationException) {
        // Don't swallow cancellation
        SESupportLog.error("refreshTokens failed - $e")
        // Cancellation that is not a timeout, such as the caller's scope being cancelled, is
        // passed on so structured concurrency still works.
        throw e
    } catch (e: Exception) {
        // Any other exception is logged and returned as an empty holder carrying the error rather
        // than thrown.
        SESupportLog.error("refreshTokens failed - $e")
        val token = TokenHolder("", "", TokenRefreshException("refreshTokens failed: ${e.message}", e))
        token
    }

    suspend fun refreshApigeeToken() : String {

        // This local function shadows the enclosing one, so the call inside withContext below runs
        // this bus request, not a recursive call.
        suspend fun refreshApigeeToken() = suspendCancellableCoroutine { continuation ->
            SEBus.request(
                SEBusMessage("seauth.refreshapigeetoken", sender = SESupportModule.instance),
                subscriptionMap = SESupportModule.instance!!.subscriptions) { reply ->
                // check for error
                val error = reply?.data?.get("seError") as? SEModuleException
                if (error != null) {
                    // tryResumeWithException returns a token only while the continuation is still
                    // active; after cancellation or an earlier reply it returns null, and that
                    // reply is ignored.
                    continuation.tryResumeWithException(error)?.let { continuation.completeResume(it) }
                }
                else {
                    // A missing or non-String "apigeetoken" value resumes normally with "", not
                    // with an error.
                    val token = reply?.data?.get("apigeetoken") as? String
                    continuation.tryResume(token ?: "")?.let { continuation.completeResume(it) }
                }
            }
        }

        return withContext(Dispatchers.Main) {
            // The bus request is made on the Main thread
            refreshApigeeToken()
        }

    }

    internal suspend fun refreshOktaToken() : String {

        // Same pattern as the Apigee request, but it reads the token from the "accessToken" key of
        // the reply.
        suspend fun refreshOktaToken() = suspendCancellableCoroutine { continuation ->
            SEBusAuthentication.getToken(SESupportModule.instance!!) { reply ->
                // check for error
                val error = reply?.data?.get("seError") as? SEModuleException
                if (error != null) {
                    continuation.tryResumeWithException(error)?.let { continuation.completeResume(it) }
                }
                else {
                    val token = reply?.data?.get("accessToken") as? String
                    continuation.tryResume(token ?: "")?.let { continuation.completeResume(it) }
                }
            }
        }

        return withContext(Dispatchers.Main) {
            // The token request is made on the Main thread
            refreshOktaToken()
        }

    }

    private fun getSavedApigeeToken() : String {
        // Returns "" when the module instance, its appContext or the stored value is null.
        return SESupportModule.instance?.appContext?.let { context ->
            SEPersistentData.getString(context, "auth_apigee_preferences", "seApigeeToken", "") ?: ""
        } ?: ""
    }

    suspend fun getApigeeToken(): String {
        // Get the saved Apigee token
        val token = getSavedApigeeToken()

        // if it's empty fetch
        return if (token.isEmpty()) {
            refreshApigeeToken()
        } else {
            token
        }
    }

}
