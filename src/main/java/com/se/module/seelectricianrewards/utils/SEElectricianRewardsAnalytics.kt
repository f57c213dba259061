/*
 * Sends this module's analytics through SEBusAnalytics. Callers pick an Event and pass key/value
 * pairs. logEvent prints them to the debug log, packs them into a Bundle and forwards them under
 * the fixed "seelectricianrewards" tag, attributed to the module instance. Screen changes are
 * forwarded separately with the activity and screen name.
 */
package com.se.module.seelectricianrewards.utils

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.semodulemanager.model.SEModule

object SEElectricianRewardsAnalytics {

    /**
     * The fully qualified class name is used as the Logcat tag.
     */
    private val TAG = SEElectricianRewardsAnalytics::class.qualifiedName

    fun logEvent(event: Event, vararg params: Pair<String, Any>) {
        // Params are logged before the module check, so they appear even when the event is then
        // dropped.
        Log.d(TAG, "Log Firebase Analytics event: ${event.eventName} paramsSize: ${params.size}")
        params.forEach { Log.d(TAG, "key: ${it.first} value: ${it.second}") }

        // If no module instance exists, the event is silently not sent.
        SEElectricianRewardsModule.getInstance()?.let {
            logEvent(
                event = event,
                bundle = bundleOf(*params),
                from = it
            )
        }
    }

    /**
     * Only the public logEvent calls this, and only after it has obtained a non-null module.
     */
    private fun logEvent(event: Event, bundle: Bundle, from: SEModule) {
        SEBusAnalytics.logEvent(
            "seelectricianrewards",
            event.eventName,
            bundle,
            from
        )
    }

    /**
     * Unlike logEvent, this passes getInstance() straight through even when it returns null.
     */
    fun logScreenChangeEvent(activity: Activity, screenName: String) {
        SEBusAnalytics.logScreenChangeEvent(
            activity,
            screenName,
            SEElectricianRewardsModule.getInstance()
        )
    }

    /**
     * Each constant's eventName is the string actually reported; the Kotlin constant name itself
     * is never sent.
     */
    enum class Event(val eventName: String) {
        RewardsDocumentTapped("rewardsiz_document_view"),
        // Gift Vouchers
        GiftVouchersTapped("rewardsiz_vouchers_view"),
        // Point History
        PointHistoryTapped("rewardsiz_point_history_view"),
        // Redemptions
        RedemptionsTapped("rewardsiz_redemptions_view"),
        // Claims Target
        ClaimsTargetTapped("rewardsiz_target_view"),
        ClaimsTargetEdited("rewardsiz_target_edited"),
        ClaimsTargetFilterApplied("rewardsiz_filter_applied"),
        /**
         * This has the same eventName as UserInfoIconTapped below, so the two are reported as one
         * event name.
         */
        ClaimsTargetInfoIconTapped("rewardsiz_user_information_edit"),
        UserInfoIconTapped("rewardsiz_user_information_edit"),
        // Upload Invoice
        UploadInvoiceTapped("rewardsiz_upload_invoice_view"),
        InvoiceHistoryTapped("rewardsiz_invoice_history_view"),
        VoucherRedeemedSuccessfully("rewardsiz_voucher_redeemed"),
        InformationRequiredView("rewardsiz_user_information_required"),
        InformationRequiredProceedTapped("rewardsiz_user_information_proceed"),
        SearchRetailerTapped("rewardsiz_search_retailer_view"),
        QRScanTapped("rewardsiz_qrcode_scan_view"),
        QRScanDone("rewardsiz_scan_done"),
        InvoiceSubmittedSuccessFully("rewardsiz_invoice_submitted"),
        RetailerSelected("rewardsiz_retailer_selected"),
        AddNewRetailerSuccessfully("rewardsiz_retailer_added"),
        InvoiceTapped("rewardsiz_invoice_details_view"),
        // Scratch card
        ScratchCardAnswerSubmittedCaptureResult("rewardsiz_scratch_card_attempted"),
        ScratchCardRewardsPointsAwarded("rewardsiz_points_awarded"),
        /**
         * The scratch-card and special-event entries follow the same rewardsiz_ prefix as every
         * other event name.
         */
        SpecialEventSubmitted("rewardsiz_event_participation"),
        AdditionalInfoSaved("rewardsiz_user_information_saved")
    }
}
