package com.se.module.seauth.core.helpers

import com.se.module.seauth.core.helpers.ApigeeHelper.AUTHORIZATION_HEADER
import com.se.module.seauth.core.helpers.ApigeeHelper.X_IDP_AUTHORIZATION_HEADER
import com.se.module.seauth.core.helpers.AuthHelper.TokenHolder
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * This Authenticator is attempted to handle any 401s due to an expired Okta / Apigee
 * token by attempting to refresh and reattempting the request.
 * - If there are no cached tokens --> attempt a refresh
 * - If the request failed but has different tokens than our cache, then we were updated/refreshed
 *   by another thread while waiting here so we can just use the cache\
 * - We only want to allow one token refreshing call at a time, so only allow 1 thread into
 *   the refreshing code if needed.  Others will once they enter and see thier request tokens
 *   are different from the cache.
 * - We should only need to retry 1 time, but given there is a chance we add in
 *   more networking for resiliency in the future we might reattempt the exact same request many
 *   times if it continually errors out with something we didnt consider as a valid refresh case.
 *   To avoid this scenario we will cap our retries at 2 where the original call is 1 and the 1st
 *   reattempt is 2.  If we reach this cap we return null.
 */

class AuthInterceptor : Authenticator {
    /**
     * Mutex for possible multithreaded requests coming in, we return same tokens to all
     * requesting threads
     */
    private val mutex = Mutex()
    private val cachedTokens = AtomicReference(TokenHolder.EMPTY)

    override fun authenticate(
        route: Route?,
        response: Response,
    ): Request? {
        // The first 401 counts as 1 and its retry as 2. At the cap we return null, so OkHttp hands
        // the 401 to the caller.
        if (getRetryCount(response) >= MAX_RETRY_COUNT) return null

        // Lets start by checking if we have any tokens cached, if we have no accessToken we need to refresh
        // NOTE: For simplicity sake we only care if the accessToken is null, if the IdToken is null we should still be
        // fine as some apigee calls dont require the okta token (treaty for example).  In the case that we are missing
        // the okta token and we need one the backend should throw a 401 error and we would just handle the refresh.
        var newTokens = cachedTokens.get()

        // "Bearer " is stripped so the request's tokens can be compared with the cached holder.
        val requestTokens = extractTokens(response.request)

        // check if the request tokens are different from cached tokens,
        // thread is out of date so no potential refresh needed here,
        // just use new tokens and make the request
        // If we have no cached tokens, or the call failed with the cached tokens, update them
        if (!newTokens.hasApigee || sameTokens(requestTokens, newTokens)) {
            // OkHttp calls authenticate synchronously, so runBlocking holds this network thread
            // until the refresh finishes. The mutex lets only one thread refresh at a time.
            newTokens =
                runBlocking {
                    mutex.withLock {
                        // double check after lock
                        val recheckedTokens = cachedTokens.get()
                        // Threads queued behind a refresher find the cache already replaced and
                        // reuse it instead of refreshing again.
                        if (recheckedTokens.hasApigee && !sameTokens(requestTokens, recheckedTokens)) {
                            recheckedTokens
                        } else {
                            // Get a new set of tokens
                            val refreshed = runCatching { AuthHelper.refreshTokens() }.getOrDefault(TokenHolder.EMPTY)
                            cachedTokens.set(refreshed)
                            refreshed
                        }
                    }
                }
        }

        // try the requests again.
        return if (newTokens.hasApigee) withTokens(response.request, newTokens) else null
    }

    /**
     * Extracts the Tokens from a request into a holder.
     */
    private fun extractTokens(request: Request): TokenHolder =
        TokenHolder(request.header(AUTHORIZATION_HEADER).orEmpty().removePrefix("Bearer "), request.header(X_IDP_AUTHORIZATION_HEADER).orEmpty())

    /**
     * Compares only the token values. An Okta token is compared only when the cached holder has one.
     */
    private fun sameTokens(
        request: TokenHolder,
        cached: TokenHolder,
    ): Boolean = request.apigeeToken == cached.apigeeToken && (!cached.hasOkta || request.oktaToken == cached.oktaToken)

    private fun withTokens(
        request: Request,
        tokens: TokenHolder,
    ): Request {
        val newBuilder = request.newBuilder()
        // Only headers with a value are overwritten. A holder without an Okta token leaves the
        // request's existing IdP header in place.
        if (tokens.hasApigee) newBuilder.header(AUTHORIZATION_HEADER, "Bearer ${tokens.apigeeToken}")
        if (tokens.hasOkta) newBuilder.header(X_IDP_AUTHORIZATION_HEADER, tokens.oktaToken)
        return newBuilder.build()
    }

    private fun getRetryCount(response: Response): Int {
        // Starts at 1 for the current response, then adds one for each earlier response in the
        // chain.
        var result = 1
        var priorResponse = response.priorResponse
        while (priorResponse != null) {
            result++
            priorResponse = priorResponse.priorResponse
        }
        return result
    }

    companion object {
        /**
         * If the first call fails we attempt to refresh the tokens and try again only 1 time.
         */
        const val MAX_RETRY_COUNT = 2
    }
}
