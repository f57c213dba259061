/*
 * Answers OkHttp authentication challenges by retrying the failed request once with refreshed
 * tokens. authenticate first counts the responses already chained. resolveTokensForRetry then
 * either reuses tokens cached by an earlier refresh or calls AuthHelper.refreshTokens under a
 * mutex, and withTokens writes them into a copy of the request. The cached holder is shared by
 * concurrent calls, and comparing it with the tokens the failed request carried shows whether a
 * refresh already happened. Returning null makes OkHttp give up and deliver the failed response.
 */
package com.se.module.senotificationcenter.services.notificationcenter.apollo

import com.se.module.senotificationcenter.services.notificationcenter.utils.AuthHelper
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class AuthInterceptor : Authenticator {
    private val mutex = Mutex()
    /**
     * Holds the last refresh result for every request using this authenticator; a failed refresh
     * stores EMPTY here too.
     */
    private val cachedTokens = AtomicReference(AuthHelper.TokenHolder.EMPTY)

    override fun authenticate(route: Route?, response: Response): Request? {
        // The count is 1 for a first failure and 2 once a retried request fails, so with
        // MAX_RETRY_COUNT at 2 each request is retried once.
        if (getRetryCount(response) >= MAX_RETRY_COUNT) return null

        val resolvedTokens = resolveTokensForRetry(response)
        if (!resolvedTokens.hasApigee) return null

        return withTokens(response.request, resolvedTokens)
    }

    private fun resolveTokensForRetry(response: Response): AuthHelper.TokenHolder {
        val cached = cachedTokens.get()
        val tokensFromResponse = extractTokens(response.request)
        // A cached token that differs from the one sent means another call refreshed after this
        // request went out, so it is reused without taking the lock.
        return if (cached.hasApigee && !sameTokens(tokensFromResponse, cached)) {
            cached
        } else {
            runBlocking {
                mutex.withLock {
                    // Rechecked under the lock, so callers queued behind a refresh find the new
                    // cache and skip a second refresh.
                    val currentCache = cachedTokens.get()
                    when {
                        currentCache.hasApigee && !sameTokens(tokensFromResponse, currentCache) -> {
                            currentCache
                        }

                        else -> {
                            val refreshed = try {
                                AuthHelper.refreshTokens()
                            } catch (e: Throwable) {
                                AuthHelper.TokenHolder.EMPTY
                            }

                            cachedTokens.set(refreshed)
                            refreshed
                        }
                    }
                }
            }
        }
    }

    private fun extractTokens(request: Request): AuthHelper.TokenHolder {
        // Strips the Bearer prefix so the value compares directly with the cached raw token; a
        // missing header gives an empty string.
        return AuthHelper.TokenHolder(
            request.header("Authorization").orEmpty().removePrefix("Bearer "),
            request.header("X-IDMS-Authorization").orEmpty(),

            )
    }

    /**
     * Compares only the token values. An Okta token is compared only when the cached holder has one.
     */
    private fun sameTokens(
        request: AuthHelper.TokenHolder,
        cached: AuthHelper.TokenHolder,
    ): Boolean = request.apigeeToken == cached.apigeeToken && (!cached.hasOkta || request.oktaToken == cached.oktaToken)

    private fun withTokens(request: Request, tokens: AuthHelper.TokenHolder): Request {
        val builder = request.newBuilder()
        if (tokens.hasApigee) {
            builder.header("Authorization", "Bearer ${tokens.apigeeToken}")
        }
        // header() replaces an existing value, so without an Okta token the request keeps whatever
        // X-IDMS-Authorization header it already had.
        if (tokens.hasOkta) {
            builder.header("X-IDMS-Authorization", tokens.oktaToken)
        }
        return builder.build()
    }

    private fun getRetryCount(response: Response): Int {
        // Starts at 1 for this response, and each priorResponse link adds one.
        var count = 1
        var prior = response.priorResponse
        while (prior != null) {
            count++
            prior = prior.priorResponse
        }
        return count
    }

    companion object {
        const val MAX_RETRY_COUNT = 2
    }
}
