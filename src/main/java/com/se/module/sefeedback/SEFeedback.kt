/*
 * Offers the public entry points for the feedback flow and the store-review prompt. Each is gated
 * on the shared SEFeedbackModule instance existing and being ACTIVATED. When the gate fails, the
 * callback gets a failure carrying SEFeedbackException code 2 and no work is done. The feedback
 * flow is delegated to the module's service, while the review prompt goes through
 * StoreRatingHelper.
 */
package com.se.module.sefeedback

import android.content.Context
import com.se.module.seconstants.feedback.SEStoreReviewStatus
import com.se.module.sefeedback.exceptions.SEFeedbackException
import com.se.module.sefeedback.helpers.StoreRatingHelper
import com.se.module.sefeedback.model.SEFeedbackFormData
import com.se.module.sefeedback.model.SEFeedbackResult
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.mode.SEModuleMode

object SEFeedback {
    /**
     * run the feedback flow
     */
    fun runFeedbackFlow(context: Context,
                        data: SEFeedbackFormData,
                        callback: (Result<SEFeedbackResult>) -> Unit) {
        val module = SEFeedbackModule.getInstance()

        // A module that has not been created yet and a created but deactivated module are treated
        // the same way.
        return if (module != null && module.activationState == ActivationState.ACTIVATED) {
            module.seFeedbackService.runFeedbackFlow(context, data, callback)
        } else {
            callback(Result.failure(SEFeedbackException("Module_deactivated", 2)))
        }
    }

    /**
     * Ask for store Review
     */
    fun askForStoreReview(
        context: Context,
        callback: (Result<SEStoreReviewStatus>) -> Unit
    ) {
        val module = SEFeedbackModule.getInstance()
        return if (module != null && module.activationState == ActivationState.ACTIVATED) {
            // The callback receives the status first; after that, only a REDIRECTED status outside
            // DEMO mode opens the Play Store.
            StoreRatingHelper.createStoreReviewPopup(context){ storeReview->
                callback.invoke(Result.success(storeReview))
                if (storeReview == SEStoreReviewStatus.REDIRECTED) {
                  if (module.mode != SEModuleMode.DEMO) {
                      StoreRatingHelper.goToGooglePlayStore(context)
                  }

                }
            }
        } else {
            callback(Result.failure(SEFeedbackException("Module_deactivated", 2)))
        }
    }
}
