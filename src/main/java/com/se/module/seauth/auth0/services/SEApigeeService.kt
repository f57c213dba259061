/*
 * Fetches an API gateway access token in the background and reports it through a callback, saving
 * the base URL at construction and each fetched token to preferences. Concurrent refresh calls
 * share one pending request guarded by a mutex, so overlapping callers trigger a single
 * generation.
 */
package com.se.module.seauth.auth0.services

import android.content.Context
import com.se.module.seauth.auth0.helpers.ApiGatewayPrefStore
import com.se.module.seauth.core.helpers.ApigeeHelper
import com.se.module.seauth.core.model.apigee.ApigeeConfig
import com.se.module.seauth.core.model.apigee.ApigeeToken
import com.se.module.seauth.core.services.SEApigeeTokenService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SEApigeeService(
    val context: Context,
    val apigeeConfig: ApigeeConfig,
    private val dispatcher: CoroutineDispatcher
) : SEApigeeTokenService {

    /**
     * Defaults the dispatcher to Dispatchers.IO.
     */
    constructor(context: Context, apigeeConfig: ApigeeConfig) : this(context, apigeeConfig, Dispatchers.IO)

    /**
     * Runs during construction, so the base URL is stored before any refresh can be requested.
     */
    init {
        saveBaseApiUrl()
    }

    private fun saveBaseApiUrl() {
        ApiGatewayPrefStore.saveApiGatewayBaseUrl(context, apigeeConfig.baseApiUrl)
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope for later refreshes.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val lock = Mutex()
    /**
     * Pending shared request, read and written only while holding lock.
     */
    private var inFlight: Deferred<Result<ApigeeToken>>? = null

    override fun refreshApigeeToken(context: Context, callback: (Result<ApigeeToken>) -> Unit) {
        scope.launch {
            // Single-flight: concurrent callers share one pending request
            val shared = lock.withLock {
                // Reuses the pending request or starts one; runCatching captures failures, so
                // every waiting caller receives the same Result.
                inFlight ?: scope.async {
                    runCatching<ApigeeToken> {
                        // The token is saved with the context passed to this call, not the
                        // constructor's.
                        ApigeeHelper.generateApigeeAccessToken(apigeeConfig)
                            .also { token -> ApiGatewayPrefStore.saveApiGatewayToken(context, token) }
                            .let(::ApigeeToken)
                    }
                }.also { inFlight = it }
            }

            val result = shared.await()
            // Clears the slot only if it still holds this request, so a newer one started
            // meanwhile is kept.
            lock.withLock { if (inFlight === shared) inFlight = null }

            callback(result) // runs on the service dispatcher; ensure UI does its own dispatching
        }
    }
}
