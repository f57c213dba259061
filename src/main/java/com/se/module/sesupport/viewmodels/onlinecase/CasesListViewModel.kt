/*
 * Loads support cases and the available case filters through SEOnlineCaseSupport on a background
 * dispatcher and publishes them, with a loading/error state, as LiveData. Filter, spinner and
 * search changes only store the new choice and emit RefreshList; a fetch happens when
 * refreshCasesList or loadNextPage is called. Every case request's parameters come from
 * prepareCasesListParams, which overlays the current status filter, owner choice and keyword on
 * fixed defaults. Paging keeps a page counter that refresh resets to 1 and a successful load-more
 * advances, with appended results merged into the existing list.
 */
package com.se.module.sesupport.viewmodels.onlinecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.se.module.sesupport.SEOnlineCaseSupport
import com.se.module.sesupport.activities.onlinecase.adapters.CaseCustomerStatus
import com.se.module.sesupport.model.onlinecase.CaseFilters
import com.se.module.sesupport.model.onlinecase.CaseList
import com.se.module.sesupport.model.onlinecase.CaseSortedBy
import com.se.module.sesupport.model.onlinecase.CaseStatusFilter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The dispatcher for network calls is a constructor parameter so a different one can be supplied;
 * the factory always uses the IO default.
 */
