/*
 * Keeps a per-user consent record on the device and reconciles it with a remote preference center,
 * using whichever configuration is currently active. The constructor checks the configuration map
 * and picks the active entry through the activeConfigName setter, which every screen, fetch and
 * receipt call then reads. checkConsent fetches the user's saved preferences and the preference
 * center definitions in parallel. If a fetch fails it falls back to the stored record; otherwise
 * it merges, saves and, when the merge asks for it, sends a receipt. Consent screens and
 * updateConsent send the chosen purposes through prepareConsentDataForReceipt, then local storage
 * and sharing, and then the receipt call.
 */
package com.se.module.seconsent.services.onetrust

import android.app.Activity
import android.content.Context
import android.os.Handler
import com.se.module.seconsent.DataStorage
import com.se.module.seconsent.SEConsentModule
import com.se.module.seconsent.activities.LoginConsentManagerActivity
import com.se.module.seconsent.activities.SettingsConsentManagerActivity
import com.se.module.seconsent.exceptions.SEInvalidConfigurationNameException
import com.se.module.seconsent.exceptions.SEMissingConsentDataException
import com.se.module.seconsent.helpers.AuthHelper
import com.se.module.seconsent.helpers.ConsentHelper
import com.se.module.seconsent.helpers.ConsentReceiptHelper
import com.se.module.seconsent.helpers.ConsentTokenHelper
import com.se.module.seconsent.helpers.PreferencesHelper
import com.se.module.seconsent.helpers.PurposeHelper
import com.se.module.seconsent.helpers.SEConsentLog
import com.se.module.seconsent.helpers.UserIdManagementHelper
import com.se.module.seconsent.models.ConsentConfig
import com.se.module.seconsent.models.ConsentData
import com.se.module.seconsent.models.ConsentStatus
import com.se.module.seconsent.models.CorePurpose
import com.se.module.seconsent.models.Purpose
import com.se.module.seconsent.models.response.PreferenceCenter
import com.se.module.seconsent.models.response.PreferenceCenterPurposesByIdentifier
import com.se.module.seconsent.services.SEConsentService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class SEOneTrustConsentService(
    configs: Map<String, ConsentConfig>,
    activeConfigName: String
) : SEConsentService {
    companion object {
        const val DEFAULT_PURPOSE_ACTIVE_STATE: Boolean = false
    }

    /**
     * Every coroutine this class launches runs on the IO dispatcher, so any callback called
     * straight from one runs off the main thread unless it is posted through a Handler.
     */
    private val serviceScopeIO = CoroutineScope(Job() + Dispatchers.IO)
    private val consentConfigurations: Map<String, ConsentConfig>

    /**
     * Set only by the activeConfigName setter, which init runs, so it is assigned before any other
     * member can read it.
     */
    internal lateinit var activeConsentConfig: ConsentConfig

    override var activeConfigName: String = ""
        set(value) {
            // An unknown name throws before the field is written, so both the name and the active
            // config keep their previous values.
            activeConsentConfig = consentConfigurations[value]
                ?: throw SEInvalidConfigurationNameException("Invalid configuration name: $value does not exist in the configurations")
            field = value
        }

    // Override additional data to be sent on the Consent Receipts
    private var additionalData: Map<DataElements, String> = emptyMap()

    init {
        // Validate the consent configs
        if (configs.isEmpty()) {
            // An empty map is rejected before any lookup so the error names the empty parameter
            // rather than a missing key.
            throw SEInvalidConfigurationNameException("Invalid One trust configurations, parameter configs is empty")
        }

        // Must be assigned before the next line, because the activeConfigName setter looks the
        // name up in this map.
        consentConfigurations = configs
        this.activeConfigName = activeConfigName
    }

    fun getAdditionalData(): Map<DataElements, String> {
        return additionalData
    }

    override fun setAdditionalData(additionalData: Map<DataElements, String>) {
        this.additionalData = additionalData
    }

    /**
     * A record saved for a different user counts as absent. For example, a stored user "A" with
     * current user "B" gives false.
     */
    override fun isConsentAvailable(context: Context): Boolean {
        val userId = UserIdManagementHelper.getValidUserId(context)
        val consentData = DataStorage.getConsent(context)

        return consentData != null && consentData.userId == userId
    }

    override fun refreshConsent(
        context: Context,
        handler: Handler,
        callback: ((Result<ConsentStatus>) -> Unit)
    ) {
        try {
            // The outer try only covers failures while launching; failures inside the coroutine
            // are caught below and posted to the handler.
            serviceScopeIO.launch {
                try {

                    // Check if SDK is still initialized if it doesn't rebirth it
                    if (SEConsentModule.getInstance() == null) {
                        SEConsentModule.triggerRebirth(context)
                        return@launch
                    }

                    val consentResult = checkConsent(context)

                    // Success and failure are both posted to the handler so the caller receives
                    // them on the handler's thread.
                    handler.post {
                        callback(Result.success(consentResult))
                    }

                } catch (e: Exception) {
                    SEConsentLog.error(e.toString())
                    handler.post {
                        callback(Result.failure(e))
                    }
                }
            }
        } catch (e: Exception) {
            // This path calls the callback directly on the caller's thread, not through the
            // handler.
            callback(Result.failure(e))
        }
    }

    override fun showConsentScreen(
        activity: Activity,
        callback: ((screenResult: Result<ArrayList<Purpose>>) -> Unit)
    ) {
        // The activity reports its result through this lambda, which saves a successful selection
        // before passing the result on.
        val intent = LoginConsentManagerActivity.createIntent(
            context = activity,
            config = activeConsentConfig
        ) { screenResult ->
            consentScreenResultHandler(activity, screenResult, callback)
        }

        activity.startActivity(intent)
    }

    override fun showConsentFromSettings(
        activity: Activity,
        callback: ((screenResult: Result<ArrayList<Purpose>>) -> Unit)
    ) {
        val intent = SettingsConsentManagerActivity.createIntent(
            context = activity,
            config = activeConsentConfig
        ) { screenResult ->
            consentScreenResultHandler(activity, screenResult, callback)
        }

        activity.startActivity(intent)
    }

    /**
     * A stored userId equal to the current non-null id implies consentData is non-null. A record
     * for another user gives null rather than someone else's choices.
     */
    override fun getStoredConsent(context: Context): ConsentStatus? {
        val userId = UserIdManagementHelper.getValidUserId(context)
        val consentData = DataStorage.getConsent(context)

        if (userId == consentData?.userId) {
            return consentData.toConsentStatus()
        }

        return null
    }

    override fun updateConsent(
        context: Context,
        purposes: List<Purpose>,
        callback: (Result<Unit>) -> Unit
    ) {
        // The callback is called from the IO coroutine, not posted to a Handler, so callers must
        // switch threads themselves for UI work.
        serviceScopeIO.launch {
            try {
                updateConsent(context, purposes)
                callback(Result.success(Unit))
            } catch (ex: Exception) {
                callback(Result.failure(ex))
            }
        }
    }

    /**
     * This suspend form lets failures from preparing, storing or sending the receipt propagate to
     * the caller as exceptions.
     */
    override suspend fun updateConsent(context: Context, purposes: List<Purpose>) {
        val userId = UserIdManagementHelper.getValidUserId(context)

        updateConsentUsingReceipts(
            context = context,
            userId = userId,
            purposes = purposes
        )
    }

    internal fun consentScreenResultHandler(
        context: Context,
        screenResult: Result<ArrayList<Purpose>>,
        callback: (screenResult: Result<ArrayList<Purpose>>) -> Unit
    ) {
        // The update runs in its own coroutine. The screen callback below fires without waiting
        // for it, and update failures are only logged.
        if (screenResult.isSuccess) {
            updateConsent(context, screenResult.getOrThrow()) { updateResult ->
                SEConsentLog.info("Consent update result: $updateResult")
            }

        }
        // A failed screen result is passed on unchanged and leaves stored consent untouched.
        callback(screenResult)
    }

    internal suspend fun checkConsent(context: Context): ConsentStatus {
        val userId = UserIdManagementHelper.getValidUserId(context = context)
        val isGuestUser = ConsentTokenHelper.isGuestUser()
        val accessToken = AuthHelper.getApigeeToken()

        var hasFetchError = false
        var userPreferenceError: Throwable? = null
        var preferenceCenterError: Throwable? = null
        var userPreferenceResponse: PreferenceCenterPurposesByIdentifier? = null
        var preferenceResponse: PreferenceCenter? = null


        // supervisorScope keeps one failed fetch from cancelling the other. Each async turns
        // errors into a Result but rethrows cancellation, so cancelling the caller still stops
        // both.
        supervisorScope {
            val userDeffered = async {
                // Guests have no saved user preferences. A successful null result keeps this
                // branch from counting as a fetch error.
                if (isGuestUser) {
                    Result.success<PreferenceCenterPurposesByIdentifier?>(null)
                } else {
                    try {
                        val response = PreferencesHelper.getPreferencesForUser(
                            activeConsentConfig,
                            userId,
                            accessToken
                        )
                        Result.success(response)
                    } catch (e: Throwable) {
                        if (e is CancellationException) throw e
                        Result.failure(e)
                    }
                }
            }

            val preferenceDeferred = async {
                try {
                    val response =
                        PreferencesHelper.getPreferences(activeConsentConfig, accessToken)
                    Result.success(response)
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    Result.failure(e)
                }
            }

            val userResult = userDeffered.await()
            val preferenceResult = preferenceDeferred.await()

            // A failure in either request marks the whole fetch as failed, even if the other one
            // succeeded.
            hasFetchError = userResult.isFailure || preferenceResult.isFailure
            userPreferenceResponse = userResult.getOrNull()
            preferenceResponse = preferenceResult.getOrNull()

            userPreferenceError = userResult.exceptionOrNull()
            preferenceCenterError = preferenceResult.exceptionOrNull()
        }

        val storedConsent = DataStorage.getConsent(context)

        // On any fetch failure, a stored record for the same user is returned as is. Otherwise the
        // user preference error is reported first when both requests failed.
        if (hasFetchError) {
            if (storedConsent?.userId == userId) {
                return storedConsent.toConsentStatus()
            }

            if (userPreferenceError != null) {
                throw SEMissingConsentDataException(
                    message = "Operation canceled. No cached consent data found. User Preference error: ",
                    cause = userPreferenceError
                )
            }

            if (preferenceCenterError != null) {
                throw SEMissingConsentDataException(
                    message = "Operation canceled. No cached consent data found. Preference Center error: ",
                    cause = preferenceCenterError
                )
            }

            throw SEMissingConsentDataException(
                message = "Operation canceled. No cached consent data found. Unknown error"
            )
        }

        // If user is guest, the consent should be default from the default values from preference center
        // If not user is not guest: merge the consent data with preferences center
        val skippedConsentData = ConsentHelper.handleResponse(
            preference = preferenceResponse!!,
            userPreference = userPreferenceResponse,
            userId = userId
        )
        // Past the error block, both fetches succeeded. The first-login flag decides whether a
        // record stored for a different user is merged or replaced.
        val isFirstTimeLogin = DataStorage.getIsFirstLoggedInConsent(context)

        // A missing record, or one for another user when the first-login flag is false, is
        // replaced outright with the remote defaults. For example, stored "A", current "B" and
        // flag false saves B's fresh data; with the flag true it falls through to the merge.
        if (storedConsent == null || (storedConsent.userId != userId && !isFirstTimeLogin)) {
            // Just save the consent data
            DataStorage.saveConsent(context, skippedConsentData)
            return skippedConsentData.toConsentStatus()
        }

        // We have a stored consent
        // For Guest only get the default values of consent
        if (isGuestUser) {
            // For guests the stored record is combined with the preference center defaults and
            // saved, without sending a receipt.
            val handledConsentData =
                ConsentHelper.handleGuestModeConsent(storedConsent, skippedConsentData)

            // Save the consent data
            DataStorage.saveConsent(context, handledConsentData)
            return handledConsentData.toConsentStatus()
        }

        // If not guest: Merge consent data with preference center
        if (isFirstTimeLogin) {
            // The flag is cleared in storage before merging, but the merge still receives the
            // value read earlier, so this pass is treated as the first login.
            DataStorage.setIsFirstLoggedInConsent(context, false)
        }

        // Handle the merging of the consent data from the preference center and stored consent
        val mergedConsentData = ConsentHelper.mergeConsents(
            savedConsent = storedConsent,
            remoteConsent = skippedConsentData,
            isFirstLoggedInConsent = isFirstTimeLogin
        )

        // When the merge reports no change worth sending, the result is saved locally and no
        // receipt request is made.
        if (!mergedConsentData.isUpdateNeeded) {
            // Save the merged consent data
            DataStorage.saveConsent(context, mergedConsentData)
            return mergedConsentData.toConsentStatus()
        }

        // The returned Boolean is ignored here, so a failed receipt still yields a normal status.
        // That status is built from the merged data.
        sendReceiptSilent(
            context = context,
            userId = userId,
            corePurposes = mergedConsentData.purposes,
            isNeedToShowConsent = mergedConsentData.isNeedToShowConsent
        )
        // The returned need to show consent matches the data that was stored.
        return ConsentStatus(isNeedToShowConsent = mergedConsentData.isNeedToShowConsent, purposes = mergedConsentData.consentStatusPurposes)
    }

    /**
     * The record is stored and shared before the network call, so local state reflects the merge
     * even when sending fails; failure is logged and returned as false rather than thrown.
     */
    internal suspend fun sendReceiptSilent(
        context: Context,
        userId: String,
        corePurposes: List<CorePurpose>,
        isNeedToShowConsent: Boolean
    ): Boolean {
        // Prepare ConsentData
        val consentData = ConsentData(
            userId = userId,
            isUpdateNeeded = true,
            purposes = corePurposes,
            isNeedToShowConsent = isNeedToShowConsent,
        )

        // Store consentData locally and share it with other modules
        storeConsentDataAndShare(context, consentData)


        var isSuccess = true
        try {
            ConsentReceiptHelper.callUpdateConsentReceipts(
                userConsentData = consentData,
                consentConfig = activeConsentConfig,
                additionalData = additionalData
            )
            SEConsentLog.debug("sendReceiptSilent => callUpdateConsentReceipts success")
        } catch (e: Exception) {
            isSuccess = false
            SEConsentLog.error("sendReceiptSilent => callUpdateConsentReceipts error: $e")

        }

        return isSuccess
    }

    // To update Consent Receipts
    internal suspend fun updateConsentUsingReceipts(
        context: Context,
        userId: String,
        purposes: List<Purpose>,
    ) {
        // Preparing, then storing, then sending: local storage is updated before the receipt call,
        // so a failed call still leaves the new choices saved. Both catches log and rethrow.
        try {
            val consentData = prepareConsentDataForReceipt(context, userId, purposes)
            storeConsentDataAndShare(context, consentData)

            try {
                ConsentReceiptHelper.callUpdateConsentReceipts(
                    userConsentData = consentData,
                    consentConfig = activeConsentConfig,
                    additionalData = additionalData
                )
                SEConsentLog.debug("updateConsentUsingReceipts => callUpdateConsentReceipts success")
            } catch (callApiException: Exception) {
                SEConsentLog.error("updateConsentUsingReceipts => callUpdateConsentReceipts error: $callApiException")
                throw callApiException
            }
        } catch (e: Exception) {
            SEConsentLog.error("updateConsentUsingReceipts error: $e")
            throw e
        }
    }

    /**
     * With no stored record, or one for another user, core purposes are built from the selection
     * alone. Otherwise the stored record is updated from the selection. Both paths mark the data
     * for sending and clear the need to show consent, since the user has just answered.
     */
    internal fun prepareConsentDataForReceipt(
        context: Context,
        userId: String,
        purposes: List<Purpose>
    ): ConsentData {
        val storedConsent = DataStorage.getConsent(context)
        if (storedConsent == null || storedConsent.userId != userId) {
            val genPurposes = PurposeHelper.generateCorePurposes(purposes)
            return ConsentData(
                userId = userId,
                isUpdateNeeded = true,
                purposes = genPurposes,
                isNeedToShowConsent = false
            )
        }

        val updatedConsentData = ConsentHelper.updateConsentDataFromPurpose(
            consentData = storedConsent,
            purposes = purposes,
        )
        return updatedConsentData.copy(
            isUpdateNeeded = true,
            isNeedToShowConsent = false
        )
    }

    /**
     * The full record is saved first, then its purposes are converted and saved separately for
     * other modules to read.
     */
    private fun storeConsentDataAndShare(context: Context, consentData: ConsentData) {
        DataStorage.saveConsent(context, consentData)
        // Share latest consent statuses to other module
        DataStorage.saveConsentForSharing(
            context = context,
            sePurposes = consentData.toSEPurposes()
        )
    }
}
