package com.se.module.seopportunities.repository

import com.se.module.seopportunities.model.SEOpportunitiesApiResultState
import kotlin.coroutines.cancellation.CancellationException

open class SEOpportunitiesBaseRepositoryImpl {

    protected suspend fun <T> apiCall(
        screenCode: String,
        call: suspend () -> T
    ): SEOpportunitiesApiResultState<T> {
        // Rethrows CancellationException; every other Throwable from call is returned as Error,
        // mapped through handleError with screenCode.
        return try {
            SEOpportunitiesApiResultState.Success(data = call())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            SEOpportunitiesApiResultState.Error(error = e.handleError(screenCode))
        }
    }
}
