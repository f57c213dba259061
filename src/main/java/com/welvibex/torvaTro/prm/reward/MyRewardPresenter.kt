/*
 * Drives the rewards screen of an MVP view. It forwards button taps to view navigation calls and
 * refreshes the points balance. On loadProfile it builds six cold flows and combines them into one
 * CombinedResult, which is rendered as the earn group and a claim result. Most data flows read a
 * value cached in PreferenceHelpers, emit it, then fetch from the repository, save the fresh value
 * and emit again, so the view can be rendered once from cache and again from the network.
 * attachView must run before updatePoint or loadProfile, because it creates the scope they launch
 * in; detachView cancels that scope's job and clears the view.
 */
package com.welvibex.torvaTro.prm.reward

import android.os.Bundle
import com.google.gson.Gson
import com.telbelia.MainRepository
import com.telbelia.PrmRepository
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.model.ClaimErrorCode
import com.welvibex.torvaTro.base.model.ClaimRewardRequest
import com.welvibex.torvaTro.base.model.ClaimRewardResponse
import com.welvibex.torvaTro.base.model.CombinedResult
import com.welvibex.torvaTro.base.model.RewardEntryType
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.base.model.RewardsEnabledFeature
import com.welvibex.torvaTro.base.model.RewardsFeatureResponse
import com.welvibex.torvaTro.base.model.RewardsTraining
import com.welvibex.torvaTro.extensions.getQRCodeData
import com.welvibex.torvaTro.extensions.isEventQrCode
import com.welvibex.torvaTro.extensions.isEventQrCodeValid
import com.welvibex.torvaTro.extensions.splitQuery
import com.welvibex.torvaTro.extensions.isValidEventDate
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.torvaTro.utils.PreferenceHelpers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * Gets its repositories and user state by injection; prmRepository is used directly for claims,
 * while the other requests go through mainRepository.prmRepository.
 */
