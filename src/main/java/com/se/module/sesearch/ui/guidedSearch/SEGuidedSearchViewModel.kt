/*
 * Backs the guided search screen: each request waits out a short debounce, then asks the search
 * service first for suggestions and then for quick links, and merges both into one list exposed
 * through LiveData along with loading and error states. Only the latest request survives, because
 * every new call cancels the previous job. The term of that request is kept in searchTerm and
 * later reported by trackEvent, so analytics reflect the most recent search.
 */
package com.se.module.sesearch.ui.guidedSearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.se.module.sesearch.SESearchModule
import com.se.module.sesearch.core.utils.analytics.AnalyticsHelper
import com.se.module.sesearch.data.responses.Groups
import com.se.module.sesearch.data.responses.ResultCategory
import com.se.module.sesearch.data.responses.SearchRequestBody
import com.se.module.sesearch.domain.services.SESearchService
import com.se.module.sesearch.domain.services.mappers.getGroupModel
import com.se.module.sesearch.domain.services.mappers.getQuickLinksResponse
import com.se.module.sesearch.domain.services.models.GuidedSearchDocumentModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SEGuidedSearchViewModel(
    private val seSearchService: SESearchService,
) : ViewModel() {
    /**
     * Holds the single in-flight search; getGuidedSearchResult and cancelRequest both cancel it.
     */
    private var searchQueryJob: Job? = null
    /**
     * Set at the start of every search and read by trackEvent as the user_input value for
     * non-history items.
     */
    var searchTerm: String = ""
    private val _guidedSearchResult = MutableLiveData<List<Any>>()
    private val _guidedSearchLoading = MutableLiveData<Boolean>()
    private val _guidedSearchError = MutableLiveData<String>()

    val guidedSearchResult: LiveData<List<Any>> = _guidedSearchResult
    val guidedSearchLoading: LiveData<Boolean> = _guidedSearchLoading
    val guidedSearchError: LiveData<String> = _guidedSearchError
    fun getGuidedSearchResult(requestBody: SearchRequestBody) {
        searchQueryJob?.cancel()
        // Cancelling this job during the 700 ms delay stops it before any service call, so rapid
        // typing only queries the service for the last term.
        searchQueryJob = viewModelScope.launch(Dispatchers.Default) {
            showLoading(true)
            searchTerm = requestBody.term ?: ""
            // Debounce before querying the service
            delay(700)
            // The two service calls run one after the other; quick links are requested only after
            // suggestions return.
            val suggestionResult = withContext(Dispatchers.IO) {
                getSuggestionResult(requestBody)
            }
            val quickLinksResult = withContext(Dispatchers.IO) {
                getQuickLinksResult(requestBody)
            }
            showLoading(false)
            when {
                // Merged order is suggestions, then the ResultCategory.SUGGESTION value as a
                // separator element, then quick links, e.g. 3 suggestions and 2 links give 6
                // items.
                !suggestionResult.isNullOrEmpty() && !quickLinksResult.isNullOrEmpty() -> {
                    _guidedSearchResult.postValue(suggestionResult + ResultCategory.SUGGESTION + quickLinksResult)
                }

                !suggestionResult.isNullOrEmpty() && quickLinksResult.isNullOrEmpty() -> {
                    _guidedSearchResult.postValue(suggestionResult)
                }

                // A null suggestion list (failed call) still falls here when quick links are
                // present.
                suggestionResult.isNullOrEmpty() && !quickLinksResult.isNullOrEmpty() -> {
                    _guidedSearchResult.postValue(quickLinksResult)
                }

                // Only both calls succeeding with empty lists posts an empty list; any null paired
                // with a null or empty list reaches the error branch.
                suggestionResult != null && suggestionResult.isEmpty() && quickLinksResult != null && quickLinksResult.isEmpty() -> {
                    _guidedSearchResult.postValue(emptyList())
                }

                else -> _guidedSearchError.postValue("no result found")
            }
        }
    }

    /**
     * Returns null when the call fails and an empty list when it succeeds without groups.
     * positionInSection is the index across the flattened documents of all groups, not within each
     * group.
     */
    private suspend fun getSuggestionResult(requestBody: SearchRequestBody): List<Any>? {
        val result = seSearchService.getSuggestionSearch(requestBody)
        return when (result.isSuccess) {
            true -> result.getOrThrow().groups?.map { it.getGroupModel() }
                ?.flatMap {
                    it.documents
                }?.onEachIndexed { index, document ->
                    document.positionInSection = index
                }
                ?: emptyList()

            else -> null
        }
    }

    /**
     * Reuses the caller's request with searcher, version 2 and five group options set to fetch =
     * false, so the response is mapped by getQuickLinksResponse.
     */
    private suspend fun getQuickLinksResult(requestBody: SearchRequestBody): List<Any>? {
        val requestBody = requestBody.copy(
            searcher = "se/guided", version = 2, groupOptions = listOf(
                Groups(id = "maintenance", fetch = false),
                Groups(id = "troubleshooting", fetch = false),
                Groups(id = "documentation", fetch = false),
                Groups(id = "select-products", fetch = false),
                Groups(id = "installation-and-configuration", fetch = false),
            )
        )
        val result = seSearchService.getSuggestionSearch(requestBody)
        return when (result.isSuccess) {
            true -> result.getOrThrow().getQuickLinksResponse()
            else -> null
        }
    }

    /**
     * Does nothing when no job is active, leaving the loading flag as it is.
     */
    fun cancelRequest() {
        if (searchQueryJob?.isActive == true) {
            searchQueryJob?.cancel()
            showLoading(false)
        }
    }

    /**
     * Uses postValue, so it can be called from the Default dispatcher inside the search job.
     */
    private fun showLoading(isLoading: Boolean) {
        viewModelScope.launch {
            _guidedSearchLoading.postValue(isLoading)
        }
    }

    /**
     * Type precedence is keyboard, then history, then any non-suggestion category, then suggest.
     * Titles are cut to 100 characters; position_in_section is empty for history, keyboard and
     * suggest items; set_filter is "False" only for search events that are not quick links.
     */
    fun trackEvent(item: GuidedSearchDocumentModel, position: String, eventName: String, isFromKeyBoard: Boolean = false) {
        val type = when {
            isFromKeyBoard -> "user_input"
            item.isFromHistory -> "history"
            item.type != ResultCategory.SUGGESTION -> "quicklink"
            else -> "suggest"
        }
        val fullListPosition = if(isFromKeyBoard) "" else position
        val filterSetValue = if(eventName == "search" && type != "quicklink") {
            "False"
        } else ""

        AnalyticsHelper.trackEvent(
            eventName = eventName,
            "search_term" to item.title.take(100),
            "user_input" to if(type == "history") item.title.take(100) else searchTerm,
            "type" to  type,
            "position_in_full_list" to fullListPosition,
            "position_in_section" to if(item.isFromHistory || isFromKeyBoard || type == "suggest") "" else item.positionInSection.toString(),
            "item_name" to if(eventName == "search_result_clicked") item.title.take(100) else "",
            "item_id" to if(eventName == "search_result_clicked") item.id else "",
            "guided_category" to if(item.type != ResultCategory.SUGGESTION) item.type.type else "",
            "set_filter" to filterSetValue
        )
    }

    /**
     * Sends the caller's pairs unchanged under the fixed search_history_delete event name.
     */
    fun trackItemDeletedEvent(vararg eventParams: Pair<String, String>) {
        AnalyticsHelper.trackEvent(
            eventName = "search_history_delete",
            * eventParams
        )
    }

    companion object {
        /**
         * SESearchModule.instance must be set before the factory builds the model, otherwise the
         * !! throws.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                SEGuidedSearchViewModel(
                    seSearchService = SESearchModule.instance?.seSearchService!!
                )
            }
        }
    }
}
