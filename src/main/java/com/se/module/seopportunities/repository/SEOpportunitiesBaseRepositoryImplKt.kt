/*
 * Maps failures to SEOpportunitiesException tagged with a screen code. HttpException goes through
 * parseHttpException; anything else becomes UnknownError with code 503, wrapping the original.
 */
@file:JvmName("SEOpportunitiesBaseRepositoryImplKt")

package com.se.module.seopportunities.repository

import com.se.module.seopportunities.exceptions.SEOpportunitiesApiException
import com.se.module.seopportunities.exceptions.SEOpportunitiesException
import com.se.module.seopportunities.exceptions.parseHttpException
import retrofit2.HttpException

fun Throwable.handleError(screenCode: String): SEOpportunitiesException {
    return if (this is HttpException) {
        parseHttpException(screenCode = screenCode)
    } else {
        // A null message falls back to "Unknown error".
        SEOpportunitiesApiException.UnknownError(
            503,
            message = message ?: "Unknown error",
            displayErrorCode = screenCode,
            exception = Exception(this)
        )
    }
}
