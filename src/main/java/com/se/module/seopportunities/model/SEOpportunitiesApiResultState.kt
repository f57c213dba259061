/*
 * Models an API call as Loading, Success with data, or Error with an exception. Because T is
 * covariant, Loading and Error, typed Nothing, fit any result type.
 */
package com.se.module.seopportunities.model

import com.se.module.seopportunities.exceptions.SEOpportunitiesException

sealed class SEOpportunitiesApiResultState<out T> {
    data object Loading : SEOpportunitiesApiResultState<Nothing>()
    data class Success<T>(val data: T) : SEOpportunitiesApiResultState<T>()
    /**
     * With no argument, the error gets code -1 and the message "Unknown Error".
     */
    data class Error(
        val error: SEOpportunitiesException = SEOpportunitiesException(-1, "Unknown Error", null)
    ) : SEOpportunitiesApiResultState<Nothing>()
}
