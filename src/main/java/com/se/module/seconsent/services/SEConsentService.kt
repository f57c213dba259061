package com.se.module.seconsent.services

import android.app.Activity
import android.content.Context
import android.os.Handler
import com.se.module.seconsent.models.ConsentStatus
import com.se.module.seconsent.models.Purpose
import com.se.module.seconsent.services.onetrust.DataElements

/**
 * updateConsent comes in two forms: a suspend one for coroutines, and one that reports completion
 * as Result<Unit> to a callback.
 */
interface SEConsentService {

    /**
     * The name of the active configuration; setting a name that is not configured throws.
     */
    var activeConfigName: String

    /**
     * Get the locally stored consent.
     */
    fun getStoredConsent(context: Context): ConsentStatus?

    /**
     * Refresh the consent status.
     *
     * @param context Current Android context
     * @param handler Thread to use for background work
     * @param callback Callback to execute when data is ready
     */
    fun refreshConsent(context: Context, handler: Handler, callback: (Result<ConsentStatus>) -> Unit)

    /**
     * Check if the last consent status fetch from the server was successful.
     *
     * This method should be called before [getStoredConsent].
     */
    fun isConsentAvailable(context: Context): Boolean

    /**
     * Set consent updates from `SEConsentService` to the application's DataLayer.
     * */
    suspend fun updateConsent(context: Context, purposes: List<Purpose>)

    /**
     * Sets updated consents in the application's DataLayer.
     * */
    fun updateConsent(context: Context, purposes: List<Purpose>, callback: (Result<Unit>) -> Unit)

    /**
     * Triggers the full screen modal activity so user can set consents.
     * @param activity Current Android activity
     * @param callback Callback to execute with user selected consents updates.
     */
    fun showConsentScreen(activity: Activity, callback: (Result<ArrayList<Purpose>>) -> Unit)

    /**
     * Triggers the full screen modal activity so user can set consents from the phone's consent display.
     * @param activity Current Android activity
     * @param callback Callback to execute with user selected consents updates.
     */
    fun showConsentFromSettings(activity: Activity, callback: (Result<ArrayList<Purpose>>) -> Unit)

    /**
     * Sets additional data required to serve specific purposes in optanon (OneTrust)
     * i.e. app version etc.
     *
     * @param additionalData Key value of additional data to be sent to OT
     */
    fun setAdditionalData(additionalData: Map<DataElements, String>)
}
