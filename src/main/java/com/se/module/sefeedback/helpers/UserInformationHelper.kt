package com.se.module.sefeedback.helpers

import android.content.Context

import com.se.module.sefeedback.SEFeedbackModule
import com.se.module.semodulemanager.storage.SEPersistentData

object UserInformationHelper {

    /**
     * Helper to get important user information for the survey
     * @param context Application's context
     */
    fun getAreaFocus(context: Context): String = getStringOrEmpty(context, "settings_preferences", "searea_focus")

    /**
     * Helper to get important user information for the survey
     * @param context Application's context
     */
    fun getFederatedId(context: Context) = getStringOrEmpty(context, "ciam_userprofile_preferences", "federatedId")

    /**
     * Helper to get important user information for the survey
     * @param context Application's context
     */
    fun getCustomerType(context: Context): String = getStringOrEmpty(context, "settings_preferences", "sebusiness_type")

    /**
     * Helper to get important user information for the survey
     * @param context Application's context
     */
    fun isLoggedInUser(context: Context) = if(getFederatedId(context).isEmpty()) "No" else "Yes"

    /**
     * Helper to get the survey's language and country code
     */
    fun getSurveyLangCountryCode() = "${SEFeedbackModule.language}-${SEFeedbackModule.country}"

    /**
     * Reads a persisted string, returning an empty string when it is missing or stored as "null"
     * @param context Application's context
     */
    fun getStringOrEmpty(context: Context, name: String, key: String): String {
        // Passing "" as the default and mapping a null return to "" means callers never receive
        // null.
        return SEPersistentData.getString(context,name,key,"")?.let { if(it == "null") "" else it} ?: ""
    }
}
