package com.se.module.seauth.auth0.services

import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs a suspend [block] and delivers its result to [callback].
 * An exception from the block, or from delivering the success, is delivered as a failure,
 * except cancellation, which is rethrown.
 */
internal suspend fun SEOktaService.runOnServiceScope(
    block: suspend () -> Unit,
    callback: (Result<Unit>) -> Unit
) {
    try {
        block()
        callback(Result.success(Unit))
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        // Only Exception is caught, so an Error thrown by the block propagates instead.
        callback(Result.failure(e))
    }
}
