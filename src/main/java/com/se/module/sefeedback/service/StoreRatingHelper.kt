/*
 * Helps ask the user for a store rating. It can open the configured store URL, or show a
 * non-cancelable three-button dialog that reports the user's choice as an SEStoreReviewStatus.
 * Before each dialog, the dialog texts are reloaded from string resources, and any non-empty
 * client keys override them. The popup only reports the choice; a caller that receives REDIRECTED
 * has to call goToGooglePlayStore itself.
 */
package com.se.module.sefeedback.service

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.se.module.sefeedback.R
import com.se.module.sefeedback.SEFeedbackModule
import com.se.module.sefeedback.status.SEStoreReviewStatus
import com.se.module.semodulemanager.bus.message.log.SEBusLog

class StoreRatingHelper {

    companion object {

        // Dialog texts
        private var storeTitle    : String = ""
        /**
         * These shared fields are filled by setTextValues on each popup call, so the last
         * configuration read wins.
         */
        private var storeText     : String = ""
        private var storeGo       : String = ""
        private var storePostpone : String = ""
        private var storeDecline  : String = ""

        internal fun goToGooglePlayStore(context: Context) {
            // Opens SEFeedbackModule.configuration.storeURL with ACTION_VIEW and no activity
            // options.
            try {
                ContextCompat.startActivity(
                    context,
                    Intent(Intent.ACTION_VIEW, Uri.parse(SEFeedbackModule.configuration.storeURL)),
                    null
                )
            } catch (anfe: ActivityNotFoundException) {
                // If no app can handle the URL, the error is logged instead of thrown; the !!
                // throws if the module instance is null.
                SEBusLog.logError("sefeedback","StoreRatingHelper error message: ${anfe.message}", SEFeedbackModule.instance!!)
            }
        }

        internal fun createStoreReviewPopup(context: Context,
                                   callback: (SEStoreReviewStatus) -> Unit): Unit {

            // Refreshed on every call, so changes to configuration keys show up in the next popup.
            setTextValues(context)

            // Create a dialog with a Positive, a Negative and a Neutral button
            val builder = AlertDialog.Builder(context)

            // Set title
            builder.setTitle(storeTitle)

            // Set content text
            builder.setMessage(storeText)

            // Set Positive Button
            builder.setPositiveButton(storeGo) { dialog, _ ->
                dialog.dismiss()
                // The positive button only reports REDIRECTED; the store is not opened here.
                callback.invoke(SEStoreReviewStatus.REDIRECTED)
            }

            // Set Neutral Button
            builder.setNeutralButton(storePostpone) { dialog, _ ->
                dialog.dismiss()
                callback.invoke(SEStoreReviewStatus.POSTPONED)
            }

            // Set Negative Button
            builder.setNegativeButton(storeDecline) { dialog, _ ->
                dialog.dismiss()
                // Each button dismisses the dialog first and then reports exactly one status.
                callback.invoke(SEStoreReviewStatus.DECLINED)
            }

            // Set cancelable
            builder.setCancelable(false)

            // Create and show the dialog
            val dialog = builder.show()

            // Set colors
            val posBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            // AlertDialog creates its buttons only when it is shown, so these lookups must follow
            // builder.show().
            val neuBtn = dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
            val negBtn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)

            // Only the positive button is highlighted in green; the other two buttons are black.
            posBtn.setTextColor(ContextCompat.getColor( context, R.color.seui_life_green))
            negBtn.setTextColor(ContextCompat.getColor( context, R.color.seui_black))
            neuBtn.setTextColor(ContextCompat.getColor( context, R.color.seui_black))

        }

        private fun setTextValues(context: Context) {

            // Can be null, and then only the module's resource strings are used.
            val keys = SEFeedbackModule.configuration.keys

            // Resource strings are the defaults for every dialog text.
            storeTitle    = context.getString(R.string.sefeedback_store_title)
            storeText     = context.getString(R.string.sefeedback_store_text)
            storeGo       = context.getString(R.string.sefeedback_store_go)
            storePostpone = context.getString(R.string.sefeedback_store_postpone)
            storeDecline  = context.getString(R.string.sefeedback_store_decline)

            if (keys != null) {

                // Replace module values with Client ones
                if (keys.sefeedbackStoreTitle.isNotEmpty())
                    // Client values replace the defaults only when non-empty; for example, an
                    // empty sefeedbackStoreGo keeps the resource text for the Go button.
                    storeTitle = keys.sefeedbackStoreTitle
                if (keys.sefeedbackStoreText.isNotEmpty())
                    storeText = keys.sefeedbackStoreText
                if (keys.sefeedbackStoreGo.isNotEmpty())
                    storeGo = keys.sefeedbackStoreGo
                if (keys.sefeedbackStorePostpone.isNotEmpty())
                    storePostpone = keys.sefeedbackStorePostpone
                if (keys.sefeedbackStoreDecline.isNotEmpty())
                    storeDecline = keys.sefeedbackStoreDecline

            }

        }
    }

}
