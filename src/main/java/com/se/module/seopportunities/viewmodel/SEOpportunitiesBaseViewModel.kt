/*
 * Holds UI state shared by the opportunity screens as flows that subclasses update and views
 * observe. The error, loading, error-event and network flags are StateFlows, so they keep only the
 * latest value, and setting a value equal to the current one notifies no collector. Navigation
 * goes through a SharedFlow with no replay, so a route emitted while nothing collects is lost.
 * Subclasses collect their data flows with track and pass each API result through response, which
 * turns loading off once a result arrives.
 */
package com.se.module.seopportunities.viewmodel

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.se.module.seopportunities.exceptions.SEOpportunitiesException
import com.se.module.seopportunities.helpers.NetworkHelper
import com.se.module.seopportunities.model.SEOpportunitiesApiResultState
import com.se.module.seopportunities.ui.navigation.NavigationRoute

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Base viewmodel containing common utilities for error handling, loading,
 * navigation and network monitoring.
 */
open class SEOpportunitiesBaseViewModel : ViewModel() {

    private val _errorState = MutableStateFlow(ErrorState())
    val errorState: StateFlow<ErrorState> = _errorState

    private val _loadingEvent = MutableStateFlow(false)
    val loadingEvent: StateFlow<Boolean> = _loadingEvent

    /**
     * Stays null until showErrorEvent is called; reporting an exception equal to the current one
     * emits nothing new.
     */
    private val _errorEvent = MutableStateFlow<SEOpportunitiesException?>(null)
    val errorEvent: StateFlow<SEOpportunitiesException?> = _errorEvent

    /**
     * Assumed true until isNetworkAvailable(context) runs a real check.
     */
    private val _isNetworkAvailable = MutableStateFlow(true)
    val isNetworkAvailable: StateFlow<Boolean> = _isNetworkAvailable

    private val _navigationEvent = MutableSharedFlow<NavigationRoute>()
    val navigationEvent: SharedFlow<NavigationRoute> = _navigationEvent.asSharedFlow()

    /**
     * Displays an error message.
     */
    fun showError(errorState: ErrorState) {
        _errorState.value = ErrorState(errorState.isError, errorState.message)
    }

    /**
     * Dismiss displayed error.
     */
    fun dismissError() {
        // The message falls back to its empty default, so stale text is not kept.
        _errorState.value = ErrorState(false)
    }

    /**
     * Show loading progress bar.
     */
    fun showLoading(show: Boolean) {
        _loadingEvent.value = show
    }

    /**
     * Take SEOpportunitiesException to show in error.
     */
    fun showErrorEvent(error: SEOpportunitiesException) {
        _errorEvent.value = error
    }

    /**
     * Check for active internet connection.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val available = NetworkHelper.isNetworkAvailable(context)
        _isNetworkAvailable.value = available
        return available
    }

    /**
     * Trigger an event to navigate from one screen to another.
     */
    fun navigateTo(route: NavigationRoute, bundle: Bundle? = null) {
        viewModelScope.launch {
            // Sets the bundle on the passed route object itself, so it stays attached to that
            // object after the emit.
            route.bundle = bundle
            _navigationEvent.emit(route)
        }
    }

    /**
     * Extension function to collect flows
     */
    protected fun <T> Flow<T>.track(action: (T) -> Unit) = viewModelScope.launch {
        // Collection runs until the flow completes or viewModelScope is cancelled when the view
        // model is cleared.
        this@track.collect {
            action(it)
        }
    }

    /**
     * Dispatches an API result state to the matching callback; success and error hide the loading indicator.
     */
    fun <T> SEOpportunitiesApiResultState<T>.response(
        onLoading: (() -> Unit)? = null,
        onError: ((SEOpportunitiesException) -> Unit)? = null,
        onSuccess: (data: T) -> Unit,
    ) {
        // Loading only calls onLoading and does not turn the indicator on, so the caller must call
        // showLoading(true) itself.
        when (this) {
            is SEOpportunitiesApiResultState.Loading -> onLoading?.invoke()
            is SEOpportunitiesApiResultState.Success -> {
                showLoading(false)
                onSuccess(this.data)
            }

            is SEOpportunitiesApiResultState.Error -> {
                showLoading(false)
                onError?.invoke(this.error)
            }
        }
    }

}
