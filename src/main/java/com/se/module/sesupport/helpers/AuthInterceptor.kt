package com.se.module.sesupport.helpers

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * OkHttp Authenticator that handles 401 responses by refreshing tokens via AuthHelper.
 *
 * AuthHelper handles "which token to send."
 * This handles "the token you sent was bad, get me a new one."
 *
 * Thread-safe: uses Mutex to prevent concurrent refresh storms.
 */
class AuthInterceptor : Authenticator {

    private val mutex = Mutex()
    /**
     * Starts EMPTY, so the first 401 always takes the lock and refreshes.
     */
    private val cachedTokens = AtomicReference(AuthHelper.TokenHolder.EMPTY)

    override fun authenticate(route: Route?, response: Response): Request? {
        // Bail if we've already retried too many times
        if (getRetryCount(response) >= MAX_RETRY_COUNT) return null

        val currentCached = cachedTokens.get()
        val tokenUsedInRequest = extractTokens(response.request)

        // Check if another thread already refreshed while we waited
        val refreshedTokens = if (currentCached.hasApigee && !sameTokens(tokenUsedInRequest, currentCached)) {
            currentCached
        } else {
            // We're the first to get a 401 — refresh now
            runBlocking {
                mutex.withLock {
                    val afterLock = cachedTokens.get()
                    // Double-check inside lock
                    if (afterLock.hasApigee && !sameTokens(tokenUsedInRequest, afterLock)) {
                        afterLock
                    } else {
                        // A failed refresh caches EMPTY. This request then gives up at the
                        // hasApigee check, and the next 401 refreshes again.
                        val fresh = runCatching { AuthHelper.refreshTokens() }
                            .getOrDefault(AuthHelper.TokenHolder.EMPTY)
                        cachedTokens.set(fresh)
                        fresh
                    }
                }
            }
        }

        if (!refreshedTokens.hasApigee) return null

        // Retry with fresh tokens
        return withTokens(response.request, refreshedTokens)
    }

    /**
     * Missing headers become empty strings. A request sent without tokens then differs from any
     * cached tokens and reuses them.
     */
    private fun extractTokens(request: Request): AuthHelper.TokenHolder = AuthHelper.TokenHolder(
        apigeeToken = (request.header("Authorization") ?: "").removePrefix("Bearer "),
        oktaToken = request.header("X-IDMS-Authorization") ?: ""
    )

    /**
     * Compares only the token values. An Okta token is compared only when the cached holder has one.
     */
    private fun sameTokens(
        request: AuthHelper.TokenHolder,
        cached: AuthHelper.TokenHolder,
    ): Boolean = request.apigeeToken == cached.apigeeToken && (!cached.hasOkta || request.oktaToken == cached.oktaToken)

    /**
     * header() replaces an existing value. An empty token leaves the request's original header in
     * place.
     */
    private fun withTokens(request: Request, tokens: AuthHelper.TokenHolder): Request {
        return request.newBuilder().apply {
            if (tokens.hasApigee) {
                header("Authorization", "Bearer ${tokens.apigeeToken}")
            }
            if (tokens.hasOkta) {
                header("X-IDMS-Authorization", tokens.oktaToken)
            }
        }.build()
    }

    /**
     * Counts this response plus every earlier one. The first 401 gives 1 and a 401 on the retry
     * gives 2, so at most two retries happen before 3 stops it.
     */
    private fun getRetryCount(response: Response): Int {
        var count = 1
        var prior = response.priorResponse
        while (prior != null) {
            count++
            prior = prior.priorResponse
        }
        return count
    }

    companion object {
        const val MAX_RETRY_COUNT = 3
    }
}
