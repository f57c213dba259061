/*
 * Decides which case actions to offer when chat is unavailable, and exposes the choice through the
 * state LiveData. Construction runs checkUserEnrollment once. That check requires the online case
 * service to be activated and the user to be logged in, then asks SEOnlineCaseSupport
 * asynchronously for availability and enrollment. Loading(false) is the resting state for every
 * path that offers nothing, including errors.
 */
package com.se.module.sesupport.viewmodels.chat

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.se.module.sesupport.SEOnlineCaseSupport
import com.se.module.sesupport.helpers.CIAMHelper
import com.se.module.sesupport.helpers.SESupportLog

class ChatUnavailableViewModel : ViewModel() {
    companion object {
        val factory: ViewModelProvider.Factory by lazy {
            viewModelFactory {
                initializer {

                    ChatUnavailableViewModel()
                }
            }
        }
    }

    private val _state =
        MutableLiveData<ChatUnavailableState>(ChatUnavailableState.Loading(isLoading = false))
    val state: LiveData<ChatUnavailableState>
        get() = _state

    init {
        checkUserEnrollment()
    }

    @VisibleForTesting
    fun checkUserEnrollment() {
        // Set synchronously, so observers see loading before the asynchronous result arrives.
        _state.value = ChatUnavailableState.Loading(isLoading = true)
        val onlineCaseServiceActivated = SEOnlineCaseSupport.hasOnlineCaseServiceActivated()
        val ciamConnected = CIAMHelper.isLoggedIn()

        if (onlineCaseServiceActivated && ciamConnected) {
            // postValue delivers each result on the main thread, whichever thread runs this
            // callback.
            SEOnlineCaseSupport.isAvailable {
                if (it.isSuccess) {
                    if (it.getOrThrow()) {
                        // An enrollment check that throws is logged and treated as not enrolled,
                        // so only case creation is offered.
                        val isUSerOnlineCaseEnrolled = try {
                            SEOnlineCaseSupport.isUserOnlineCaseEnrolled()
                        }
                        catch (e: Exception) {
                            SESupportLog.error(e.toString())
                            false
                        }
                        if (isUSerOnlineCaseEnrolled) {
                            _state.postValue(ChatUnavailableState.ShowCreateAndAllCases)
                        } else {
                            _state.postValue(ChatUnavailableState.ShowCreateCase)
                        }
                    } else _state.postValue(ChatUnavailableState.Loading(false))
                }
                // Runs only on failure, since exceptionOrNull is null for a success.
                it.exceptionOrNull()?.let { exception ->
                    SESupportLog.error(exception.toString())
                    _state.postValue(ChatUnavailableState.Loading(false))
                }
            }

        } else {
            // Without activation or login, loading stops without contacting the service.
            _state.value = ChatUnavailableState.Loading(isLoading = false)
        }
    }

    sealed interface ChatUnavailableState {
        data class Loading(val isLoading: Boolean) : ChatUnavailableState

        object ShowCreateCase : ChatUnavailableState

        object ShowCreateAndAllCases : ChatUnavailableState
    }
}
