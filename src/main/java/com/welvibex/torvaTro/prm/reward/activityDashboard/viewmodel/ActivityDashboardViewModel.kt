/*
 * Backs a rewards activity dashboard and its history screens with LiveData and StateFlows that the
 * UI observes. getRewardsActivitiesAndHistory loads the activity list and the reward stats while
 * it also loads one history list, picked by the companion enable flags, and then sets up the
 * totals, the expiry banner and the history tabs from those results. The full history screen pages
 * through four tabs: auto earn, invoice, redemption and transactions. Each tab has its own
 * FetchState holder for page number, file id and filters, its own growing list and its own
 * has-more flag, and the selected tab decides which set is used. Transactions can also be
 * searched, and the search keys are kept in preferences. initUserManager should run before the
 * combined load, because redemptionEnabled and the tab list depend on the user manager.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel

import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telbelia.PrmRepository
import com.telbelia.PrmRepositoryImpl
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.model.RewardModel
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.ActivityHistoryTabs
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.AutoEarn
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.AutoEarnDetails
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.CombinedActivityData
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.EmptyState
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.FetchState
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.FilterOptions
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.HistoryDetails
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.HistoryRequest
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.Invoice
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.InvoicesDetails
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.PaginationDetails
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.Redemption
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.RedemptionDetails
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.RewardsActivity
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.Transaction
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.TransactionDetails
import com.welvibex.torvaTro.utils.LoadingState
import com.welvibex.torvaTro.utils.PreferenceHelpers
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * The repository defaults to one built on AmplifySDKImpl and can be replaced with another
 * PrmRepository. The application is passed on to AndroidViewModel, and getApplication() is what
 * the preference calls use.
 */
