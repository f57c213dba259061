/*
 * Holds the state shared by the search result page: the selected pager index as a StateFlow, URL
 * events raised when document or range cards are tapped, and search context strings that callers
 * set beforehand. The two tracking methods combine that context with a SearchResultsModel and the
 * active ResultCategory, and send "search" and "search_result_clicked" analytics events through
 * AnalyticsHelper. Because these methods read the context fields, those fields should be filled
 * before tracking is called.
 */
package com.se.module.sesearch.ui.resultPage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.se.module.sesearch.core.network.exception.SearchModuleException
import com.se.module.sesearch.core.utils.analytics.AnalyticsHelper
import com.se.module.sesearch.data.responses.ResultCategory
import com.se.module.sesearch.domain.services.models.SearchResultsModel

import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import unnamed.SingleEventLiveData

class SEResultPageViewModel : ViewModel() {

    companion object {
        /**
         * The ViewModel takes no arguments, so the factory's initializer only calls the
         * constructor.
         */
        val factory = viewModelFactory {
            initializer {
                SEResultPageViewModel()
            }
        }
    }

    /**
     * Search context added to every analytics event. Each field defaults to an empty string until
     * a caller sets it.
     */
    var searchTerm = ""

    var eventType = ""

    var positionInFullList = ""

    var userInput = ""

    /**
     * Index of the visible pager page, starting at 0 and changed only by onPageSelected.
     */
    private val _selectedPage = MutableStateFlow(0)
    val selectedPage: StateFlow<Int> = _selectedPage.asStateFlow()

    private val _noInternetError = MutableLiveData<SearchModuleException>()

    /**
     * Target URLs from card taps, one stream for the documents tab and one for the ranges tab.
     */
    private val _documentCurrentTargetUrl = SingleEventLiveData<String>()
    private val _rangesCurrentTargetUrl = SingleEventLiveData<String>()

    fun onPageSelected(index: Int) {
        _selectedPage.value = index
    }

    val noInternetError: LiveData<SearchModuleException> = _noInternetError

    val documentCurrentTargetUrl: LiveData<String> = _documentCurrentTargetUrl

    val rangesCurrentTargetUrl: LiveData<String> = _rangesCurrentTargetUrl

    fun documentCardOpenUrl(url: String) {
        viewModelScope.launch {
            // Empty URLs are dropped, so observers are never given a blank link.
            if (url.isNotEmpty()) _documentCurrentTargetUrl.postValue(url)
        }
    }

    fun rangesCardOpenUrl(url: String) {
        viewModelScope.launch {
            if (url.isNotEmpty()) _rangesCurrentTargetUrl.postValue(url)
        }
    }

    fun trackSearchEvent(
        response: SearchResultsModel,
        tabName: ResultCategory,
        isError: Boolean = false,
        errorReason: String = "",
    ) {
        // This is true only on the document tab when the response has filters. For example, a
        // ranges response with filters still reports False.
        val filter = tabName == ResultCategory.DOCUMENT && response.filters.isNotEmpty()
        // Booleans are sent with a capital first letter, so false becomes "False". Term and input
        // are cut to 100 characters, and error_reason stays empty unless isError is true.
        AnalyticsHelper.trackEvent(
            "search",
            "search_term" to searchTerm.take(100),
            "user_input" to userInput.take(100),
            "type" to eventType,
            "position_in_full_list" to positionInFullList,
            "tab" to getTabNameEventParam(tabName),
            "set_filter" to filter.toString().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
            "total_hits" to response.totalHits.toString(),
            "current_hits" to response.docsCurrent.toString(),
            "is_error" to isError.toString().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
            "error_reason" to if (isError) errorReason else ""
        )
    }

    fun trackSearchResultClickedEvent(
        response: SearchResultsModel,
        tabName: ResultCategory,
        position: Int,
        name: String,
        id: String
    ) {
        // Sends the same context as trackSearchEvent plus the clicked item's position, name (cut
        // to 100 characters) and id, but no error fields.
        val filter = tabName == ResultCategory.DOCUMENT && response.filters.isNotEmpty()
        AnalyticsHelper.trackEvent(
            "search_result_clicked",
            "search_term" to searchTerm.take(100),
            "user_input" to userInput.take(100),
            "type" to eventType,
            "position_in_full_list" to positionInFullList,
            "tab" to getTabNameEventParam(tabName),
            "set_filter" to filter.toString().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
            "total_hits" to response.totalHits.toString(),
            "current_hits" to response.docsCurrent.toString(),
            "result_position" to position.toString(),
            "item_name" to name.take(100),
            "item_id" to id
        )
    }

    /**
     * Converts a category to its analytics tab label. Any category other than these four gives an
     * empty string.
     */
    private fun getTabNameEventParam(tab: ResultCategory) = when (tab) {
        ResultCategory.PRODUCT -> "products"
        ResultCategory.RANGE -> "ranges"
        ResultCategory.DOCUMENT -> "documents"
        ResultCategory.FAQS -> "faqs"
        else -> ""
    }
}
