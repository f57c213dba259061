/*
 * Loads one FAQ entry by id off the main thread and publishes it through LiveData. getFaqDetails
 * first sets state to Loading(true) and runs the lookup on the injected dispatcher. It then writes
 * the entry to faqDetails, or, if an exception is thrown, writes an Error carrying that exception
 * to state.
 */
package com.se.module.sesupport.viewmodels.faq

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.se.module.sesupport.SEFaqSupport
import com.se.module.sesupport.model.faq.FaqData

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The lookup runs on Dispatchers.IO by default; any other CoroutineDispatcher passed here is used
 * in its place.
 */
class FaqDetailsViewModel(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    interface FaqDetailsState {
        data class Loading(val isLoading: Boolean) : FaqDetailsState
        data class Error(val error: Throwable) : FaqDetailsState
    }

    private val _state = MutableLiveData<FaqDetailsState>(FaqDetailsState.Loading(false))
    val state: LiveData<FaqDetailsState> = _state

    private val _faqDetails = MutableLiveData<FaqData>()
    val faqDetails: LiveData<FaqData> = _faqDetails

    fun getFaqDetails(
        faqId: String,
        country: String? = null,
        language: String? = null
    ) = viewModelScope.launch {
        _state.value = FaqDetailsState.Loading(true)
        try {
            val result = withContext(ioDispatcher) {
                SEFaqSupport.getFaqDetail(faqId, country, language)
            }
            // A null result is replaced by a FaqData of three empty strings, so observers of
            // faqDetails still receive a value.
            _faqDetails.value = result ?: FaqData("", "", "")
        } catch (error: Exception) {
            _state.value = FaqDetailsState.Error(error)
        }
    }
}