class ActivityDashboardViewModel(
    internal val repository: PrmRepository = PrmRepositoryImpl(AmplifySDKImpl()),
    private val application: Application,
) : AndroidViewModel(application) {

    // get formatter - MM/DD/YYYY
    fun getFormatter() = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())

    // get parser - yyyy-MM-dd
    fun getParser() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Uses the device locale, so month names follow the user's language, unlike
     * getPreviousMonthDateString, which always uses English.
     */
    fun getFormat_MMM_YYYY() = SimpleDateFormat("MMM yyyy", Locale.getDefault())

    /**
     * Holds Loading while the combined dashboard load runs, then the Error of the first failed
     * request or Success with the activities, the merge history and the stats together.
     */
    private val _activityUIState =
        MutableLiveData<LoadingState<CombinedActivityData?>>()
    val activityUIState: LiveData<LoadingState<CombinedActivityData?>> = _activityUIState

    private val _tooltipVisibleState = MutableStateFlow(false)
    val tooltipVisibleState: StateFlow<Boolean> = _tooltipVisibleState

    /**
     * Starts as a default RewardModel and is replaced by the stats result, which can be null,
     * after a successful combined load.
     */
    private val _rewardsModel = MutableStateFlow<RewardModel?>(RewardModel())
    val rewardsModel: StateFlow<RewardModel?> = _rewardsModel

    /**
     * The activity list with the "ALL" entry removed. The points of that entry go to totalPoints
     * instead.
     */
    private val _filteredActivities = MutableStateFlow<List<RewardsActivity>>(emptyList())
    val filteredActivities: StateFlow<List<RewardsActivity>> = _filteredActivities

    /**
     * The raw activity list, including the "ALL" entry. updateActivityPointsEarned indexes into
     * this list and not into the filtered one.
     */
    private val _allActivities = MutableStateFlow<List<RewardsActivity>?>(listOf())
    val allActivities: StateFlow<List<RewardsActivity>?> = _allActivities

    private val _totalPoints = MutableStateFlow<Int?>(0) // Total points
    val totalPoints: StateFlow<Int?> = _totalPoints

    private val _activityEarnedPoints = MutableStateFlow<Int?>(0) // Earned points
    val activityEarnedPoints: StateFlow<Int?> = _activityEarnedPoints

    // Banner visibility state
    private val _isExpiryBannerVisible = MutableStateFlow(true)
    /**
     * Starts visible. checkPointsExpireDate decides the real value once the stats are loaded.
     */
    val isExpiryBannerVisible: StateFlow<Boolean> = _isExpiryBannerVisible

    // Expiry in days state
    private val _expireInDays = MutableStateFlow<Int?>(null)
    /**
     * Stays null until the expiry is between 0 and 7 days away. Later checks where the expiry is
     * further away or cannot be parsed leave the previous value in place.
     */
    val expireInDays: StateFlow<Int?> = _expireInDays

    /**
     * True only while a FilterOrSortChange request is in flight. resetLoadingFlags clears it.
     */
    internal val _showFilterLoading = MutableStateFlow(false) // Initial loading state
    val showFilterLoading: StateFlow<Boolean> = _showFilterLoading

    /**
     * The history API calls in this class take their sort order from appliedSortOrder on each
     * FetchState holder, not from this flow.
     */
    internal val _selectedSortOrder = MutableStateFlow<String>("DESC") // Initial sort order
    val selectedSortOrder: StateFlow<String> = _selectedSortOrder.asStateFlow()

    /**
     * There is one holder per tab, so each tab keeps its own page number, file id, filters and
     * total record count, and paging one tab never moves another.
     */
    internal val transactionStateHolder = FetchState.TransactionState() // transaction state holder
    internal val autoEarnStateHolder = FetchState.AutoEarnState() // auto earn state holder
    internal val invoiceStateHolder = FetchState.InvoiceState() // invoice state holder
    internal val redemptionStateHolder = FetchState.RedemptionState() // redemption state holder

    /**
     * Decides which holder, list, has-more flag, filter options and API call the history methods
     * use. A null tab falls through to the transactions branch everywhere.
     */
    private val _selectedTab = MutableStateFlow<ActivityHistoryTabs?>(null)
    val selectedTab: StateFlow<ActivityHistoryTabs?> = _selectedTab.asStateFlow()

    /**
     * The tab shown in the dashboard preview. getMergeHistoryTabs sets it from the enable flags,
     * and fetchDashboardTabContent reads it.
     */
    private val _dashboardSelectedTab = MutableStateFlow<ActivityHistoryTabs?>(null)
    val dashboardSelectedTab: StateFlow<ActivityHistoryTabs?> = _dashboardSelectedTab.asStateFlow()

    /**
     * The filter options of each tab are filled only by an InitialLoad of that tab.
     */
    private val _transactionFilterOptions = MutableStateFlow<List<FilterOptions>>(emptyList())
    val transactionFilterOptions: StateFlow<List<FilterOptions>> = _transactionFilterOptions.asStateFlow()

    private val _invoiceFilterOptions = MutableStateFlow<List<FilterOptions>>(emptyList())
    val invoiceFilterOptions: StateFlow<List<FilterOptions>> = _invoiceFilterOptions.asStateFlow()

    private val _autoEarnFilterOptions = MutableStateFlow<List<FilterOptions>>(emptyList())
    val autoEarnFilterOptions: StateFlow<List<FilterOptions>> = _autoEarnFilterOptions.asStateFlow()

    private val _redemptionFilterOptions = MutableStateFlow<List<FilterOptions>>(emptyList())
    val redemptionFilterOptions: StateFlow<List<FilterOptions>> = _redemptionFilterOptions.asStateFlow()

    private val _searchAndFilterVisibleState = MutableStateFlow(false)
    val searchAndFilterVisibleState: StateFlow<Boolean> = _searchAndFilterVisibleState

    /**
     * Null means no search is active. searchRewardTransactions stores an empty key as null.
     */
    internal val _searchQuery = MutableStateFlow<String?>(null)
    val searchQuery: StateFlow<String?> = _searchQuery.asStateFlow()

    private val _filterVisibleState = MutableStateFlow(false)
    val filterVisibleState: StateFlow<Boolean> = _filterVisibleState

    // MutableStateFlow to hold the search history
    private val _searchHistory = MutableStateFlow<List<String>?>(null)
    val searchHistory: StateFlow<List<String>?> = _searchHistory

    private val _historyTabList = MutableStateFlow<List<ActivityHistoryTabs>>(emptyList())
    val historyTabList: StateFlow<List<ActivityHistoryTabs>> = _historyTabList

    private val _isPaginationLoading = MutableStateFlow(false)
    val isPaginationLoading: StateFlow<Boolean> = _isPaginationLoading

    /**
     * Each flag starts true so the first page request of its tab is allowed. updateHasMoreFlags
     * then sets it to whether fewer items are loaded than the server reports in total.
     */
    private val _hasMoreTransactions = MutableStateFlow(true)
    val hasMoreTransactions: StateFlow<Boolean> = _hasMoreTransactions

    private val _hasMoreInvoices = MutableStateFlow(true)
    val hasMoreInvoices: StateFlow<Boolean> = _hasMoreInvoices

    private val _hasMoreAutoEarn = MutableStateFlow(true)
    val hasMoreAutoEarn: StateFlow<Boolean> = _hasMoreAutoEarn

    private val _hasMoreRedemptions = MutableStateFlow(true)
    val hasMoreRedemptions: StateFlow<Boolean> = _hasMoreRedemptions

    private val _userManager = MutableStateFlow<UserManager?>(null)
    val userManager: StateFlow<UserManager?> = _userManager

    private val _dashboardHistoryList = MutableStateFlow<List<Any>>(emptyList())
    val dashboardHistoryList: StateFlow<List<Any>> = _dashboardHistoryList

    /**
     * Fed by handleMergeApiResponse and by the getLastFive fetches, which set Loading or Error
     * here.
     */
    internal val _dashboardTabLoadingState = MutableStateFlow<LoadingState<List<Any>>?>(null)
    val dashboardTabLoadingState: StateFlow<LoadingState<List<Any>>?> = _dashboardTabLoadingState

    /**
     * The state of the full history tab list: Loading on an initial load, Success with a page of
     * items, or Error.
     */
    private val _mergeTabLoadingState = MutableStateFlow<LoadingState<List<Any>>?>(null)
    val mergeTabLoadingState: StateFlow<LoadingState<List<Any>>?> = _mergeTabLoadingState

    private val _emptyState = MutableStateFlow<EmptyState?>(null)
    val emptyState: StateFlow<EmptyState?> = _emptyState

    /**
     * These per-tab lists are replaced by initial and filter loads and grow by one page on each
     * pagination load.
     */
    private val _allTransactionList = MutableStateFlow<List<Any>>(emptyList())
    val allTransactionList: StateFlow<List<Any>> = _allTransactionList

    private val _allInvoiceList = MutableStateFlow<List<Any>>(emptyList())
    val allInvoiceList: StateFlow<List<Any>> = _allInvoiceList

    private val _allAutoEarnList = MutableStateFlow<List<Any>>(emptyList())
    val allAutoEarnList: StateFlow<List<Any>> = _allAutoEarnList

    private val _allRedemptionList = MutableStateFlow<List<Any>>(emptyList())
    val allRedemptionList: StateFlow<List<Any>> = _allRedemptionList

    /**
     * These caches back the dashboard preview. Once a list is non-null, the matching getLastFive
     * method serves it without a network call.
     */
    internal var dashboardTransactionList: ArrayList<Transaction>? = null
    internal var dashboardAutoEarnList: ArrayList<AutoEarn>? = null
    internal var dashboardRedemptionList: ArrayList<Redemption>? = null
    internal var dashboardInvoiceList: ArrayList<Invoice>? = null

    /**
     * Recomputed at the start of each getRewardsActivitiesAndHistory call, and only when a user
     * manager is set.
     */
    private var redemptionEnabled: Boolean = false // Flag to know if the user has redemption enabled

    /**
     * A snapshot state map, so Compose readers recompose when filters change.
     * setSelectedFiltersForTab creates the list for a tab on first use.
     */
    private val tabFiltersMap = mutableStateMapOf<ActivityHistoryTabs, SnapshotStateList<String>>()

    /**
     * Call this before getRewardsActivitiesAndHistory. Without a user manager, redemptionEnabled
     * keeps its old value, isAccountSecondaryUser returns false and getMergeHistoryTabs publishes
     * nothing.
     */
    fun initUserManager(userManager: UserManager) {
        _userManager.value = userManager
    }

    // update expiry banner visible state
    fun updateBannerVisibleState(newValue: Boolean) {
        _isExpiryBannerVisible.value = newValue
    }

    // update tooltip visible state
    fun updateTooltipVisibleState(newValue: Boolean? = null) {
        // A null argument flips the current value, and any other value is set as given.
        if (newValue == null) {
            _tooltipVisibleState.value = !_tooltipVisibleState.value
        } else {
            _tooltipVisibleState.value = newValue
        }
    }

    // Y offset of the last item
    val lastItemOffsetY = mutableIntStateOf(0)

    // X position of the info icon
    val infoIconXPosition = mutableIntStateOf(0)

    fun updateLastItemOffsetY(newValue: Int) {
        lastItemOffsetY.intValue = newValue
    }

    fun updateInfoIconXPosition(newValue: Int) {
        infoIconXPosition.intValue = newValue
    }

    var isTooltipAutoScrollTriggered: Boolean = false

    fun updateTooltipAutoScrollTrigger(state: Boolean) {
        isTooltipAutoScrollTriggered = state
    }

    // Method to check for API failures
    private fun checkApiFailures(
        rewardsActivitiesResult: Result<List<RewardsActivity>?>,
        rewardsStatsResult: Result<RewardModel?>,
        mergeApiResult: Result<HistoryDetails<*>?>,
    ): Boolean {
        // The checks run in a fixed order, so only the first failure is reported: activities, then
        // stats, then the merge history. exceptionOrNull is non-null whenever isFailure is true.
        return when {
            rewardsActivitiesResult.isFailure -> {
                _activityUIState.value = LoadingState.Error(rewardsActivitiesResult.exceptionOrNull()!!)
                true
            }

            rewardsStatsResult.isFailure -> {
                _activityUIState.value = LoadingState.Error(rewardsStatsResult.exceptionOrNull()!!)
                true
            }

            mergeApiResult.isFailure -> {
                _activityUIState.value = LoadingState.Error(mergeApiResult.exceptionOrNull()!!)
                true
            }

            else -> false
        }
    }

    // Method to handle the merge API response and update UI state
    private fun handleMergeApiResponse(mergeApiResult: Result<HistoryDetails<*>?>) {
        // A null or unrecognised result gives Success with an empty list and leaves every cache as
        // it was.
        val historyDetails = mergeApiResult.getOrNull()
        val historyDetailsState: LoadingState<List<Any>> = when (historyDetails) {
            is InvoicesDetails -> {
                // Empties the previously cached list object before the reference is replaced. If
                // the new items are null, the cache becomes null and the next
                // getLastFiveInvoiceList fetches from the network.
                dashboardInvoiceList?.clear()
                dashboardInvoiceList = historyDetails.items
                LoadingState.Success(dashboardInvoiceList ?: emptyList())
            }

            is AutoEarnDetails -> {
                dashboardAutoEarnList?.clear()
                dashboardAutoEarnList = historyDetails.items
                LoadingState.Success(dashboardAutoEarnList ?: emptyList())
            }

            is TransactionDetails -> {
                dashboardTransactionList?.clear()
                dashboardTransactionList = historyDetails.items
                LoadingState.Success(dashboardTransactionList ?: emptyList())
            }

            is RedemptionDetails -> {
                dashboardRedemptionList?.clear()
                dashboardRedemptionList = historyDetails.items
                LoadingState.Success(dashboardRedemptionList ?: emptyList())
            }

            else -> LoadingState.Success(emptyList())
        }
        // Update the UI state based on the history details type
        _dashboardTabLoadingState.value = historyDetailsState
    }

    // Loads the history of the first enabled merge tab
    private suspend fun getMergeApiResult(): Result<HistoryDetails<*>?> = coroutineScope {
        // The first enabled flag wins: auto earn, then invoice, then redemption, with transactions
        // as the fallback. For example, with both autoEarnEnabled and invoiceEnabled true, auto
        // earn is loaded. Each branch awaits its async at once, so only one history fetch runs
        // here, alongside the two requests the caller has already started.
        return@coroutineScope when {
            autoEarnEnabled -> async { fetchAutoEarnResult() }.await()
            invoiceEnabled -> async { fetchInvoicesResult() }.await()
            redemptionEnabled -> async { fetchRedemptionResult() }.await()
            else -> async { fetchTransactionDetails() }.await()
        }
    }

    // Method to get RewardsActivities and History data
    fun getRewardsActivitiesAndHistory() {
        _userManager.value?.let {
            // Redemption needs a non-empty gift shop URL, no Edenred support, and a user who is
            // not an account secondary user. It is set before the coroutine starts because
            // getMergeApiResult reads it.
            redemptionEnabled = !it.giftShopUrl.isNullOrEmpty() && !it.isEdenredSupported && !isAccountSecondaryUser()
        }
        viewModelScope.launch {
            _activityUIState.value = LoadingState.Loading

            // Both requests start before the merge history fetch so that all three run at the same
            // time. They are awaited only after getMergeApiResult returns.
            val rewardsActivitiesDeferred = async { fetchRewardsActivities() }
            val rewardsStatsDeferred = async { fetchRewardStats() }

            val mergeApiResult = getMergeApiResult()
            val rewardsActivitiesResult = rewardsActivitiesDeferred.await()
            val rewardsStatsResult = rewardsStatsDeferred.await()

            // On any failure the method stops here, and the rewards model, the activity lists, the
            // caches and the tab list keep their previous values.
            if (checkApiFailures(rewardsActivitiesResult, rewardsStatsResult, mergeApiResult)) return@launch

            _activityUIState.value = LoadingState.Success(
                CombinedActivityData(
                    rewardsActivitiesResult.getOrNull(),
                    mergeApiResult.getOrNull(),
                    rewardsStatsResult.getOrNull()
                )
            )

            // Must be set before checkPointsExpireDate, which reads the expiration date from
            // _rewardsModel.
            _rewardsModel.value = rewardsStatsResult.getOrNull()

            checkPointsExpireDate()

            _allActivities.value = rewardsActivitiesResult.getOrNull()
            createFilteredActivityList(rewardsActivitiesResult.getOrNull())
            handleMergeApiResponse(mergeApiResult)
            // Runs last. It sets the history tab list and the default dashboard tab from the
            // enable flags, including the freshly computed redemptionEnabled.
            getMergeHistoryTabs()
        }
    }

    // Function to apply filters and call the API
    fun applyFiltersAndCallApi(
        selectedTab: ActivityHistoryTabs,
        sortOrder: String?,
    ) {
        viewModelScope.launch {
            runFilteredApiCall(selectedTab, sortOrder)
        }
    }

    // onTabSelected
    fun onTabSelected(tab: ActivityHistoryTabs) {
        // viewModelScope dispatches on Dispatchers.Main.immediate, so when called on the main
        // thread the value is set before this call returns.
        viewModelScope.launch {
            _selectedTab.value = tab
        }
    }

    // onDashboardTabSelected
    fun onDashboardTabSelected(tab: ActivityHistoryTabs) {
        viewModelScope.launch {
            _dashboardSelectedTab.value = tab
        }
    }

    // refresh UI for history view
    fun refreshUiForHistoryView(tab: ActivityHistoryTabs) {
        // Shows the cached list of the selected tab at once and fetches only when that list is
        // empty. For example, on the Transactions tab with an active query that found nothing, no
        // reload runs, so the empty-search state stays. Note that the list comes from _selectedTab
        // while the checks use the tab argument.
        viewModelScope.launch {
            val currentList = getListForSelectedTab()
            val isEmptySearchList =
                _emptyState.value == EmptyState.EMPTY_SEARCH && tab == ActivityHistoryTabs.Transactions
            val isSearching = !_searchQuery.value.isNullOrEmpty() && tab == ActivityHistoryTabs.Transactions
            val isListEmpty = currentList.isEmpty()
            updateUIState(currentList = currentList)
            if (isListEmpty && !isEmptySearchList && !isSearching) {
                getAllHistory(HistoryRequest.InitialLoad)
            }
        }
    }

    // Function to fetch all history
    fun getAllHistory(request: HistoryRequest) {
        viewModelScope.launch {
            val stateHolder = getStateHolder()
            if (request == HistoryRequest.Pagination) {
                // The when covers every FetchState subtype and reads the has-more flag of the
                // holder's own tab.
                val hasMore = when (stateHolder) {
                    is FetchState.AutoEarnState -> _hasMoreAutoEarn.value
                    is FetchState.InvoiceState -> _hasMoreInvoices.value
                    is FetchState.TransactionState -> _hasMoreTransactions.value
                    is FetchState.RedemptionState -> _hasMoreRedemptions.value
                }
                // Once a tab has loaded all of its records, further pagination requests return
                // here without a network call or a loading indicator.
                if (!hasMore) return@launch
            }
            updateLoadingState(request)
            try {
                // Uses the selected tab when the call runs, so the tab should not change between
                // getStateHolder and this call.
                val result = initApiCall()
                handleResult(result, stateHolder, request)
            } catch (e: Exception) {
                // Every request type reports errors here, including pagination and filter changes.
                _mergeTabLoadingState.value = LoadingState.Error(e)
            } finally {
                // Reset loading states
                resetLoadingFlags()
            }
        }
    }

    // parse date from yyyy-MM-dd to MM/dd/yyyy
    fun parseDate(date: String?): String {
        // An input in yyyy-MM-dd form comes back in MM/dd/yyyy form. A null, empty or unparseable
        // input gives an empty string. SimpleDateFormat is lenient by default, so out-of-range
        // fields roll over instead of failing.
        if (date.isNullOrEmpty()) {
            return ""
        }
        return try {
            getFormatter().format(getParser().parse(date))
        } catch (e: Exception) {
            ""
        }
    }

    // expiryDate string return format
    fun formatExpiryDate(dateString: String?): String {
        // Both patterns use a fixed English locale, so the month is spelled out in English
        // whatever the device language. Any failure while parsing or formatting gives an empty
        // string.
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val outputFormat = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH) // Desired format
            val date = inputFormat.parse(dateString)
            outputFormat.format(date ?: "")
        } catch (e: Exception) {
            ""
        }
    }

    // search rewards transactions
    fun searchRewardTransactions(
        key: String,
        request: HistoryRequest,
    ) {
        viewModelScope.launch {
            // An empty key clears the query to null, but the API is still called with the empty
            // search value.
            _searchQuery.value = if (key.isNotEmpty()) key else null
            val transactionHolderState = transactionStateHolder
            updateLoadingState(pagination = request)
            // Page and file id are reset on every call, whatever the request type, so every search
            // fetches the first page.
            transactionHolderState.pageNumber = 1
            transactionHolderState.paginationFileId = ""
            val result = runCatching {
                repository.searchRewardTransactions(
                    pageSize = "20",
                    searchValue = key,
                    pageNumber = transactionHolderState.pageNumber,
                    fileId = transactionHolderState.paginationFileId,
                )
            }
            result
                .onSuccess { details ->
                    handleSearchResult(details, request, transactionHolderState)
                }.onFailure {
                    // resetLoadingFlags still runs after a failure, because runCatching has
                    // already caught the exception.
                    _mergeTabLoadingState.value = LoadingState.Error(it)
                }
            // Reset loading flags
            resetLoadingFlags()
        }
    }

    /**
     * Runs after each search result. It also puts the page number back to 1 after
     * handleSearchResult has advanced it, so later transaction paging starts again from the first
     * page.
     */
    private fun clearTransactionFilters() {
        transactionStateHolder.appliedFilters = emptyArray()
        transactionStateHolder.pageNumber = 1
        transactionStateHolder.paginationFileId = ""
        setSelectedFiltersForTab(ActivityHistoryTabs.Transactions, transactionStateHolder.appliedFilters.toList())
    }

    // Function to save the search key
    fun saveSearchKey(key: String) {
        // Empty keys are not stored. Duplicate keys are not merged, so a repeated search is stored
        // twice. For example, with 10 stored keys a new key removes the oldest one and the list
        // stays at 10.
        if (key.isEmpty()) return
        val searchHistory: ArrayList<String> =
            PreferenceHelpers.getTransactionSearchHistory(getApplication())
        // History is capped at 10 keys: when full, the oldest entry at the start is removed before
        // the new key is added.
        if (searchHistory.size >= 10) {
            searchHistory.removeAt(0)
        }
        searchHistory.add(key)
        PreferenceHelpers.setTransactionSearchHistory(getApplication(), searchHistory)
    }

    // load the saved search history
    fun getSearchHistory() {
        _searchHistory.value =
            PreferenceHelpers.getTransactionSearchHistory(getApplication()) as ArrayList<String>?
    }

    // Function to remove search history item
    fun removeSearchHistoryItem(searchItem: String) {
        val updatedHistory: ArrayList<String> =
            PreferenceHelpers.getTransactionSearchHistory(getApplication())
        // ArrayList.remove removes only the first match, so one copy of a duplicated key stays
        // stored.
        updatedHistory.remove(searchItem)
        PreferenceHelpers.setTransactionSearchHistory(getApplication(), updatedHistory)
        _searchHistory.value = updatedHistory
    }

    // Function to clear the search query
    fun clearSearch() {
        _searchQuery.value = null
        // Reloads the currently selected tab from its first page, which is not always the
        // transactions tab.
        getAllHistory(HistoryRequest.InitialLoad)
    }

    // format points
    fun formatPoints(point: String?): String {
        // A null value shows "0". Positive values get a "+ " prefix, so "15" becomes "+ 15", while
        // "-3" and "0" stay as they are. A non-numeric string makes toInt throw a
        // NumberFormatException, which this method does not catch.
        if (point == null) return "0"
        return when {
            point.toInt() == 0 -> "0"
            point.toInt() >= 0 -> "+ $point"
            else -> point
        }
    }

    // update activity points earned
    fun updateActivityPointsEarned(index: Int) {
        // The index refers to allActivities, so it counts the "ALL" entry. An out-of-range index
        // throws, and a null list gives null points.
        _activityEarnedPoints.value = allActivities.value?.get(index)?.points
    }

    // fetch dashboard tab content
    fun fetchDashboardTabContent() {
        // Does nothing while no dashboard tab has been chosen.
        when (_dashboardSelectedTab.value ?: return) {
            ActivityHistoryTabs.AutoEarn -> getLastFiveAutoEarnList()
            ActivityHistoryTabs.Invoice -> getLastFiveInvoiceList()
            ActivityHistoryTabs.Redemption -> getLastFiveRedemptionList()
            ActivityHistoryTabs.Transactions -> getLastFiveTransactionList()
        }
    }

    // get selected filters for tab
    fun getSelectedFiltersForTab(selectedTab: ActivityHistoryTabs?): List<String> = tabFiltersMap[selectedTab]?.toList() ?: emptyList()

    // set selected filters for tab
    fun setSelectedFiltersForTab(
        selectedTab: ActivityHistoryTabs,
        filters: List<String>,
    ) {
        // Replaces the contents in place, so observers of the existing SnapshotStateList see the
        // change without a new list being created.
        val list = tabFiltersMap.getOrPut(selectedTab) { mutableStateListOf() }
        list.clear()
        list.addAll(filters)
    }

    // Function to reset the history view state
    fun clearHistoryView() {
        // Resets the filters and paging of every holder, the filter map and the search. The
        // accumulated lists, the has-more flags and the sort order stay as they were until the
        // next InitialLoad replaces the lists.
        invoiceStateHolder.appliedFilters = emptyArray()
        invoiceStateHolder.pageNumber = 1
        invoiceStateHolder.paginationFileId = ""
        transactionStateHolder.appliedFilters = emptyArray()
        transactionStateHolder.pageNumber = 1
        transactionStateHolder.paginationFileId = ""
        redemptionStateHolder.appliedFilters = emptyArray()
        redemptionStateHolder.pageNumber = 1
        redemptionStateHolder.paginationFileId = ""
        autoEarnStateHolder.appliedFilters = emptyArray()
        autoEarnStateHolder.pageNumber = 1
        autoEarnStateHolder.paginationFileId = ""
        tabFiltersMap.clear()
        _searchQuery.value = null
        _searchAndFilterVisibleState.value = false
    }

    // get previous month date string
    fun getPreviousMonthDateString(monthsToSubtract: Int): String {
        val currentDate = LocalDate.now()
        // Counts back from today; a negative argument moves forward. The month and year are
        // formatted with English month abbreviations, so 3 gives the month three months before
        // today.
        val previousMonthDate = currentDate.minusMonths(monthsToSubtract.toLong())
        return previousMonthDate.format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH))
    }

    // getAutoEarnEnabled
    fun getAutoEarnEnabled(): Boolean = autoEarnEnabled

    // isAccountSecondaryUser
    fun isAccountSecondaryUser(): Boolean = _userManager.value?.prmStatus?.let {
        // True only when isPrimaryUser is exactly false and isAccountBased is exactly true. A
        // missing user manager, prmStatus or null field gives false.
        it.isPrimaryUser == false && it.isAccountBased == true
    } ?: false

    // lastUpdatedDate
    fun getLastUpdatedDate(): String =
        LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.ENGLISH))

    // Function to check if the user is a Pobuca user.
    fun isPobucaUser(): Boolean = filteredActivities.value
        .find { it.name == "SELL_OUT" }?.primary
        ?.any { it.key == "mysa_rewards_activity_dashboard_selloutpointscurrentmonth" } == true

    // Update the loading state for the given request type
    private fun updateLoadingState(pagination: HistoryRequest) {
        // Each request type drives its own indicator: the full-list Loading state, the filter
        // spinner or the pagination spinner.
        when (pagination) {
            HistoryRequest.InitialLoad -> _mergeTabLoadingState.value = LoadingState.Loading
            HistoryRequest.FilterOrSortChange -> _showFilterLoading.value = true
            HistoryRequest.Pagination -> _isPaginationLoading.value = true
        }
    }

    // reset loading flags
    private fun resetLoadingFlags() {
        _isPaginationLoading.value = false
        _showFilterLoading.value = false
    }

    // Method to fetch the last five invoices
    private fun getLastFiveInvoiceList() {
        // Serves the cache filled by handleMergeApiResponse or by an earlier fetch, and calls the
        // network only while the cache is null.
        if (dashboardInvoiceList != null) {
            _dashboardTabLoadingState.value = LoadingState.Success(dashboardInvoiceList!!)
            return
        }
        _dashboardTabLoadingState.value = LoadingState.Loading
        viewModelScope.launch {
            val result =
                runCatching {
                    // The repository call runs before flowOf wraps its result, so a failing
                    // request is caught by runCatching. A successful result is handed to
                    // LastFiveInvoiceCollector together with this view model.
                    flowOf(repository.getActivityInvoices("5")).collect(
                        LastFiveInvoiceCollector(this@ActivityDashboardViewModel),
                    )
                }
            result.onFailure { error ->
                _dashboardTabLoadingState.value = LoadingState.Error(error)
            }
        }
    }

    // Method to fetch the last five auto earn
    private fun getLastFiveAutoEarnList() {
        // Same cache-or-fetch flow as the invoice preview, using the auto earn cache and
        // LastFiveAutoEarnCollector.
        if (dashboardAutoEarnList != null) {
            _dashboardTabLoadingState.value = LoadingState.Success(dashboardAutoEarnList!!)
            return
        }
        _dashboardTabLoadingState.value = LoadingState.Loading
        viewModelScope.launch {
            val result =
                runCatching {
                    flowOf(
                        repository.getActivityAutoEarn("5"),
                    ).collect(LastFiveAutoEarnCollector(this@ActivityDashboardViewModel))
                }
            result.onFailure { error -> _dashboardTabLoadingState.value = LoadingState.Error(error) }
        }
    }

    // Method to fetch the last five redemptions
    private fun getLastFiveRedemptionList() {
        // Same cache-or-fetch flow as the invoice preview, using the redemption cache and
        // LastFiveRedemptionCollector.
        if (dashboardRedemptionList != null) {
            _dashboardTabLoadingState.value = LoadingState.Success(dashboardRedemptionList!!)
            return
        }
        _dashboardTabLoadingState.value = LoadingState.Loading
        viewModelScope.launch {
            val result =
                runCatching {
                    flowOf(repository.getActivityRedemption("5")).collect(
                        LastFiveRedemptionCollector(this@ActivityDashboardViewModel),
                    )
                }
            result.onFailure { error ->
                _dashboardTabLoadingState.value = LoadingState.Error(error)
            }
        }
    }

    // Method to fetch the last five transactions
    private fun getLastFiveTransactionList() {
        // Same cache-or-fetch flow as the invoice preview, using the transaction cache and
        // LastFiveTransactionCollector.
        if (dashboardTransactionList != null) {
            _dashboardTabLoadingState.value = LoadingState.Success(dashboardTransactionList!!)
            return
        }
        _dashboardTabLoadingState.value = LoadingState.Loading
        viewModelScope.launch {
            val result =
                runCatching {
                    flowOf(
                        repository.getActivityTransactions(
                            "5",
                        ),
                    ).collect(LastFiveTransactionCollector(this@ActivityDashboardViewModel))
                }
            result.onFailure { error -> _dashboardTabLoadingState.value = LoadingState.Error(error) }
        }
    }

    // init api call
    private suspend fun initApiCall(): Any {
        // Each tab is paired with its own holder, and a null tab falls back to transactions.
        return when (_selectedTab.value) {
            ActivityHistoryTabs.AutoEarn -> callAutoEarnApi(autoEarnStateHolder)
            ActivityHistoryTabs.Invoice -> callInvoiceApi(invoiceStateHolder)
            ActivityHistoryTabs.Redemption -> callRedemptionApi(redemptionStateHolder)
            else -> callTransactionsApi(transactionStateHolder)
        }
    }

    // callInvoiceApi
    private suspend fun callInvoiceApi(stateHolder: FetchState): Any =
        if (!invoiceEnabled) {
            // A disabled tab returns an empty list instead of calling the API.
            // parsePaginationDetails turns it into null items, so handleResult leaves the lists
            // and paging as they are.
            emptyList<Any>()
        } else {
            val holder = stateHolder as FetchState.InvoiceState
            repository.getRewardInvoices(
                pageSize = 20,
                pageNumber = holder.pageNumber,
                fileId = holder.paginationFileId,
                filters = holder.appliedFilters.toList().toTypedArray(),
                sortOrder = holder.appliedSortOrder,
            )
        }

    // callAutoEarnApi
    private suspend fun callAutoEarnApi(stateHolder: FetchState): Any =
        if (!autoEarnEnabled) {
            emptyList<Any>()
        } else {
            val holder = stateHolder as FetchState.AutoEarnState
            repository.getActivityAutoEarn(
                pageSize = 20,
                pageNumber = holder.pageNumber,
                fileId = holder.paginationFileId,
                filters = holder.appliedFilters.toList().toTypedArray(),
                sortOrder = holder.appliedSortOrder,
            )
        }

    // callTransactionsApi
    private suspend fun callTransactionsApi(stateHolder: FetchState): Any {
        // Unlike the other tabs, transactions have no enable check and send no sort order.
        val holder = stateHolder as FetchState.TransactionState
        return repository.getRewardTransactions(
            pageSize = 20,
            pageNumber = holder.pageNumber,
            fileId = holder.paginationFileId,
            filters = holder.appliedFilters.toList().toTypedArray(),
        )
    }

    // callRedemptionApi
    private suspend fun callRedemptionApi(stateHolder: FetchState): Any =
        if (!redemptionEnabled) {
            emptyList<Any>()
        } else {
            // Redemptions are sent without a sort order, and the page size goes as a string.
            val holder = stateHolder as FetchState.RedemptionState
            repository.getRewardRedemptions(
                pageSize = "20",
                pageNumber = holder.pageNumber,
                fileId = holder.paginationFileId,
                filters = holder.appliedFilters.toList().toTypedArray(),
            )
        }

    // handle result
    private fun handleResult(
        result: Any,
        fetchState: FetchState,
        pagination: HistoryRequest,
    ) {
        // Results that are not HistoryDetails, such as the empty list from a disabled tab, carry
        // null items, so none of the list, paging or UI updates below run.
        val paginationDetails = parsePaginationDetails(result)

        paginationDetails.items?.let { currentList ->
            updateDataLists(currentList, pagination)
            updateHasMoreFlags(_selectedTab.value, paginationDetails)
            updateFetchStateHolder(fetchState, paginationDetails)
            // Receives only this page's items, so on pagination the Success state carries the new
            // page and not the whole list.
            updateUIState(currentList)
        }

        // Filter options are refreshed only on the first load of a tab, so filter and sort changes
        // keep the options from that load.
        if (pagination is HistoryRequest.InitialLoad) {
            val options = extractFilterOptions(result)
            updateFilterOptions(options, _selectedTab.value)
        }
    }

    private fun handleSearchResult(results: TransactionDetails, pagination: HistoryRequest, stateHolder: FetchState.TransactionState) {
        val transactionList =
            results.items
                ?.toList()
                ?.let { items ->
                    ArrayList(items)
                } ?: ArrayList()
        // An empty result sets EMPTY_SEARCH and leaves the has-more flag and the holder unchanged.
        if (transactionList.isEmpty()) {
            _emptyState.value = EmptyState.EMPTY_SEARCH
        } else {
            val pagination = PaginationDetails(transactionList, results.pagination.totalRecords, results.fileId)
            updateHasMoreFlags(ActivityHistoryTabs.Transactions, pagination)
            updateFetchStateHolder(stateHolder, pagination)
            _emptyState.value = null
        }
        // updateDataLists writes to whichever tab is selected, not always to transactions, and
        // with a Pagination request it appends to that tab's list.
        updateDataLists(results.items ?: emptyList(), pagination)
        _mergeTabLoadingState.value = LoadingState.Success(results.items ?: emptyList())
        clearTransactionFilters()
    }

    // parse pagination details
    private fun parsePaginationDetails(result: Any): PaginationDetails =
        (result as? HistoryDetails<*>)?.let {
            // The unchecked cast assumes that the items of every HistoryDetails are a List.
            PaginationDetails(it.items as List<Any>?, it.pagination.totalRecords, it.fileId)
        } ?: PaginationDetails(null, null, null)

    // update data lists
    private fun updateDataLists(
        items: List<Any>,
        pagination: HistoryRequest,
    ) {
        // Initial and filter loads replace the tab's list, and Pagination appends the new page to
        // it.
        val isInitialOrFilter = pagination is HistoryRequest.InitialLoad || pagination is HistoryRequest.FilterOrSortChange

        when (_selectedTab.value) {
            ActivityHistoryTabs.AutoEarn -> {
                _allAutoEarnList.value =
                    if (isInitialOrFilter) {
                        items
                    } else {
                        _allAutoEarnList.value + items
                    }
            }

            ActivityHistoryTabs.Invoice -> {
                _allInvoiceList.value =
                    if (isInitialOrFilter) {
                        items
                    } else {
                        _allInvoiceList.value + items
                    }
            }

            ActivityHistoryTabs.Redemption -> {
                _allRedemptionList.value =
                    if (isInitialOrFilter) {
                        items
                    } else {
                        _allRedemptionList.value + items
                    }
            }

            else -> {
                _allTransactionList.value =
                    if (isInitialOrFilter) {
                        items
                    } else {
                        _allTransactionList.value + items
                    }
            }
        }
    }

    // update has more flags
    private fun updateHasMoreFlags(
        selectedTab: ActivityHistoryTabs?,
        paginationDetails: PaginationDetails,
    ) {
        // A missing total counts as 0, which makes the has-more flag false.
        val totalRecords = paginationDetails.totalRecords ?: 0
        when (selectedTab) {
            ActivityHistoryTabs.AutoEarn -> _hasMoreAutoEarn.value = _allAutoEarnList.value.size < totalRecords
            ActivityHistoryTabs.Invoice -> _hasMoreInvoices.value = _allInvoiceList.value.size < totalRecords
            ActivityHistoryTabs.Redemption -> _hasMoreRedemptions.value = _allRedemptionList.value.size < totalRecords
            else -> _hasMoreTransactions.value = _allTransactionList.value.size < totalRecords
        }
    }

    // update fetch state holder
    private fun updateFetchStateHolder(
        stateHolder: FetchState,
        paginationDetails: PaginationDetails,
    ) {
        // Called after a page has been used, so the next request asks for the following page. The
        // returned file id, or an empty string if there is none, goes back as fileId on the next
        // call.
        stateHolder.pageNumber += 1
        stateHolder.paginationFileId = paginationDetails.fileId ?: ""
        stateHolder.totalRecords = paginationDetails.totalRecords ?: 0
    }

    // update UI state
    private fun updateUIState(currentList: List<Any>) {
        // Determine whether the filter and search bar should be visible
        val isFilterVisible = currentList.isNotEmpty() || !_searchQuery.value.isNullOrEmpty()

        // Update the filter visibility state
        _filterVisibleState.value = isFilterVisible

        // Update the search and filter visibility state
        _searchAndFilterVisibleState.value = isFilterVisible

        // Update the empty state based on the current list
        if (currentList.isEmpty()) {
            // If the transaction list is empty but the search query is not, show EMPTY_SEARCH
            if (_selectedTab.value == ActivityHistoryTabs.Transactions && !_searchQuery.value.isNullOrEmpty()) {
                // EMPTY_SEARCH applies only on the Transactions tab. Other tabs show their own
                // empty state even while a query is set.
                _emptyState.value = EmptyState.EMPTY_SEARCH
            } else {
                // Otherwise, show an empty state based on the selected tab
                _emptyState.value = when (_selectedTab.value) {
                    ActivityHistoryTabs.Invoice -> EmptyState.EMPTY_INVOICE
                    ActivityHistoryTabs.AutoEarn -> EmptyState.EMPTY_AUTOEARN
                    ActivityHistoryTabs.Redemption -> EmptyState.EMPTY_REDEMPTION
                    else -> EmptyState.EMPTY_TRANSACTION
                }
            }
        } else {
            _emptyState.value = null
        }

        // Update the loading state to success with the current list
        _mergeTabLoadingState.value = LoadingState.Success(currentList)
    }

    // get list for selected tab
    private fun getListForSelectedTab(): List<Any> = when (_selectedTab.value) {
        ActivityHistoryTabs.AutoEarn -> _allAutoEarnList.value
        ActivityHistoryTabs.Invoice -> _allInvoiceList.value
        ActivityHistoryTabs.Redemption -> _allRedemptionList.value
        else -> _allTransactionList.value
    }

    // get state holder
    private fun getStateHolder(): FetchState = when (_selectedTab.value) {
        ActivityHistoryTabs.AutoEarn -> autoEarnStateHolder
        ActivityHistoryTabs.Invoice -> invoiceStateHolder
        ActivityHistoryTabs.Redemption -> redemptionStateHolder
        else -> transactionStateHolder
    }

    // extract filter options
    private fun extractFilterOptions(result: Any): List<FilterOptions> {
        val options = when (result) {
            is TransactionDetails -> result.filterOptions
            is InvoicesDetails -> result.filterOptions
            is AutoEarnDetails -> result.filterOptions
            is RedemptionDetails -> result.filterOptions
            else -> emptyList()
        }
        return options.mapNotNull { option ->
            option?.let { FilterOptions(rowCount = it.rowCount, label = it.label, key = it.key) }
        }
    }

    // update filter options
    private fun updateFilterOptions(
        filterOptions: List<FilterOptions>,
        selectedTab: ActivityHistoryTabs?,
    ) {
        when (selectedTab) {
            ActivityHistoryTabs.AutoEarn -> _autoEarnFilterOptions.value = filterOptions
            ActivityHistoryTabs.Invoice -> _invoiceFilterOptions.value = filterOptions
            ActivityHistoryTabs.Redemption -> _redemptionFilterOptions.value = filterOptions
            else -> _transactionFilterOptions.value = filterOptions
        }
    }

    // get merge history tabs
    private fun getMergeHistoryTabs() {
        // Does nothing without a user manager. The checks run in order, so invoice takes
        // precedence over auto earn and the two never appear together. For example, with auto earn
        // and invoice enabled and redemption disabled, the fourth branch gives [Invoice,
        // Transactions].
        if (_userManager.value != null) {
            when {
                invoiceEnabled && redemptionEnabled -> {
                    _historyTabList.value =
                        listOf(
                            ActivityHistoryTabs.Invoice,
                            ActivityHistoryTabs.Redemption,
                            ActivityHistoryTabs.Transactions,
                        )
                    _dashboardSelectedTab.value = ActivityHistoryTabs.Invoice
                }

                autoEarnEnabled && redemptionEnabled -> {
                    _historyTabList.value =
                        listOf(
                            ActivityHistoryTabs.AutoEarn,
                            ActivityHistoryTabs.Redemption,
                            ActivityHistoryTabs.Transactions,
                        )
                    _dashboardSelectedTab.value = ActivityHistoryTabs.AutoEarn
                }

                !invoiceEnabled && redemptionEnabled -> {
                    _historyTabList.value =
                        listOf(
                            ActivityHistoryTabs.Redemption,
                            ActivityHistoryTabs.Transactions,
                        )
                    _dashboardSelectedTab.value = ActivityHistoryTabs.Redemption
                }

                invoiceEnabled && !redemptionEnabled -> {
                    _historyTabList.value =
                        listOf(
                            ActivityHistoryTabs.Invoice,
                            ActivityHistoryTabs.Transactions,
                        )
                    _dashboardSelectedTab.value = ActivityHistoryTabs.Invoice
                }

                autoEarnEnabled && !redemptionEnabled -> {
                    _historyTabList.value =
                        listOf(
                            ActivityHistoryTabs.AutoEarn,
                            ActivityHistoryTabs.Transactions,
                        )
                    _dashboardSelectedTab.value = ActivityHistoryTabs.AutoEarn
                }

                else -> {
                    // With no optional tab enabled, the list is empty and the dashboard tab keeps
                    // its previous value.
                    _historyTabList.value = emptyList()
                }
            }
        }
    }

    // check points expire date
    private fun checkPointsExpireDate() {
        // Hide the banner for account secondary users
        if (isAccountSecondaryUser()) {
            // Secondary users never see the banner, whatever the expiry date.
            _isExpiryBannerVisible.value = false // Always hidden for account-based users
            return // Exit for account-based users
        }
        // Get the current date
        val currentDate = LocalDate.now()
        // Define the formatter for parsing the expiry date
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE
        try {
            // A null or malformed expiration date is rejected by the parse call and ends in one of
            // the catch branches, which hide the banner.
            val expiryDate =
                LocalDate.parse(_rewardsModel.value?.overallPoints?.expirationDate, formatter)
            // Days left until the points expire
            val daysUntilExpiry = ChronoUnit.DAYS.between(currentDate, expiryDate)
            // The day count is the expiry date minus today. For example, 5 days shows the banner
            // with 5, 30 days shows it and leaves expireInDays unchanged, and -1 hides it.
            when {
                daysUntilExpiry == 0L -> {
                    // Show banner on the expiry date
                    _isExpiryBannerVisible.value = true
                    _expireInDays.value = 0
                }

                daysUntilExpiry in 1..7 -> {
                    // Show banner within 7 days of expiry
                    _isExpiryBannerVisible.value = true
                    _expireInDays.value = daysUntilExpiry.toInt()
                }

                daysUntilExpiry > 7 -> {
                    // Show banner for expiry dates more than 7 days away
                    _isExpiryBannerVisible.value = true
                }

                else -> {
                    // Hide the banner if the expiry date is in the past
                    _isExpiryBannerVisible.value = false
                }
            }
        } catch (e: DateTimeParseException) {
            _isExpiryBannerVisible.value = false
        } catch (e: Exception) {
            _isExpiryBannerVisible.value = false
        }
    }

    // Separate the list into two
    private fun createFilteredActivityList(activityList: List<RewardsActivity>?) {
        // The "ALL" entry gives the total points and is left out of the list. Without such an
        // entry totalPoints keeps its old value, and with several entries the last one wins.
        val filteredActivities = mutableListOf<RewardsActivity>()
        activityList?.forEach { activity ->
            if (activity.name == "ALL") {
                _totalPoints.value = activity.points
            } else {
                filteredActivities.add(activity)
            }
        }
        // Update the state with the filtered list
        _filteredActivities.value = filteredActivities
    }

    companion object {
        /**
         * These companion flags are shared by every instance. getMergeApiResult,
         * getMergeHistoryTabs and the call API methods read them, but this class never assigns
         * them.
         */
        var autoEarnEnabled = false
        var invoiceEnabled = false
        private const val INT_THOUSAND = 1000
        private const val FLOAT_THOUSAND = 1000.0
        private const val FORMAT_DECIMAL_POINT = "%.3f"
        private const val DATE_FORMATTERS_POINT_BALANCE = "dd MMMM yyyy"
    }
}
