/*
 * Drives a searchable FAQ list: typed input is debounced, and each accepted query fetches results
 * off the main thread into faqList. Loading and error changes go to state. handleQueryTextChanged
 * cancels any pending search job, waits debounceTime, records lastQuery and calls refreshFaqList.
 * refreshFaqList asks for popular entries when the query is empty and runs a search otherwise.
 */
package com.se.module.sesupport.viewmodels.faq

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.se.module.sesupport.SEFaqSupport
import com.se.module.sesupport.model.faq.FaqData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FaqListViewModel : ViewModel() {

    private val minQueryThreshold = 2
    private var debounceTime: Long = 600L // 600 ms
    var lastQuery = ""
        private set
    private var searchJob: Job? = null

    interface FaqListState {
        data class Loading(val isLoading: Boolean) : FaqListState
        data class Error(val error: Throwable) : FaqListState
    }

    private val _state = MutableLiveData<FaqListState>(FaqListState.Loading(false))
    val state: LiveData<FaqListState> = _state

    private val _faqList = MutableLiveData<List<FaqData>>()
    val faqList: LiveData<List<FaqData>> = _faqList

    fun refreshFaqList(query: String) = viewModelScope.launch {
        _state.value = FaqListState.Loading(true)
        try {
            val result = withContext(Dispatchers.IO) {
                when {
                    query.isEmpty() -> SEFaqSupport.getPopularFaq()
                    else -> SEFaqSupport.searchFaq(query)
                }
            }
            _faqList.value = result
        } catch (error: Exception) {
            _state.value = FaqListState.Error(error)
        }
    }

    fun handleQueryTextChanged(query: CharSequence?) {
        // Создает задержку перед вызовом поиска по вводу пользователя
        // И не многократный вызов поиска по мере нажатием клавиш
        searchJob?.cancel()
        // Cancelling the previous job while it waits in delay drops that query, so a search starts
        // only after the input stays unchanged for debounceTime.
        searchJob = viewModelScope.launch {
            // Only queries longer than minQueryThreshold pass: with a threshold of 2, "abc"
            // schedules a search while "ab" does nothing.
            if (!query.isNullOrEmpty() && query.length > minQueryThreshold) {
                delay(debounceTime)
                val queryString = query.toString()
                lastQuery = queryString
                refreshFaqList(queryString)
            }
        }
    }
}
