/*
 * Shows a store review dialog and opens the store page named in the module configuration.
 * createStoreReviewPopup first fills the shared text fields through setTextValues, then builds a
 * dialog whose buttons report redirected, postponed or declined to the callback. The companion
 * fields hold the last loaded texts and are overwritten on each popup. A separate helper maps the
 * store-flow flag to its starting review status.
 */
package com.se.module.sefeedback.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.se.module.seconstants.feedback.SEStoreReviewStatus
import com.se.module.sefeedback.SEFeedbackModule
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.SEModule
import com.se.module.seui.R

class StoreRatingHelper {

    companion object {

        /**
         * Shared dialog texts, rewritten by setTextValues before each popup is built.
         */
        internal var storeTitle: String = ""
        internal var storeText: String = ""
        internal var storeGo: String = ""
        internal var storePostpone: String = ""
        internal var storeDecline: String = ""

        /**
         * Opens the store page given by the module configuration's store URL
         * @param context Context used to start the store activity
         */
        internal fun goToGooglePlayStore(context: Context) {
            try {
                // Assumes the module instance exists; a null instance, or no activity able to open
                // the URI, is caught below and only logged.
                val uri = Uri.parse(SEFeedbackModule.instance!!.configuration.storeURL)
                ContextCompat.startActivity(context, Intent(Intent.ACTION_VIEW, uri), null)
            } catch (e: Exception) {
                SEBusLog.logError("sefeedback", "goToGooglePlayStore error: $e", SEFeedbackModule.instance as SEModule?)
            }
        }

        /**
         * Creates store review popup.
         * @param context Context used to build the dialog
         * @param callback Callback to execute at the end of the process
         */
        internal fun createStoreReviewPopup(context: Context, callback: (SEStoreReviewStatus) -> Unit) {
            // The texts must be loaded before the builder reads these fields.
            setTextValues(context)
            val innerBuilder: AlertDialog.Builder = AlertDialog.Builder(context)
            innerBuilder.setTitle(storeTitle)
            innerBuilder.setMessage(storeText)
            // Each button dismisses the dialog and then reports its own status to the callback.
            innerBuilder.setPositiveButton(storeGo) { paramDialogInterface, which ->
                paramDialogInterface.dismiss()
                callback(SEStoreReviewStatus.REDIRECTED)
            }
            innerBuilder.setNeutralButton(storePostpone) { paramDialogInterface, which ->
                paramDialogInterface.dismiss()
                callback(SEStoreReviewStatus.POSTPONED)
            }
            innerBuilder.setNegativeButton(storeDecline) { paramDialogInterface, which ->
                paramDialogInterface.dismiss()
                callback(SEStoreReviewStatus.DECLINED)
            }
            // Not cancelable, so a back press or an outside tap cannot close the dialog; only a
            // button press can end it.
            innerBuilder.setCancelable(false)

            try {
                // Buttons exist only after show(), so colours are applied afterwards:
                // primary-active for the go button and the primary text colour for the other two.
                val dialog: AlertDialog = innerBuilder.show()
                val positive: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                val negative: Button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                val neutral: Button = dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                val black: Int = ContextCompat.getColor(context, R.color.seui_text_primary)
                positive.setTextColor(ContextCompat.getColor(context, R.color.seui_primary_active))
                negative.setTextColor(black)
                neutral.setTextColor(black)
            }
            catch (e: Exception){
                // Reached when showing or styling the dialog throws.
                SEBusLog.logError("sefeedback", "createStoreReviewPopup error: $e", SEFeedbackModule.instance as SEModule?)
                // Treated as postponed when the dialog cannot be shown
                callback(SEStoreReviewStatus.POSTPONED)
            }
        }

        /**
         * Sets the dialog's text values from the configuration keys, or from the string resources when a key is empty
         * @param context Context used to read the string resources
         */
        internal fun setTextValues(context: Context) {
            // A missing module or configuration leaves keys null, so only the string resources are
            // used.
            val module = SEFeedbackModule.instance
            val keys = module?.configuration?.keys

            // Resources are read first, so every field has a value even when no keys are
            // configured.
            storeTitle = context.getString(com.se.module.sefeedback.R.string.sefeedback_store_title)
            storeText = context.getString(com.se.module.sefeedback.R.string.sefeedback_store_text)
            storeGo = context.getString(com.se.module.sefeedback.R.string.sefeedback_store_go)
            storePostpone = context.getString(com.se.module.sefeedback.R.string.sefeedback_store_postpone)
            storeDecline = context.getString(com.se.module.sefeedback.R.string.sefeedback_store_decline)

            // Each non-empty configured key overrides its resource text; an empty key keeps the
            // resource value.
            keys?.let {
                if(it.sefeedbackStoreTitle.isNotEmpty())
                    storeTitle = it.sefeedbackStoreTitle
                if(it.sefeedbackStoreText.isNotEmpty())
                    storeText = it.sefeedbackStoreText
                if(it.sefeedbackStoreGo.isNotEmpty())
                    storeGo = it.sefeedbackStoreGo
                if(it.sefeedbackStorePostpone.isNotEmpty())
                    storePostpone = it.sefeedbackStorePostpone
                if(it.sefeedbackStoreDecline.isNotEmpty())
                    storeDecline = it.sefeedbackStoreDecline
            }
        }

        /**
         * Gets the [SEStoreReviewStatus] from [Boolean] store enabled status
         * @param storeFlowEnabled App store review flow status flag
         */
        fun getStoreReviewStatusFromStoreFlowEnabled(storeFlowEnabled: Boolean): SEStoreReviewStatus {
            // An enabled flow starts as NOT_REACHED; a disabled one is NOT_REQUIRED.
            return if (storeFlowEnabled) SEStoreReviewStatus.NOT_REACHED else
                SEStoreReviewStatus.NOT_REQUIRED
        }
    }
}