class MyRewardPresenter @Inject constructor(
    private val userManager: UserManager,
    private val mainRepository: MainRepository,
    val prmRepository: PrmRepository
) : MyRewardMVPPresenter {

    /**
     * Created anew on each attachView; using it, or calling detachView, before the first attach
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var presenterScope: CoroutineScope
    private lateinit var job: Job

    /**
     * Nullable, so results that arrive after detachView go through the safe calls into nothing.
     */
    var view: MyRewardMVPView? = null

    /**
     * A new SupervisorJob per attach lets the presenter be attached again after a detach cancelled
     * the previous job, and a failing child does not cancel its siblings; with Dispatchers.Main
     * the view calls run on the main thread.
     */
    override fun attachView(mvpView: MyRewardMVPView) {
        view = mvpView
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        this.view = null
    }

    override fun onUploadClicked() {
        view?.showUpload()
    }

    override fun onDiscoverRewardsClicked(arguments: Bundle?) {
        view?.showDiscoverRewards(arguments)
    }

    override fun onRewardActivitiesClicked() {
        view?.showRewardActivities()
    }
    override fun onCompleteSurveyClicked() {
        view?.showCompleteSurvey()
    }

    /**
     * Shows progress, fetches the profile and caches it as JSON; if the fetch fails, it hides
     * progress and falls back to the cached profile's points, showing nothing when there is no
     * cache.
     */
    override fun updatePoint() {
        view?.showPointUpdateProgress(true)
        presenterScope.launch {
            try {
                // getProfile runs once here, before flowOf wraps its result, so the collect below
                // sees exactly one value and a failed request lands in the catch.
                val flow = flowOf(mainRepository.prmRepository.getProfile())
                flow.collect { response ->
                    val data = gson.toJson(response)
                    PreferenceHelpers.saveRewardDataInPreference(data,"KEY_REWARDS_PROFLE" )
                    view?.showPointUpdateProgress(false)
                    view?.showRewardPoints(response.rewardPoints)
                }
            } catch (e: Throwable) {
                view?.showPointUpdateProgress(false)
                // An empty string means nothing was cached, and only then are the points left
                // unshown.
                val rewardData = PreferenceHelpers.getRewardDataFromPreference("KEY_REWARDS_PROFLE")
                if (rewardData.isNotEmpty()){
                    val rewardProfile = gson.fromJson(rewardData, RewardProfile::class.java)
                    view?.showRewardPoints(rewardProfile.rewardPoints)
                }
            }
        }
    }

    override fun onEligibleProductsClicked() {
        view?.showEligibleProducts()

    }

    override fun onGiftShopClicked(rewardProfile: RewardProfile?) {
        view?.startGiftShopHomeFragment(rewardProfile)
    }
    override fun onOnBoardingJourneyClicked() {
        view?.showOnBoardingJourney()
    }
    override fun onTrainingClicked() {
        view?.showTraining()
    }

    override fun onCustomTabFinished() {
        view?.showAppBarProgress(false)
    }

    /**
     * Set to true by a successful invoice-form or auto-earn request and never reset here, so later
     * loads on the same presenter start from the last result.
     */
    private var uploadInvoiceEnabled: Boolean = false
    private var autoEarnEnabled: Boolean = false

    /**
     * Hides content and shows progress, then collects the combined flows; rewardProfile only
     * decides how errors are shown, and isFazpuanUser picks how scannedResult is claimed.
     */
    override fun loadProfile(
        rewardProfile: RewardProfile?,
        scannedResult: String?,
        isFazpuanUser: Boolean
    ) {
        view?.showProgress(true)
        view?.showContent(false)
        presenterScope.launch {
            try {
                // Building these flows runs nothing yet; their requests start only when the
                // combined flow is collected in handleRewardFeatureState.
                val profileFlow = getProfileFlow()
                val autoEarnEnabledFlow = getAutoEarnEnabledFlow()
                val uploadInvoiceStateFlow = getInvoiceEnabledFlow()
                val eligibleProductReflowPair = getGetEligibleProductsFlow()

                val applyRewardResponse = getApplyRewardResponse(isFazpuanUser, scannedResult)
                val trainingFlow = getTrainingFlow()

                val combined = getCombinedFlow(
                    profileFlow,
                    uploadInvoiceStateFlow,
                    autoEarnEnabledFlow,
                    eligibleProductReflowPair,
                    applyRewardResponse,
                    trainingFlow
                )
                handleRewardFeatureState(combined, rewardProfile, isFazpuanUser)

            } catch (e: Throwable) {
                // Follows the same rule as the catch in handleRewardFeatureState: errors reach the
                // view only when there is no profile with the reward feature available.
                if (rewardProfile == null || !rewardProfile.isRewardFeatureAvailable) {
                    view?.showProgress(false)
                    view?.showContent(false)
                    view?.showError(e)
                } else {
                    view?.showProgress(false)
                    view?.showContent(true)
                }
            }
        }
    }

    /**
     * Suspends until the combined flow completes, which happens once every source flow has
     * finished; each emission re-renders the earn group and the claim result.
     */
    private suspend fun handleRewardFeatureState(
        combined: Flow<CombinedResult>,
        rewardProfile: RewardProfile?,
        isFazpuanUser: Boolean
    ) {
        // Errors are shown only when the caller passed no profile with the reward feature
        // available. Otherwise they are dropped, progress is hidden and the content is shown.
        combined.catch { throwable ->
            if (rewardProfile == null || !rewardProfile.isRewardFeatureAvailable) {
                view?.showProgress(false)
                view?.showContent(false)
                view?.showError(throwable)
            } else {
                view?.showProgress(false)
                view?.showContent(true)
            }
        }.collect { combinedResult ->

            val isInvoiceAvailable = combinedResult.isInvoiceAvailable
            val isAutoEarnAvailable = combinedResult.isAutoEarnAvailable
            val isEligibleProductAvailable = combinedResult.isEligibleProductAvailable
            val claimRewardResponse = combinedResult.claimRewardResponse
            val rewardsTrainings = combinedResult.trainingResponse

            view?.showProgress(false)
            view?.showContent(true)
            // A missing features object or flag counts as disabled, hence the comparisons with
            // true.
            val showSurveys = userManager.features?.reward?.enabledSurveys == true
            val showScanQrCode = userManager.features?.reward?.enabledScanQrCode == true
            val showOnboarding = userManager.features?.reward?.enabledOnboardingActivities
            val showTraining = rewardsTrainings != null
            view?.showEarnGroup(
                isInvoiceAvailable,
                isAutoEarnAvailable,
                isEligibleProductAvailable,
                isFazpuanUser, showSurveys, showScanQrCode, showOnboarding == true, showTraining
            )
            // Passes null here, while updatePoint passes the profile's rewardPoints.
            view?.showRewardPoints(null)
            view?.showClaimRewardResult(claimRewardResponse)
        }
    }

    /**
     * combine emits only after each source has emitted at least once, then again on every later
     * value from any source. For example, a cached true followed by a fetched false from the
     * eligible-products flow yields two CombinedResults. The six flows are merged in two groups of
     * three, and then the two groups are merged.
     */
    private fun getCombinedFlow(
        profileFlow: Flow<RewardProfile?>,
        uploadInvoiceStateFlow: Flow<Boolean>,
        autoEarnStateFlow: Flow<Boolean>,
        eligibleProductsStateFlow: Flow<Boolean>,
        applyRewardResponse: Flow<ClaimRewardResponse>,
        trainingFlow: Flow<List<RewardsTraining>?>
    ): Flow<CombinedResult> {

        val features: Flow<RewardsEnabledFeature> =
            combine(
                uploadInvoiceStateFlow,
                autoEarnStateFlow,
                eligibleProductsStateFlow
            ) { isInvoiceAvailable, isAutoEarnAvailable, isEligibleProductAvailable ->
                RewardsEnabledFeature(
                    isInvoiceAvailable,
                    isAutoEarnAvailable,
                    isEligibleProductAvailable
                )
            }
        val featuresResponse: Flow<RewardsFeatureResponse> =
            combine(
                profileFlow,
                applyRewardResponse,
                trainingFlow
            ) { rewardProfile, claimRewardResponse, responseTraining ->
                RewardsFeatureResponse(
                    rewardProfile,
                    claimRewardResponse,
                    responseTraining
                )
            }
        // The arguments are positional, so reordering them changes which flag ends up in which
        // CombinedResult field.
        return combine(features, featuresResponse)
        { isEnabledFeature, rewardsFeatureResponse ->
            CombinedResult(
                rewardsFeatureResponse.rewardProfile,
                isEnabledFeature.isAutoEarnAvailable,
                isEnabledFeature.isInvoiceAvailable,
                isEnabledFeature.isEligibleProductAvailable,
                rewardsFeatureResponse.claimRewardResponse,
                rewardsFeatureResponse.trainingResponse,
            )
        }
    }

    /**
     * Fazpuan users claim a raw product-label code; other users go through event QR validation.
     */
    private fun getApplyRewardResponse(
        isFazpuanUser: Boolean,
        scannedResult: String?
    ): Flow<ClaimRewardResponse> {
        val applyRewardResponse = if (isFazpuanUser) {
            // A scanned value starting with "exampleapp" is treated as a link whose "code" query
            // parameter holds the code; if that parameter is absent, the null leads to an empty
            // response without a request.
            if (scannedResult != null && scannedResult.startsWith("exampleapp")) {
                val splitFazpuanRewardLink = scannedResult.splitQuery()
                val fazpuanScannedResult = splitFazpuanRewardLink["code"]

                validateFazpuanRewardCode(fazpuanScannedResult)
            } else {
                validateFazpuanRewardCode(scannedResult)
            }
        } else {
            validateRewardCode(scannedResult)
        }
        return applyRewardResponse
    }

    /**
     * Shared by updatePoint and the profile and training flows to write and read the cached JSON.
     */
    val gson: Gson = Gson()
    /**
     * Emits exactly one value: null when a cached profile exists or the request fails, otherwise
     * the fetched profile after it has been cached.
     */
    fun getProfileFlow(): Flow<RewardProfile?> = flow {
        val profileData = PreferenceHelpers.getRewardDataFromPreference("KEY_REWARDS_PROFLE")
        if (profileData.isNotEmpty()){
            // a cached profile exists: emit null and end the flow
            emit(null)
            return@flow
        }
        // A failed request becomes a null emission here, so it never reaches the combined catch.
        val rewardProfile: RewardProfile? = try {
            mainRepository.prmRepository.getProfile()
        } catch (e: Throwable) {
            null
        }
        if (rewardProfile!=null){
            val data = gson.toJson(rewardProfile)
            PreferenceHelpers.saveRewardDataInPreference(data,"KEY_REWARDS_PROFLE")
        }
        emit(rewardProfile)
    }

    /**
     * Asks for a single product, limit 1 and skip 0, only to learn whether any exist, and emits
     * the cached answer first when there is one.
     */
    fun getGetEligibleProductsFlow(): Flow<Boolean> = flow {

        val rewardData = PreferenceHelpers.getRewardDataFromPreference("KEY_REWARDS_ELLIGIBLE_PRODUCT")
        if (rewardData.isNotEmpty()){
            // Cached values are written with Boolean.toString, so toBooleanStrict parses them
            // back; any other stored text would throw.
            val isEligibleProductAvailable: Boolean = rewardData.toBooleanStrict()
            emit(isEligibleProductAvailable)
        }
        var isEligibleProductAvailable = false
        try {
            val eligibleProductsResponse =
                mainRepository.prmRepository.getEligibleProducts(limit = 1, skip = 0)
            isEligibleProductAvailable = eligibleProductsResponse.isNotEmpty()
        } catch (e: Throwable) {
            // With a cache, the flow ends after the cached emission; without one, it falls through
            // and saves and emits false.
            if (rewardData.isNotEmpty()) return@flow
        }
        PreferenceHelpers.saveRewardDataInPreference(isEligibleProductAvailable.toString(),"KEY_REWARDS_ELLIGIBLE_PRODUCT")
        emit(isEligibleProductAvailable)
    }

    /**
     * Emits the cached flag first, then fetches only when the area-of-focus auto-earn feature is
     * enabled and the user is the primary user. Example: a cache of "true" and a failing request
     * give a single true, while no cache and a failing request save and emit the field's current
     * value, false on a first load.
     */
    fun getAutoEarnEnabledFlow(): Flow<Boolean> = flow {
        val autoEarnData = PreferenceHelpers.getRewardDataFromPreference("KEY_REWARDS_UPLOAD_INVOICE")
        if (autoEarnData.isNotEmpty()){
            emit(autoEarnData.toBooleanStrict())
        }
        val enabledAutoEarn: Boolean = userManager.areaOfFocus?.features?.autoEarn?.enabled  ?: false
        if (enabledAutoEarn && userManager.prmStatus?.isPrimaryUser  == true) {
            try {
                val response = mainRepository.prmRepository.getRewardAutoEarn()
                autoEarnEnabled = true
            } catch (e: Throwable) {
                if (autoEarnData.isNotEmpty()) return@flow
            }
            // The result is also published to ActivityDashboardViewModel's shared field.
            ActivityDashboardViewModel.autoEarnEnabled = autoEarnEnabled
            PreferenceHelpers.saveRewardDataInPreference(autoEarnEnabled.toString(),"KEY_REWARDS_UPLOAD_INVOICE")
            emit(autoEarnEnabled)
            return@flow
        }
        // When the feature is off or the user is not primary, nothing is saved and the field's
        // current value is emitted.
        ActivityDashboardViewModel.autoEarnEnabled = autoEarnEnabled
        emit(autoEarnEnabled)
    }

    /**
     * Emits the cached flag first; when the auto-earn feature is enabled, no request is made and
     * the current uploadInvoiceEnabled is emitted without being saved.
     */
    fun getInvoiceEnabledFlow(): Flow<Boolean> = flow {

        val invoiceData = PreferenceHelpers.getRewardDataFromPreference("KEY_REWARDS_AUTO_EARN")
        if (invoiceData.isNotEmpty()){
            emit(invoiceData.toBooleanStrict())
        }
        val userFeatures = userManager.areaOfFocus?.features
        val autoEarnessEnabled =
            userFeatures?.autoEarn?.enabled  ?: false
        if (autoEarnessEnabled) {
            emit(uploadInvoiceEnabled)
            return@flow
        }
        // A missing uploadInvoice setting counts as enabled. It is also off when autoEarnEnabled
        // is true, which the auto-earn flow sets while running alongside this one in the same
        // combine, so the value read is whatever the field holds at this moment.
        val enabledUploadInvoice = (userManager.areaOfFocus?.features?.uploadInvoice?.enabled ?: true) && !autoEarnEnabled
        if (enabledUploadInvoice) {
            try {

                val response = mainRepository.prmRepository.getInvoiceForm()
                uploadInvoiceEnabled = true
            } catch (e: Throwable) {
                // As in the other flows, a cached value makes the flow end quietly on failure;
                // otherwise the current field is saved and emitted.
                if (invoiceData.isNotEmpty()) return@flow
            }
            ActivityDashboardViewModel.invoiceEnabled = uploadInvoiceEnabled
            PreferenceHelpers.saveRewardDataInPreference(uploadInvoiceEnabled.toString(),"KEY_REWARDS_AUTO_EARN")
            emit(uploadInvoiceEnabled)
            return@flow
        }
        ActivityDashboardViewModel.invoiceEnabled = uploadInvoiceEnabled
        emit(uploadInvoiceEnabled)
    }

    /**
     * Emits the cached list first, or null when the cached JSON cannot be parsed, then the fetched
     * list; a null list makes showTraining false in handleRewardFeatureState.
     */
    fun getTrainingFlow(): Flow<List<RewardsTraining>?> = flow {
        val trainingData = PreferenceHelpers.getRewardDataFromPreference("KEY_REWARDS_TRAINING")
        if (trainingData.isNotEmpty()){
            var trainingsList: List<RewardsTraining>? = null
            try {

                 val trainingArray =gson.fromJson(trainingData, Array<RewardsTraining>::class.java)
                trainingsList = trainingArray?.toList()
            } catch (e: Exception) {
            }

            emit(trainingsList)
        }
        var rewardTraining: List<RewardsTraining>? = null
        try {
            rewardTraining = mainRepository.prmRepository.getRewardTraining()


        } catch (e: Throwable) {
            if (trainingData.isNotEmpty()) return@flow
        }
        // Only a non-null list is cached; without a cache, a failed request emits null.
        if (rewardTraining!=null){
            val data = gson.toJson(rewardTraining)
            PreferenceHelpers.saveRewardDataInPreference(data,"KEY_REWARDS_TRAINING")
        }
        emit(rewardTraining)
    }

    /**
     * Emits one ClaimRewardResponse: all fields null when nothing was scanned, INVALID_CODE when
     * the code is not a valid event QR code or carries no activity data, EXPIRED_CODE when
     * isValidEventDate rejects its validFrom and validTill, and otherwise the repository's claim
     * result.
     */
    private fun validateRewardCode(scannedResult: String?): Flow<ClaimRewardResponse> = flow {
        var claimRewardResponse = ClaimRewardResponse(message = null, rewardPoints = null, errorCode = null, errorMessage = null)

        // Check if QR code is valid or not and also event ended and not started
        scannedResult ?: run {
            emit(claimRewardResponse)
            return@flow
        }
        if (scannedResult.isEventQrCode() && scannedResult.isEventQrCodeValid()) {
            val qrCodeObject = scannedResult.getQRCodeData()
            val isValidEvent = isValidEventDate(qrCodeObject.validFrom, qrCodeObject.validTill)
            when {
                isValidEvent -> {
                    // get QR code value and claim the reward
                    val activityData = qrCodeObject.activityData ?: run {
                        // no value for eventQQRCode
                        claimRewardResponse.errorCode = ClaimErrorCode.INVALID_CODE.value
                        emit(claimRewardResponse)
                        return@flow
                    }
                    val claimRequest = ClaimRewardRequest(
                        activityData, qrCodeObject.activityType, RewardEntryType.SCAN.value
                    )
                    // A failure of this request is not caught here, so it ends the combined flow
                    // and goes to the catch in handleRewardFeatureState.
                    claimRewardResponse = prmRepository.claimRewardsWithCode(claimRequest)
                    emit(claimRewardResponse)
                    return@flow
                }
                else -> {
                    claimRewardResponse.errorCode = ClaimErrorCode.EXPIRED_CODE.value
                    emit(claimRewardResponse)
                    return@flow
                }
            }
        } else {
            claimRewardResponse.errorCode = ClaimErrorCode.INVALID_CODE.value
            emit(claimRewardResponse)
            return@flow
        }
    }

    /**
     * Sends any non-null code straight to the claim request with the "ProductLabel" activity type
     * and the scan entry type, skipping the event checks; a null code gives the all-null response.
     */
    private fun validateFazpuanRewardCode(scannedResult: String?): Flow<ClaimRewardResponse> =
        flow {
            var claimRewardResponse = ClaimRewardResponse(message = null, rewardPoints = null, errorCode = null, errorMessage = null)

            scannedResult ?: run {
                emit(claimRewardResponse)
                return@flow
            }
            val claimRequest =
                ClaimRewardRequest(scannedResult, "ProductLabel", RewardEntryType.SCAN.value)
            claimRewardResponse = prmRepository.claimRewardsWithCode(claimRequest)

            emit(claimRewardResponse)
            return@flow
        }

}
