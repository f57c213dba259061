/*
 * Sets survey and user context as custom parameters in the Medallia SDK, and reads answers back
 * from a feedback JSON. generateComponentsFromJson parses the JSON with Gson into a
 * FeedbackPayload. getRatingValue and getComment then scan that payload's components for one whose
 * unique name and type both match. The object keeps no fields; each value comes from
 * SEFeedbackModule or UserInformationHelper at call time.
 */
package com.se.module.sefeedback.helpers.medallia

import android.content.Context

import com.google.gson.Gson
import com.medallia.digital.mobilesdk.MedalliaDigital
import com.se.module.sefeedback.SEFeedbackModule
import com.se.module.sefeedback.helpers.UserInformationHelper
import com.se.module.sefeedback.model.medallia.FeedbackPayload
import com.se.module.sefeedback.model.medallia.MedalliaCustomParameters

internal object MedalliaHelper {

    /**
     * Sets eight parameters on every call and a ninth, the app bucket, only when it is non-null.
     */
    internal fun setCustomParameter(context: Context, surveyType: String, appBucket: String?) {
        MedalliaDigital.setCustomParameter(MedalliaCustomParameters.SURVEYLANGCODE.label, SEFeedbackModule.language)
        MedalliaDigital.setCustomParameter(MedalliaCustomParameters.SURVEYCOUNTRYCODE.label, SEFeedbackModule.country)
        MedalliaDigital.setCustomParameter(MedalliaCustomParameters.SUBCHANNEL.label, UserInformationHelper.getAreaFocus(context))
        MedalliaDigital.setCustomParameter(MedalliaCustomParameters.CHANNEL.label, UserInformationHelper.getCustomerType(context))
        MedalliaDigital.setCustomParameter(MedalliaCustomParameters.LOGGEDINUSER.label, UserInformationHelper.isLoggedInUser(context))
        MedalliaDigital.setCustomParameter(MedalliaCustomParameters.SURVEYFEDERATEDID.label, UserInformationHelper.getFederatedId(context))
        MedalliaDigital.setCustomParameter(MedalliaCustomParameters.SURVEYLANGCOUNTRYCODE.label, UserInformationHelper.getSurveyLangCountryCode())
        MedalliaDigital.setCustomParameter(MedalliaCustomParameters.SURVEYTYPE.label, surveyType)
        appBucket?.let {
            MedalliaDigital.setCustomParameter(MedalliaCustomParameters.APPBUCKET.label, appBucket)
        }
    }

    internal fun generateComponentsFromJson(json: String): FeedbackPayload {
        return Gson().fromJson(json, FeedbackPayload::class.java)
    }

    /**
     * Takes the first component with this name and type "grading". Its value is turned to text and
     * parsed, so text "4.5" gives 4.5f, while text that is not a number, a null value or no match
     * gives null.
     */
    internal fun getRatingValue(feedbackPayload: FeedbackPayload, ratingFieldName: String): Float? {
        feedbackPayload.components.forEach {
            if (it.uniqueName == ratingFieldName && it.type == "grading") {
                return it.value?.toString()?.toFloatOrNull()
            }
        }
        return null
    }

    /**
     * Takes the first component with this name and type "textInput" or "textArea". A null value
     * and no match both return an empty string, so callers cannot tell them apart.
     */
    internal fun getComment(feedbackPayload: FeedbackPayload, commentFieldName: String): String {
        feedbackPayload.components.forEach {
            if (it.uniqueName == commentFieldName && (it.type == "textInput" || it.type == "textArea")) {
                return it.value?.toString() ?: ""
            }
        }
        return ""
    }
}
