/*
 * Runs searches through a SearchFilter and returns each result list via a callback. Each new query
 * or item selection cancels the previous job, so only the latest request can deliver, and async
 * filters wait 600 ms first so fast typing collapses into one lookup.
 */
package com.se.module.seauth.auth0.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.se.module.seauth.auth0.filters.SearchFilter
import com.se.module.seauth.auth0.model.SearchItem

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchViewModel(
    private val filter: SearchFilter
) : ViewModel() {
    private var searchJob: Job? = null
    private val _searchItems = MutableLiveData<List<SearchItem>>()
    private var debounceTime: Long = 600L
    private var lastQuery = ""

    val searchItems: LiveData<List<SearchItem>>
        get() = _searchItems

    init {
        _searchItems.value = filter.initialList
    }

    fun searchFromQuery(query: String?, callback: (List<SearchItem>) -> Unit) {
        // A query that fails shouldSearch gets the current list back at once; the job below is
        // still launched so it cancels any pending search, then exits.
        if (!shouldSearch(query)) callback(searchItems.value ?: emptyList())
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            if (!shouldSearch(query)) return@launch
            // Debounce typing before hitting an asynchronous filter
            if (filter.isAsync) delay(debounceTime)
            lastQuery = query.toString()
            val searchItems = filter.filterSearchFromQuery(lastQuery)
            callback(searchItems ?: emptyList())
        }
    }

    fun searchFromItemSelection(item: SearchItem, callback: (List<SearchItem>) -> Unit) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val searchItems = filter.filterSearchFromItemSelection(item)
            callback(searchItems ?: emptyList())
        }
    }

    fun shouldSearch(query: String?): Boolean {
        // Null or empty never qualifies, even with a threshold of 0; with threshold 3, "ab" is
        // rejected and "abc" searches.
        return !query.isNullOrEmpty() && query.length >= filter.minQueryThreshold
    }
}
