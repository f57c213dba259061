package com.welvibex.torvaTro.trainings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbelia.TrainingsRepository
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.model.ClaimRewardApiResponse
import com.welvibex.torvaTro.base.model.ClaimRewardRequest
import com.welvibex.torvaTro.base.model.CombinedTrainingData
import com.welvibex.torvaTro.base.model.GroupData
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.ScreenData
import com.welvibex.torvaTro.base.model.Training
import com.welvibex.torvaTro.base.model.TrainingAccountInformation
import com.welvibex.torvaTro.base.model.onYourRadar.RadarCategory
import com.welvibex.torvaTro.base.model.onYourRadar.RadarDataState
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.welvibex.torvaTro.trainings.suggested.SuggestedTrainingsTypes
import com.welvibex.torvaTro.trainings.utils.APICache
import com.welvibex.torvaTro.utils.LoadingState

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

import retrofit2.HttpException

class TrainingsViewModel @AssistedInject constructor(
    @Assisted private val userManager: UserManager,
    internal val repository: TrainingsRepository
) : ViewModel() {

    /**
     * Enum representing different types of errors that can occur during the process.
     */
    enum class ErrorType {
        SOCKET_TIMEOUT,
        IO_EXCEPTION,
        HTTP_EXCEPTION,
        ILLEGAL_ARGUMENT_EXCEPTION,
        UNKNOWN_EXCEPTION,
        CONNECTION_EXCEPTION
    }

    /**
     * Store the state to track failed fetching [UserIdentity] attempt
     */
    private var attemptFailedRefreshIdentity = 0

    /**
     * Variable to hold the Job responsible for fetching radar content.
     * Allows managing the lifecycle of the asynchronous operation.
     */
    private var fetchingJob: Job? = null

    /**
     * Holds the current active target tab or category key.
     * Nullable variable stored to help restore the UI exactly to the last clicked tab.
     */
    var lastTargetTab: String? = null

    /**
     * Represents the API response for training list from the datasource.
     */
    internal val _fetchTrainingsListLiveData =
        MutableLiveData<LiveDataState<CombinedTrainingData>>(LiveDataState.Loading)

    /**
     * Exposes the [LiveData] object for observing changes in the training list.
     */
    val fetchTrainingsListLiveData: LiveData<LiveDataState<CombinedTrainingData>> =
        _fetchTrainingsListLiveData

    /**
     * LiveData for managing and observing the state of discovered reward lists.
     * This holds the current state of the reward data, such as loading, success with data,
     * or error states.
     */
    private val _fetchDiscoverRewardListLiveData = MutableLiveData<LiveDataState<List<SuggestedTrainingsTypes>>>(
        LiveDataState.Loading
    )

    /**
     * Exposes [_fetchDiscoverRewardListLiveData] as an immutable [LiveData] for observers.
     */
    val fetchDiscoverRewardListLiveData: LiveData<LiveDataState<List<SuggestedTrainingsTypes>>> =
        _fetchDiscoverRewardListLiveData

    /**
     * Company information for accountNumber, filled by checkRequest; createRequestTraining reads
     * its id.
     */
    internal val _requestData = MutableLiveData<LiveDataState<TrainingAccountInformation?>>()
    val requestData: LiveData<LiveDataState<TrainingAccountInformation?>> = _requestData
    /**
     * Must be set before checkRequest is called, which validates its length.
     */
    var accountNumber: String = ""

    internal val _submitRequest = MutableLiveData<LiveDataState<Any>>()
    val submitRequest: LiveData<LiveDataState<Any>> = _submitRequest

    private val _claimRewardResponse = MutableLiveData<LoadingState<ClaimRewardApiResponse>>()
    val claimRewardResponse: LiveData<LoadingState<ClaimRewardApiResponse>> =
        _claimRewardResponse

    /**
     * LiveData to hold and manage the state of the radar data.
     * It encapsulates the loading, success, or error states related to radar screens.
     */
    private val _radarContentLiveData = MutableLiveData<LiveDataState<RadarDataState>>()

    /**
     * Exposes an immutable [LiveData] stream for the UI to observe radar content states.
     */
    val radarContentLiveData: LiveData<LiveDataState<RadarDataState>> = _radarContentLiveData

    /**
     * Fetches the list of trainings by calling parallel suspend functions within
     * an asynchronous coroutine scope.
     */
    fun fetchListOfTrainings(isFromRewards: Boolean = false) {
        viewModelScope.launch {
            // All four requests start before any await, so they run concurrently. runCatching
            // inside each async turns a failure into a Result instead of cancelling the whole
            // launch. Both the suggested and eligible lists are requested whichever one
            // isFromRewards selects.
            val cornerStoneDeferred = async { runCatching { repository.getCornerStoneRedirectionLinks() } }
            val trainingDeffered = async { runCatching { repository.getTrainingsList() } }
            val suggestedDeferred = async { runCatching { repository.getSuggestedTrainingsList() } }
            val eligibleDeferred = async { runCatching { repository.getEligibleTrainingsList() } }

            // 1. Await Core Details (Corner Stone Links)
            val cornerStoneLinksResult = cornerStoneDeferred.await()
            val cornerStoneLinks = cornerStoneLinksResult.getOrNull()

            // 2. Await Main Screen Data (Training list)
            val trainindDataResult = trainingDeffered.await()
            val trainingList: List<Training>? = trainindDataResult.getOrNull()

            // 3. Await Suggested Data
            val suggestedListResult = if (!isFromRewards) {
                suggestedDeferred.await()
            } else {
                eligibleDeferred.await()
            }
            val combinedSuggestedList = suggestedListResult.getOrNull()

            // 4. Validate Core Success condition (Corner Stone status)
            if (cornerStoneLinksResult.isFailure || (isFromRewards && combinedSuggestedList.isNullOrEmpty())) {
                // Corner Stone is the primary dependency -> show error
                _fetchTrainingsListLiveData.value = LiveDataState.Error(
                    Throwable(
                        categorizeError(
                            cornerStoneLinksResult.exceptionOrNull() ?: suggestedListResult.exceptionOrNull()
                        )?.name ?: ErrorType.UNKNOWN_EXCEPTION.name
                    )
                )
                return@launch
            }
            // A failed training list does not block success: groupTrainings(null) yields zero
            // counts and null groups.
            _fetchTrainingsListLiveData.value = LiveDataState.Success(
                CombinedTrainingData(
                    training = groupTrainings(trainingList),
                    suggestedTraining = combinedSuggestedList,
                    cornerStoneData = cornerStoneLinks
                )
            )
        }
    }

    fun fetchListOfDiscoveryRewards() {
        // 👇 STEP 1: Cache Check
        val cachedList = APICache.get<List<SuggestedTrainingsTypes>>("DISCOVERY_REWARD_API_DATA")
        // A cache hit publishes synchronously and skips the network; an empty list is non-null, so
        // it is served from the cache too.
        if (cachedList != null) {
            _fetchDiscoverRewardListLiveData.value = LiveDataState.Success(cachedList)
            return
        }
        
        // 👇 STEP 2: Networking Call
        viewModelScope.launch {
            val discoveryRewardsDeferred = runCatching { repository.getDiscoveryRewardsList() }
            if(discoveryRewardsDeferred.isSuccess) {
                val rawData = discoveryRewardsDeferred.getOrNull()
                
                // 👇 STEP 3: Keep only SuggestedTrainingsTypes entries, from a list or from a "results" map
                val parsedList = when (rawData) {
                    is List<*> -> rawData.filterIsInstance<SuggestedTrainingsTypes>()
                    is Map<*, *> -> (rawData["results"] as? List<*>)?.filterIsInstance<SuggestedTrainingsTypes>() ?: emptyList()
                    else -> emptyList()
                }
                
                // 👇 STEP 4: Cache the parsed list
                APICache.store("DISCOVERY_REWARD_API_DATA", parsedList)
                
                // Publish the parsed list
                _fetchDiscoverRewardListLiveData.value = LiveDataState.Success(parsedList)
            } else {
                _fetchDiscoverRewardListLiveData.value = LiveDataState.Error(
                    Throwable(
                        categorizeError(discoveryRewardsDeferred.exceptionOrNull())?.name ?: "Unknown Error"
                    )
                )
            }
        }
    }

    /**
     * Categorizes an exception into a specific type of error.
     *
     * @param exception The Throwable to be categorized. It can be null.
     * @return An ErrorType enum value corresponding to the type of exception, or null if the
     *         exception does not fit any predefined category.
     */
    internal fun categorizeError(exception: Throwable?): ErrorType? {
        // Order matters: SocketTimeoutException and ConnectException are both IOExceptions, so
        // they must be tested before IOException or they would be reported as IO_EXCEPTION. A null
        // input, or a Throwable that is not an Exception (such as an Error), returns null.
        return when (exception) {
            is SocketTimeoutException -> ErrorType.SOCKET_TIMEOUT
            is ConnectException -> ErrorType.CONNECTION_EXCEPTION
            is IOException -> ErrorType.IO_EXCEPTION
            is HttpException -> ErrorType.HTTP_EXCEPTION
            is IllegalArgumentException -> ErrorType.ILLEGAL_ARGUMENT_EXCEPTION
            is Exception -> ErrorType.UNKNOWN_EXCEPTION
            else -> null
        }
    }

    /**
     * Groups a list of trainings by their status and calculates the count of trainings in specific statuses.
     *
     * @param trainings
     * The list of trainings to group by status. If null, only default counts are returned.
     * @return A ScreenData object containing:
     *    - The number of trainings in the "Registered" status.
     *    - The number of trainings in the "InProgress" status.
     *    - The number of trainings in the "Completed" status.
     *    - A list of GroupData objects, each representing a group of trainings by their status.
     */
    internal fun groupTrainings(trainings: List<Training>?): ScreenData {
        var registeredCount = 0
        var inProgressCount = 0
        var completedCount = 0

        // groupBy keeps groups in the order each raw status first appears. Example: statuses A, B,
        // A give a group of 2 for A, then a group of 1 for B.
        val groupedData = trainings?.groupBy { it.status }?.map { entry ->
            val status = Training.Status.from(entry.key)

            when (status) {
                // Each count is assigned the size of its group, not added to, so the last raw
                // status that maps to a given Status sets that count.
                Training.Status.Registered -> registeredCount = entry.value.size
                Training.Status.InProgress -> inProgressCount = entry.value.size
                Training.Status.Completed -> completedCount = entry.value.size
                else -> Unit
            }

            GroupData(
                groupType = status,
                trainings = ArrayList(entry.value)
            )
        }

        return ScreenData(registeredCount, inProgressCount, completedCount, groupedData)
    }

    fun checkRequest() {
        // An account number shorter than REQUEST_CODE_LENGTH (5) is rejected without a network
        // call.
        if (accountNumber.length < REQUEST_CODE_LENGTH) {
            _requestData.value = LiveDataState.Error(IOException(""))
            return
        }
        getCompanyInformation(accountNumber)
    }

    private fun getCompanyInformation(accountId: String) {
        viewModelScope.launch {
            // Loading is set inside the coroutine, on the main dispatcher of viewModelScope, just
            // before the request.
            _requestData.value = LiveDataState.Loading
            val result = runCatching {
                val information = userManager.getCompanyInformation(accountId)
                // Wrapping the single value in flowOf means collectLatest emits exactly once.
                flowOf(information).collectLatest {
                    _requestData.value = LiveDataState.Success(it)
                }
            }
            result.onFailure {
                _requestData.value = LiveDataState.Error(it)
            }
        }
    }

    fun createRequestTraining() {
        // The id comes only from a Success value of requestData; in any other state an empty id is
        // sent.
        val accountId = (requestData.value as? LiveDataState.Success)?.data?.id ?: ""
        _submitRequest.value = LiveDataState.Loading
        viewModelScope.launch {
            val result = runCatching {
                val response = repository.createTrainingRequestDLC(accountId)
                flowOf(response).collectLatest {
                    _submitRequest.value = LiveDataState.Success(it)
                }
            }
            result.onFailure {
                _submitRequest.value = LiveDataState.Error(it)
            }
        }
    }

    fun fetchTrainingsResponse(
        activity: String,
        activityType: String,
        entryType: String
    ) {
        viewModelScope.launch {
            // postValue delivers on the main thread later, so several quick posts may collapse and
            // observers may see only the last one.
            _claimRewardResponse.postValue(LoadingState.Loading)
            val claimRewardRequest = ClaimRewardRequest(
                activity = activity,
                activityType = activityType,
                entryType = entryType
            )
            // The reward call yields either the response or the Throwable that stopped it
            val claimRewardResult = RewardsUtil.claimRewards(claimRewardRequest)
            // claimRewards returns either a Throwable or the response, so anything that is not a
            // Throwable is cast to ClaimRewardApiResponse.
            if (claimRewardResult !is Throwable) {
                _claimRewardResponse.postValue(
                    LoadingState.Success(
                        claimRewardResult as ClaimRewardApiResponse
                    )
                )
            } else {
                _claimRewardResponse.postValue(LoadingState.Error(claimRewardResult))
            }
        }
    }

    /**
     * Fetches radar content for specific categories or all available categories.
     * Cancels any ongoing fetch operation before starting a new one.
     *
     * @param targetTab The specific category key to fetch (optional).If null, all categories will be fetched.
     */
    fun fetchAllRadarContent(targetTab: String? = null) {
        // Stored before the launch so it reflects the most recent request even if that fetch fails
        // or is cancelled.
        lastTargetTab = targetTab
        // Cancelling the earlier job keeps a slower, older fetch from emitting after this one and
        // overwriting the newer tab selection.
        fetchingJob?.cancel()
        fetchingJob = viewModelScope.launch {
            // STEP 1: Retrieve the current global state safely.
            // We only keep the data if the previous loaded state was 'Success'.
            // If there was an error before, we gracefully fallback to null, starting with a fresh map below.
            val currentData = (radarContentLiveData.value as? LiveDataState.Success)?.data

            // Emit the loading state so UI can show a progress bar while syncing tabs.
            _radarContentLiveData.value = LiveDataState.Loading
            try {
                // STEP 2: Protect existing loaded tabs.
                // If data exists, copy the current map of lists.

                // If data is null, initialize a completely empty map to hold incoming items.
                val updatedMap = currentData?.contentMap?.toMutableMap() ?: mutableMapOf()

                // STEP 3: Targeted vs Global Fetching Logic.
                // If a user clicked on a specific tab -> Fetch ONLY that tab.
                // If null -> Fetch ALL tabs.
                val tabsToFetch = if (targetTab != null) {
                    // Filter only the entry matching the target tab key.
                    RadarCategory.entries.filter { it.mapKey == targetTab }
                } else {
                    // Fetch everything from the API.
                    RadarCategory.entries
                }

                // STEP 4: Iterate thru active entries and run network executions 1-by-1.
                tabsToFetch.forEach { category ->
                    // Call repository functional method.
                    val activities = repository.getOnYourRadar(category.apiKey)

                    // STEP 5: Precision Injection.
                    // Save parsed activities under its proper category key.
                    // Note: If the user re-clicks an already loaded tab, `put()` overrides it with fresh data seamlessly.
                    updatedMap[category.mapKey] = activities
                }

                // STEP 6: Batch Emission.
                // Build the updated global class wrapper and fire it to the active observer.
                _radarContentLiveData.value =
                    LiveDataState.Success(
                        RadarDataState(
                            contentMap = updatedMap,
                            targetTabKey = targetTab,
                            isFilterActive = false
                        )
                    )

            } catch (exception: Exception) {
                if (exception is CancellationException) throw exception
                // STEP 7: Fallback handling.
                // If network drops or JSON parsing crashes, push error state.
                _radarContentLiveData.value = LiveDataState.Error(exception)
            }
        }
    }

    fun refreshUserIdentity(callback: (LiveDataState<Boolean>) -> Unit) {
        callback.invoke(LiveDataState.Loading)
        viewModelScope.launch {
            runCatching {
                userManager.refreshIdentity()
                attemptFailedRefreshIdentity = 0
                callback.invoke(LiveDataState.Success(true))
            }.onFailure {
                // The counter belongs to the view model and is reset on success or after the last
                // failure: each call may make at most three attempts (failures 1 and 2 retry,
                // failure 3 stops and reports Error), and each retry sends Loading to the callback again.
                attemptFailedRefreshIdentity++
                if (attemptFailedRefreshIdentity <= 2) {
                    refreshUserIdentity(callback)
                } else {
                    attemptFailedRefreshIdentity = 0
                    callback.invoke(LiveDataState.Error(it))
                }
            }
        }
    }

    /**
     * userManager is supplied at creation time; repository comes from the injection graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(userManager: UserManager): TrainingsViewModel
    }

    companion object {
        /**
         * Minimum accepted length of accountNumber in checkRequest.
         */
        private const val REQUEST_CODE_LENGTH = 5
    }

}
