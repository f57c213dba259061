package com.se.module.sefeedback.services.medallia

import android.app.Application
import android.content.Context
import android.util.Log

import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDFeedbackListener
import com.medallia.digital.mobilesdk.MDFeedbackListenerData
import com.medallia.digital.mobilesdk.MDFormListener
import com.medallia.digital.mobilesdk.MDFormListenerData
import com.medallia.digital.mobilesdk.MDResultCallback
import com.medallia.digital.mobilesdk.MedalliaDigital
import com.se.module.seconstants.feedback.SEFeedbackStatus
import com.se.module.seconstants.feedback.SEStoreReviewStatus
import com.se.module.sefeedback.SEFeedbackModule
import com.se.module.sefeedback.configuration.SEFeedbackConfiguration
import com.se.module.sefeedback.exceptions.SEFeedbackException
import com.se.module.sefeedback.exceptions.SEFeedbackInvalidParameters
import com.se.module.sefeedback.helpers.StoreRatingHelper
import com.se.module.sefeedback.helpers.medallia.MedalliaHelper
import com.se.module.sefeedback.model.SEFeedbackFormData
import com.se.module.sefeedback.model.SEFeedbackItem
import com.se.module.sefeedback.model.SEFeedbackResult
import com.se.module.sefeedback.model.medallia.FeedbackPayload
import com.se.module.sefeedback.model.medallia.SEMedalliaFormData
import com.se.module.sefeedback.services.SEFeedbackService
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.mode.SEModuleMode

/**
 * A subclass of [SEFeedbackService] that represent the service SDK of Medallia
 * @property tag will be used in the logs
 * @property ratingFieldName Name of the field related to rate
 * @property commentFieldName Name of the field related to comment
 * @property context context
 * @property callback the callback to invoke once the feedback flow is completed
 * @property formId Id provided by Medallia and unique of the feedback form
 * @property storeFlowEnabled indicates if the store rating flow is enabled
 * @constructor is the private constructor of [SEMedalliaFeedbackService]
 */
class SEMedalliaFeedbackService private constructor() : SEFeedbackService {

    // Constants
    private val tag: String = "SEMedalliaService"
    /**
     * These names must match the field names in the Medallia form payload, or the comment and
     * rating are not found.
     */
    private var ratingFieldName: String = "mobile_app_nss"
    private var commentFieldName: String = "mobile_app_comment"
    internal lateinit var context: Context
    /**
     * Holds the caller's callback only after runFeedbackFlow passes its checks. Calling
     * handleActivityResult before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var callback: (Result<SEFeedbackResult>) -> Unit

    // Parameters
    internal lateinit var formId: String
    internal var storeFlowEnabled: Boolean = false

    /**
     * Initializes the Medallia SDK and registers its listeners
     * @param application
     * @param token Token generated and managed by Medallia
     */
    constructor(application: Application, token: String) : this() {
        // Init Medallia SDK
        MedalliaDigital.init(
            application, token,
            object : MDResultCallback {
                // The init outcome is only logged. A failure never reaches any feedback callback.
                override fun onSuccess() {
                    Log.d(tag, "init Success")
                }

                override fun onError(error: MDExternalError?) {
                    Log.e(tag, "init Error: $error")
                }
            }
        )

        // Add Feedback listener
        MedalliaDigital.setFeedbackListener(object : MDFeedbackListener {
            override fun onFeedbackSubmitted(mdFeedbackListenerData: MDFeedbackListenerData) {
                val payload =
                    MedalliaHelper.generateComponentsFromJson(mdFeedbackListenerData.feedbackPayload)
                // Uses the formId, context and storeFlowEnabled kept by the most recent
                // runFeedbackFlow call.
                processFeedback(payload)
            }
        })

        // Add Form listener
        MedalliaDigital.setFormListener(object : MDFormListener {
            override fun onFormDismissed(mdFormListenerData: MDFormListenerData) {

                // Dismissal always means ABORTED with no item. The store status is NOT_REACHED
                // when the store flow was requested, otherwise NOT_REQUIRED.
                val result = SEFeedbackResult(
                    null, SEFeedbackStatus.ABORTED, if (storeFlowEnabled) {
                        SEStoreReviewStatus.NOT_REACHED
                    } else {
                        SEStoreReviewStatus.NOT_REQUIRED
                    }
                )
                // A dismissed form is reported through the module instance, not the stored
                // callback, so nothing is reported when the instance is null.
                SEFeedbackModule.instance?.handleActivityResult(Result.success(result))
            }
        })
    }

