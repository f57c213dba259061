package com.se.module.sesearch.core.network.interceptors

import com.se.module.sesearch.core.auth.AuthHelper
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.util.concurrent.atomic.AtomicReference

/**
 * OKHttp Authenticator that refreshes auth tokens on 401 responses.
 *
 * When a 401 is received, checks whether the request already carries the current
 * apigee token. If it does, the token is stale and needs refreshing. If it doesn't
 * (meaning another concurrent request already refreshed), simply retries with the
 * cached token. The mutex ensures only one refresh happens at a time.
 */
internal class AuthInterceptor : Authenticator {

    private val mutex = Mutex()
    /**
     * Starts empty, so the first 401 always triggers a refresh.
     */
    private val cachedTokens = AtomicReference(AuthHelper.TokenHolder.EMPTY)

    override fun authenticate(route: Route?, response: Response): Request? {
        // Counting includes this response. The first 401 gives 1 and is retried once. A 401 on
        // that retry gives 2, and returning null hands the 401 back to the caller.
        if (getRetryCount(response) >= MAX_RETRY_COUNT) {
            return null
        }

        val currentCached = cachedTokens.get()
        val requestToken = extractToken(response.request)

        // If the request doesn't match current cache, another thread already refreshed
        // Just retry with what's cached instead of refreshing again
        val tokens = if (currentCached.hasApigee && requestToken != currentCached.apigeeToken) {
            currentCached
        } else {
            // Token matches cache or nothing cached → refresh under the mutex
            runBlocking {
                // authenticate is synchronous, so the OkHttp thread blocks here while waiting for
                // the lock.
                mutex.withLock {
                    // Recheck under the lock, because another thread may have refreshed while this
                    // one waited.
                    val rechecked = cachedTokens.get()
                    if (rechecked.hasApigee && requestToken != rechecked.apigeeToken) {
                        rechecked
                    } else {
                        // A failed refresh caches EMPTY. This request then gives up, and the next
                        // 401 tries to refresh again.
                        val refreshed = runCatching { AuthHelper.refreshTokens() }
                            .getOrDefault(AuthHelper.TokenHolder.EMPTY)
                        cachedTokens.set(refreshed)
                        refreshed
                    }
                }
            }
        }

        return when {
            tokens.hasApigee -> response.request.withToken(tokens.apigeeToken)
            else -> null
        }
    }

    private fun extractToken(request: Request): String {
        return request.header("Authorization")?.removePrefix("Bearer ") ?: ""
    }

    private fun Request.withToken(token: String?): Request {
        return this.newBuilder()
            .header("Authorization", "Bearer $token")
            .build()
    }

    private fun getRetryCount(response: Response): Int {
        // Counts this response plus each priorResponse in the chain. For example, two prior
        // responses give 3.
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
