/*
 * Turns a typed or scanned reward code into a claim request, sends it through the repository and
 * publishes the outcome to observers. applyRewardCode handles typed codes, while
 * validateScannedQRCode sorts scanned text into event codes, app-link product codes or invalid
 * input. Each claim path stores the code in eventId, sets progressVisibility true before the
 * repository call and false afterwards, and posts Success or Error to claimRewardResponse. Guest
 * scans never reach the repository; their result goes straight to qrValidationResultCatalog.
 */
package com.welvibex.torvaTro.prm.reward.rewardCode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbelia.PrmRepository
import com.telbelia.PrmRepositoryImpl
import com.welvibex.torvaTro.base.model.ClaimErrorCode
import com.welvibex.torvaTro.base.model.ClaimRewardApiResponse
import com.welvibex.torvaTro.base.model.ClaimRewardRequest
import com.welvibex.torvaTro.base.model.ClaimRewardResponse
import com.welvibex.torvaTro.base.model.RewardEntryType
import com.welvibex.torvaTro.extensions.getQRCodeData
import com.welvibex.torvaTro.extensions.isEventQrCode
import com.welvibex.torvaTro.extensions.isEventQrCodeValid
import com.welvibex.torvaTro.extensions.splitQuery
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.utils.LoadingState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Callers may pass any PrmRepository; without one, a PrmRepositoryImpl backed by AmplifySDKImpl is
 * built.
 */