    /**
     * Shows the Medallia form described by the given data
     */
    override fun runFeedbackFlow(
        context: Context,
        data: SEFeedbackFormData,
        callback: (Result<SEFeedbackResult>) -> Unit
    ) {
        // Check the form data type
        if (data !is SEMedalliaFormData) {
            // These early returns run before any field is stored, so state from an earlier run
            // stays in place.
            callback(Result.failure(SEFeedbackInvalidParameters("form data is not Medallia type")))
            return
        }

        // Check if there is an id provided
        if (data.formId.isEmpty()) {
            callback(Result.failure(SEFeedbackException("formId is not provided", uniqueErrorCode = 7)))
            return
        }

        // Keep the callback & context
        this.callback = callback
        // Kept because the store popup and the Play Store redirect in processFeedback run after
        // this method has returned.
        this.context = context
        this.formId = data.formId
        // Also read by the form listener to pick the store status on dismissal.
        this.storeFlowEnabled = data.storeFlowEnabled

        // Gather the value of the custom parameters
        MedalliaHelper.setCustomParameter(context, data.surveyType, data.appBucket)

        // Show the form
        MedalliaDigital.showForm(formId, object : MDResultCallback {
            override fun onSuccess() {
                Log.d(tag, "Show Form success")
            }

            // Reports through the callback passed to this call, captured here, not through the
            // stored field.
            override fun onError(error: MDExternalError) {
                callback(
                    Result.failure(
                        SEFeedbackException(
                            "Show Form Error " + error.message, uniqueErrorCode = 8
                        )
                    )
                )
            }
        })
    }

    /**
     * Handle the form in case of error or cancel
     */
    override fun handleActivityResult(result: Result<SEFeedbackResult>) {
        callback(result)
    }

    /**
     * Builds the feedback result from the submitted payload and runs the store rating flow if needed
     */
    internal fun processFeedback(feedbackPayload: FeedbackPayload) {


        // Extract the comment
        val comment = MedalliaHelper.getComment(feedbackPayload, commentFieldName)

        // Check store rating
        val storeReviewStatus =
            StoreRatingHelper.getStoreReviewStatusFromStoreFlowEnabled(storeFlowEnabled)


        // Extract rate in base 5
        val rating = MedalliaHelper.getRatingValue(feedbackPayload, ratingFieldName)

        // Without a rating no feedback item is built, and the module gets a failure with error
        // code 6.
        if (rating == null) {
            SEFeedbackModule.instance?.handleActivityResult(
                Result.failure(
                    SEFeedbackException(
                        "Rating is null", uniqueErrorCode = 6
                    )
                )
            )
        } else {
            // Convert to Base 10
            val ratingBase10 = SEFeedbackItem.createBase10Score(rating)

            // Create the Feedback Item
            val feedbackItem = SEFeedbackItem(ratingBase10, comment, formId)

            // Create the feedback result
            val feedbackResult =
                SEFeedbackResult(feedbackItem, SEFeedbackStatus.COMPLETED, storeReviewStatus)

            // Determine if we have to show the popup
            if (storeFlowEnabled && rating < SEFeedbackConfiguration.storeReviewThresholdBase5) {
                // The store rating flow is enabled but the note is not enough
                // We are returning the result immediatly
                feedbackResult.storeReviewStatus = SEStoreReviewStatus.NOT_REACHED
                // A base 5 rating below the configured threshold skips the popup, and the result
                // goes back at once.
                SEFeedbackModule.instance?.handleActivityResult(Result.success(feedbackResult))
            } else if (storeFlowEnabled) {

                // Log
                val storeUrl = SEFeedbackModule.instance!!.configuration.storeURL
                SEBusLog.logVerbose("sefeedback",
                    "Store popup displayed, url: $storeUrl",
                    SEFeedbackModule.instance)

                // The store rating flow is enabled and the note is enough
                // We will have the create the popup and deal with the result

                StoreRatingHelper.createStoreReviewPopup(context) { status ->
                    val shouldRedirect = status == SEStoreReviewStatus.REDIRECTED
                    feedbackResult.storeReviewStatus = status
                    // A redirect outside DEMO mode opens the Play Store, then reports the result.
                    // In DEMO mode, and for every other status, the result is reported with
                    // the popup's status.
                    if (shouldRedirect && SEFeedbackModule.instance?.mode != SEModuleMode.DEMO) {
                        // feedbackResult already carries REDIRECTED at this point.
                        StoreRatingHelper.goToGooglePlayStore(context)
                        SEFeedbackModule.instance?.handleActivityResult(Result.success(feedbackResult))
                    } else {
                        SEFeedbackModule.instance?.handleActivityResult(Result.success(feedbackResult))
                    }
                }
            } else {
                // Not store flow
                feedbackResult.storeReviewStatus = SEStoreReviewStatus.NOT_REQUIRED
                SEFeedbackModule.instance?.handleActivityResult(Result.success(feedbackResult))
            }
        }
    }
}
