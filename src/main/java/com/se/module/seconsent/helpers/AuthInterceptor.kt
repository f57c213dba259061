/*
 * Handles rejected OkHttp responses by refreshing the Apigee and Okta tokens and resending the
 * request with them. authenticate compares the tokens the failed request sent with a shared cached
 * pair. If the cache already holds different tokens, those are reused; otherwise one caller at a
 * time refreshes under a mutex and stores the result. The request is abandoned once the retry
 * limit is reached or no Apigee token is available.
 */
package com.se.module.seconsent.helpers

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Authenticator that, when a request is rejected, refreshes the Apigee and Okta
 * tokens (unless they were already refreshed by another request) and retries
 * the request with the current tokens.
 */
class AuthInterceptor : Authenticator {

    private val mutex = Mutex()
    /**
     * Last known tokens, shared by all calls. This is EMPTY until a refresh runs, and it is set
     * back to EMPTY whenever a refresh throws.
     */
    private val cachedTokens = AtomicReference(AuthHelper.TokenHolder.EMPTY)

    override fun authenticate(route: Route?, response: Response): Request? {
        // retryCount counts this response plus its earlier ones. A first rejection gives 1 and is
        // retried; a rejection of that retry gives 2 and ends with null.
        if (retryCount(response) >= MAX_RETRY_COUNT)
            return null

        val current = cachedTokens.get()
        val fresh = response.request.extractTokens()

        // Cached tokens that differ from the ones this request sent mean another call has already
        // refreshed, so they are reused without taking the lock.
        val updatedTokens = if (current.hasApigee && !sameTokens(fresh, current)) {

            current
        } else runBlocking {
            mutex.withLock {
                val latest = cachedTokens.get()
                // Checked again under the lock, because the caller that held it may have refreshed
                // while this one waited.
                if (latest.hasApigee && !sameTokens(fresh, latest)) {
                    latest
                } else {
                    val result = runCatching { AuthHelper.refreshTokens() }
                    result.getOrElse { AuthHelper.TokenHolder.EMPTY }
                        .also { cachedTokens.set(it) }
                }
            }
        }
        return if (updatedTokens.hasApigee)
            response.request.withTokens(updatedTokens)
        else
            null
    }

    /* ---------------- helpers ---------------- */

    private fun Request.extractTokens() = AuthHelper.TokenHolder(
        apigeeToken = header("Authorization")?.removePrefix("Bearer ") ?: "",
        oktaToken   = header("X-CIAM-Authorization") ?: ""
    )

    /**
     * Compares only the token values. An Okta token is compared only when the cached holder has one.
     */
    private fun sameTokens(
        request: AuthHelper.TokenHolder,
        cached: AuthHelper.TokenHolder,
    ): Boolean = request.apigeeToken == cached.apigeeToken && (!cached.hasOkta || request.oktaToken == cached.oktaToken)

    private fun Request.withTokens(tokens: AuthHelper.TokenHolder) =
        newBuilder().apply {
            if (tokens.hasApigee) header("Authorization", "Bearer ${tokens.apigeeToken}")
            if (tokens.hasOkta)   header("X-CIAM-Authorization", tokens.oktaToken)
        }.build()

    private fun retryCount(response: Response): Int {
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
