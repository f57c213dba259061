/*
 * Result state for an onboarding step: Loading, Error with its cause, or Success carrying data.
 */
package com.welvibex.torvaTro.base.model

sealed class OnBoardingJourneyLiveDataState<out T> {
    object Loading : OnBoardingJourneyLiveDataState<Nothing>()
    data class Error(val error: Throwable) : OnBoardingJourneyLiveDataState<Nothing>()
    data class Success<out T>(val data: T) : OnBoardingJourneyLiveDataState<T>()
}