class ClaimRewardViewModel(
    private val prmRepository: PrmRepository = PrmRepositoryImpl(
        AmplifySDKImpl()
    )
) : ViewModel() {
    /**
     * Holds the code of the latest claim attempt, set before the request goes out, so it stays set
     * even when that claim fails; it is empty until the first attempt.
     */
    var eventId: String = ""
    private val _claimRewardResponse = MutableLiveData<LoadingState<ClaimRewardApiResponse>>()
    val claimRewardResponse: LiveData<LoadingState<ClaimRewardApiResponse>> =
        _claimRewardResponse

    /**
     * True only while a repository claim is running; both the success and the thrown-error
     * branches reset it to false.
     */
    val _progressVisibility = MutableLiveData<Boolean>()
    val progressVisibility: LiveData<Boolean> = _progressVisibility

    /**
     * Receives guest-user scan results only, and is set on the calling thread rather than inside a
     * coroutine.
     */
    private val _qrValidationResultCatalog = MutableLiveData<ClaimRewardApiResponse>()
    val qrValidationResultCatalog: LiveData<ClaimRewardApiResponse> = _qrValidationResultCatalog

    fun applyRewardCode(rewardCode: String, isFazpuanUser: Boolean) {
        eventId = rewardCode
        viewModelScope.launch {
            try {
                _progressVisibility.value = true
                // Fazpuan users send the activity type "ProductLabel" and other users send null;
                // both are tagged as typed (INPUT) entries.
                val claimRequest = if (isFazpuanUser) ClaimRewardRequest(
                    rewardCode,
                    "ProductLabel",
                    RewardEntryType.INPUT.value
                ) else ClaimRewardRequest(
                    rewardCode,
                    null,
                    RewardEntryType.INPUT.value
                )
                // claimRewardsWithCode runs before flowOf wraps its single result, so
                // collectLatest fires exactly once; if the call throws, control jumps to the catch
                // block instead.
                flowOf(
                    prmRepository.claimRewardsWithCode(claimRequest)
                ).collectLatest { response ->
                    _progressVisibility.value = false
                    // The wrapper's error is null here; any server-side failure has to be read
                    // from the response object itself.
                    _claimRewardResponse.value =
                        LoadingState.Success(ClaimRewardApiResponse(error = null, claimRewardResponse = response))
                }
            } catch (ex: Throwable) {
                _progressVisibility.value = false
                _claimRewardResponse.value = LoadingState.Error(ex)
            }
        }
    }

    fun validateScannedQRCode(
        scannedResult: String,
        isGuestUser: Boolean = false,
        isFazpuanUser: Boolean = false,
        isEventUser: Boolean = false
    ) {
        // A blank response used to carry locally decided error codes; only errorCode is ever
        // filled in.
        val response = ClaimRewardResponse(message = null, rewardPoints = null, errorCode = null, errorMessage = null)
        // For guests, a valid event code yields GUEST_USER and anything else yields INVALID_CODE,
        // with no network call either way.
        if (isGuestUser) {
            if (scannedResult.isEventQrCode() && scannedResult.isEventQrCodeValid()) {
                response.apply { errorCode = ClaimErrorCode.GUEST_USER.value }
                _qrValidationResultCatalog.value =
                    ClaimRewardApiResponse(error = null, claimRewardResponse = response)
            } else {
                response.apply { errorCode = ClaimErrorCode.INVALID_CODE.value }
                _qrValidationResultCatalog.value =
                    ClaimRewardApiResponse(error = null, claimRewardResponse = response)
            }
        } else {
            viewModelScope.launch {
                try {
                    // All three conditions are needed, so a valid event code scanned by a
                    // non-event user falls through to the app-link check and then to INVALID_CODE.
                    if (scannedResult.isEventQrCode() && scannedResult.isEventQrCodeValid() && isEventUser) {
                        val qrCodeData = scannedResult.getQRCodeData()
                        // If the QR data has no activityData, the run branch below reports
                        // INVALID_CODE and the progress indicator is never shown.
                        qrCodeData.activityData?.let {
                            eventId = it
                            _progressVisibility.value = true
                            val claimRequest = ClaimRewardRequest(
                                it,
                                qrCodeData.activityType,
                                RewardEntryType.SCAN.value
                            )
                            flowOf(
                                prmRepository.claimRewardsWithCode(claimRequest)
                            ).collectLatest { response ->
                                _progressVisibility.value = false
                                _claimRewardResponse.value =
                                    LoadingState.Success(
                                        ClaimRewardApiResponse(
                                            error = null,
                                            claimRewardResponse = response
                                        )
                                    )
                            }
                        } ?: run {
                            // Invalid codes are posted as Success with errorCode set, not as
                            // Error, so observers must check errorCode to tell them apart from a
                            // real claim.
                            response.apply {
                                errorCode = ClaimErrorCode.INVALID_CODE.value
                            }
                            _claimRewardResponse.value =
                                LoadingState.Success(
                                    ClaimRewardApiResponse(
                                        error = null,
                                        claimRewardResponse = response
                                    )
                                )
                        }
                    } else if (scannedResult.startsWith("torvatro://") && isFazpuanUser) {
                        // If the link has no "code" parameter, code is null: eventId becomes ""
                        // but the request is still sent with a null code.
                        val map = scannedResult.splitQuery()
                        val code = map["code"]
                        eventId = code ?: ""
                        _progressVisibility.value = true
                        val claimRequest =
                            ClaimRewardRequest(
                                code,
                                "ProductLabel",
                                RewardEntryType.SCAN.value
                            )
                        flowOf(
                            prmRepository.claimRewardsWithCode(claimRequest)
                        ).collectLatest { response ->
                            _progressVisibility.value = false
                            _claimRewardResponse.value =
                                LoadingState.Success(ClaimRewardApiResponse(error = null, claimRewardResponse = response))
                        }
                    } else {
                        // Reached for any other scanned text, including app links scanned by
                        // non-Fazpuan users.
                        response.apply {
                            errorCode = ClaimErrorCode.INVALID_CODE.value
                        }
                        _claimRewardResponse.value =
                            LoadingState.Success(ClaimRewardApiResponse(error = null, claimRewardResponse = response))
                    }
                } catch (ex: Throwable) {
                    // Also catches exceptions from getQRCodeData and splitQuery, not only from the
                    // repository call.
                    _progressVisibility.value = false
                    _claimRewardResponse.value = LoadingState.Error(ex)
                }
            }
        }
    }
}