internal class CasesListViewModel(
        private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    companion object {
        val factory: ViewModelProvider.Factory by lazy {
            viewModelFactory {
                initializer {
                    CasesListViewModel()
                }
            }
        }
    }

    /**
     * Holds the pending debounce coroutine so each new keystroke can cancel the previous one
     * before it applies.
     */
    private var searchJob : Job? = null

    /**
     * Starting at Loading(false) lets loadNextPage treat the initial state as not loading.
     */
    private val _state = MutableLiveData<CasesListState>(CasesListState.Loading(false))
    private val _casesList = MutableLiveData<CaseList>()
    /**
     * The page most recently loaded; it moves forward only after a successful load-more.
     */
    private val _casesListCurrentPage = MutableLiveData(1)
    private val _caseFilters = MutableLiveData<CaseFilters>()

    private val _myCasesSpinnerPosition = MutableLiveData<Int>()

    private val _currentStatusFilter = MutableLiveData<CaseCustomerStatus>().apply {
        value = CaseCustomerStatus.ACTION_REQUIRED
    }

    val state: LiveData<CasesListState>
        get() = _state

    val casesList: LiveData<CaseList?>
        get() = _casesList

    val casesListCurrentPage: LiveData<Int>
        get() = _casesListCurrentPage

    val caseFilters: LiveData<CaseFilters?>
        get() = _caseFilters

    internal val myCasesSpinnerPosition: LiveData<Int?>
        get() = _myCasesSpinnerPosition

    val currentStatusFilter: LiveData<CaseCustomerStatus?>
        get() = _currentStatusFilter

    /**
     * Stored trimmed; an empty value means no keyword-search parameter is sent.
     */
    internal var lastQuery = ""

    // Delay in milliseconds before a search query is applied
    private var debounceTime = 600L

    /**
     * Base request parameters; page-number and status-filter here are overridden by the maps added
     * on top of them.
     */
    private val defaultGetCasesParams = mapOf(
            "format" to "List",
            "page-size" to "30",
            "page-number" to "1",
            "sorted-order" to "desc",
            "sorted-by" to CaseSortedBy.LAST_MODIFIED_DATE.value,
            "status-filter" to CaseStatusFilter.MY_CASES_WITH_VALIDATION_REQUIRED.value
    )

    sealed interface CasesListState {
        data class Error(val error: Throwable) : CasesListState
        data class Loading(val isLoading: Boolean) : CasesListState
        data class LoadingMore(val isLoading: Boolean) : CasesListState
        object RefreshList : CasesListState
    }

    /**
     * A null result becomes an empty CaseFilters, and any exception replaces the loading state
     * with Error.
     */
    fun getCaseFilters() = viewModelScope.launch {
        _state.value = CasesListState.Loading(true)
        try {
            val result = withContext(ioDispatcher) {
                SEOnlineCaseSupport.getCaseFilters() ?: CaseFilters(emptyList())
            }

            _caseFilters.value = result
            _state.value = CasesListState.Loading(false)
        } catch (e: Exception) {
            _state.value = CasesListState.Error(e)
        }
    }

    fun selectFilter(status: CaseCustomerStatus) {
        _currentStatusFilter.value = status
        _state.value = CasesListState.RefreshList
    }

    fun handleMyCasesSpinnerItemSelected(position: Int) {
        _myCasesSpinnerPosition.value = position
        _state.value = CasesListState.RefreshList
    }

    /**
     * Debounce: typing "ab" then "abc" within 600 ms cancels the first job, so only "abc" is
     * stored, 600 ms after the last change.
     */
    fun handleQueryTextChanged(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(debounceTime)
            lastQuery = query.trim()
            _state.value = CasesListState.RefreshList
        }
    }

    fun refreshCasesList() {
        // The page counter is reset before fetching, while the request keeps page-number "1" from
        // the defaults.
        _casesListCurrentPage.value = 1
        getCasesList(prepareCasesListParams())
    }

    private fun loadMoreCasesList(nextPage: Int) {
        // Map addition lets the right side win, so nextPage 3 replaces the default page-number
        // with "3".
        getMoreCasesList(prepareCasesListParams() + mapOf("page-number" to nextPage.toString()))
    }

    internal fun prepareCasesListParams(): Map<String, String> {
        val statusCode = when(currentStatusFilter.value) {
            // An unset filter is treated the same as ACTION_REQUIRED.
            CaseCustomerStatus.ACTION_REQUIRED, null -> "2"
            CaseCustomerStatus.OPEN -> "1"
            CaseCustomerStatus.CLOSED -> "3"
            CaseCustomerStatus.ALL -> "4"
        }

        // Prefix "1" selects the user's own cases, "0" all cases
        val myCases = myCasesSpinnerPosition.value
        // The owner prefix is "1" only when the spinner is at position 1; null or any other
        // position gives "0", so OPEN at position 1 sends "11" and ALL at position 0 sends "04".
        val params = mutableMapOf(
                "status-filter" to (if (myCases == 1) "1$statusCode" else "0$statusCode")
        )

        if(lastQuery.isNotEmpty()) {
            params["keyword-search"] = lastQuery
        }

        // Placed on the right so its status-filter replaces the default one.
        return defaultGetCasesParams + params
    }

    /**
     * Replaces the whole list, which is used for the first page; a null result becomes an empty
     * CaseList.
     */
    internal fun getCasesList(params: Map<String, String>) = viewModelScope.launch {
        _state.value = CasesListState.Loading(true)
        try {
            val result = withContext(ioDispatcher) {
                SEOnlineCaseSupport.getCasesList(params) ?: CaseList(0, 0, emptyList())
            }

            _casesList.value = result
            _state.value = CasesListState.Loading(false)
        } catch (e: Exception) {
            _state.value = CasesListState.Error(e)
        }
    }

    private fun getMoreCasesList(params: Map<String, String>) = viewModelScope.launch {
        _state.value = CasesListState.LoadingMore(true)
        try {
            val result = withContext(ioDispatcher) {
                SEOnlineCaseSupport.getCasesList(params) ?: CaseList(0, 0, emptyList())
            }

            // Keeps the first response's totals and only appends the new page's cases.
            _casesList.value = casesList.value?.copy(
                    cases = (casesList.value?.cases!! + result.cases)
            )
            _state.value = CasesListState.LoadingMore(false)
            // Advanced only here, so a failed load leaves the page unchanged and the same page is
            // requested again next time.
            _casesListCurrentPage.value = _casesListCurrentPage.value!! + 1
        } catch (e: Exception) {
            // A failure only clears the load-more flag and does not emit Error.
            _state.value = CasesListState.LoadingMore(false)
        }
    }

    fun loadNextPage() {
        val currentPage = casesListCurrentPage.value ?: 1
        // With no list loaded yet this is false; with totalNumberOfPages 3 and currentPage 3 it is
        // true and paging stops.
        val isLastPage = casesList.value?.totalNumberOfPages?.let {
            currentPage >= it
        } ?: false
        val isLoading = when (val state = state.value) {
            is CasesListState.Loading -> state.isLoading
            is CasesListState.LoadingMore -> state.isLoading
            else -> false
        }

        // Refuses to start while any load is running, so pages aren't requested twice.
        if (isLastPage || isLoading) return

        // Set before the coroutine starts so a second immediate call already sees a load in
        // progress.
        _state.value = CasesListState.LoadingMore(true)
        loadMoreCasesList(currentPage+1)
    }

}
