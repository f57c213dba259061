/*
 * Loads search results for one result category and exposes them to the UI through read-only
 * StateFlows: the results, a connection error, a general error and a loading flag.
 * getSearchResults clears both errors, raises the loading flag and calls the service. It maps a
 * successful response with getResultResponse for the requested category, routes a failure through
 * handleError, then lowers the flag. The factory takes the service from the module singleton, so
 * the module must be set up before the ViewModel is created.
 */
package com.se.module.sesearch.ui.resultPage.searchResultsTabs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.se.module.sesearch.SESearchModule
import com.se.module.sesearch.core.network.exception.SearchModuleException
import com.se.module.sesearch.data.responses.ResultCategory
import com.se.module.sesearch.data.responses.SearchResultRequestBody
import com.se.module.sesearch.domain.services.SESearchService
import com.se.module.sesearch.domain.services.mappers.getResultResponse
import com.se.module.sesearch.domain.services.models.SearchResultsModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class SESearchResultsTabViewModel(private val seSearchService: SESearchService) :
    ViewModel() {

    private val _searchResults = MutableStateFlow<SearchResultsModel?>(null)
    val searchResults = _searchResults.asStateFlow()

    private val _noInternetError = MutableStateFlow<SearchModuleException?>(null)
    val noInternetError = _noInternetError.asStateFlow()

    private val _searchResultsError = MutableStateFlow<SearchModuleException?>(null)
    val searchResultsError = _searchResultsError.asStateFlow()

    private val _searchResultsLoading = MutableStateFlow(false)
    val searchResultsLoading = _searchResultsLoading.asStateFlow()

    /**
     * True only when results exist and their documents list is non-empty; null results or null
     * documents count as not loaded.
     */
    fun isSearchResultLoaded() = searchResults.value?.documents.orEmpty().isNotEmpty()

    fun getSearchResults(
        requestBody: SearchResultRequestBody,
        type: ResultCategory,
    ) {
        viewModelScope.launch {
            // Both errors are reset before each request so a failure from an earlier call is not
            // still shown; earlier results stay until a new success replaces them.
            _searchResultsError.value = null
            _noInternetError.value = null
            showLoading(true)
            // A failure that is not a SearchModuleException reaches handleError but sets neither
            // error flow.
            seSearchService.getSearchResults(requestBody).onSuccess { tempSearchResults ->
                _searchResults.value = tempSearchResults.getResultResponse(type)
            }.exceptionOrNull()?.let { error ->
                handleError(_searchResultsError, error)
            }
            showLoading(false)
        }
    }

    private fun showLoading(isLoading: Boolean) {
        _searchResultsLoading.value = isLoading
    }

    // Connection errors go to the no-internet flow; other module errors to the given flow.
    private fun handleError(mutableStateFlow: MutableStateFlow<SearchModuleException?>, error: Throwable) {
        if (error is SearchModuleException) {
            if (error is SearchModuleException.Connection)
                _noInternetError.value = error
            else
                mutableStateFlow.value = error
        }
    }


    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // Throws if the module instance or its service is null when the ViewModel is first
                // requested.
                SESearchResultsTabViewModel(
                    seSearchService = SESearchModule.instance?.seSearchService!!
                )
            }
        }
    }
}
