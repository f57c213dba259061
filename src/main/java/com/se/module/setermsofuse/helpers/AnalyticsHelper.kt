/*
 * Sends terms-of-use screen views and acceptance choices to SEBusAnalytics, passing the module's
 * singleton instance with each call. ScreenName turns a screen kind and an optional feature name
 * into the logged screen name, which screenView forwards with the activity. Both acceptance
 * methods fill a Bundle with a type and an update value and pass it through logChoiceEvent, so
 * every choice shares one event name and one agent name.
 */
package com.se.module.setermsofuse.helpers

import android.app.Activity
import android.os.Bundle

import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.setermsofuse.SETermsOfUseModule

internal object AnalyticsHelper {

    private const val AGENT_NAME = "setermsofuse"
    private const val PREFIX = "SETermsOfUse"

    private const val EVENT_CHOICE = "setermsofuse_choice"
    private const val PARAM_KEY_TYPE = "type"
    private const val PARAM_KEY_UPDATE = "update"
    private const val PARAM_TYPE_GENERAL = "General"
    private const val PARAM_TRUE = "True"
    private const val PARAM_FALSE = "False"

    internal enum class ScreenName(val value: String) {
        Splash("Splash"),
        SplashUpdate("Splash Update"),
        AcceptedContent("Accepted Content"),
        Content("Content");

        /**
         * Splash screens ignore the feature while content screens insert it. For example, Content
         * with "Maps" gives "SETermsOfUse Maps Content", and Content with null gives "SETermsOfUse
         * General Content".
         */
        fun buildFullScreenName(featureName: String?): String {
            return when (this) {
                Splash -> "$PREFIX $value"
                SplashUpdate -> "$PREFIX $value"
                AcceptedContent -> "$PREFIX ${getFeatureOrGeneralName(featureName)} $value"
                Content -> "$PREFIX ${getFeatureOrGeneralName(featureName)} $value"
            }
        }

        /**
         * Null and empty both fall back to General, so the general terms and a blank feature name
         * log the same screen name.
         */
        private fun getFeatureOrGeneralName(featureName: String?): String {
            return if (!featureName.isNullOrEmpty()) {
                featureName
            } else {
                PARAM_TYPE_GENERAL
            }
        }
    }

    fun screenView(activity: Activity, screenName: ScreenName, featureName: String?) {
        SEBusAnalytics.logScreenChangeEvent(activity, screenName.buildFullScreenName(featureName), SETermsOfUseModule.getInstance())
    }

    fun logGeneralAcceptance(update: Boolean) {
        val params = Bundle().apply {
            putString(PARAM_KEY_TYPE, PARAM_TYPE_GENERAL)
            // Update is logged as the string True or False, not as a boolean.
            putString(PARAM_KEY_UPDATE, if (update) PARAM_TRUE else PARAM_FALSE)
        }
        logChoiceEvent(params)
    }

    fun logFeatureAcceptance(featureName: String) {
        val params = Bundle().apply {
            putString(PARAM_KEY_TYPE, featureName)
            // Feature acceptances are always logged as not being an update.
            putString(PARAM_KEY_UPDATE, PARAM_FALSE)
        }
        logChoiceEvent(params)
    }

    private fun logChoiceEvent(params: Bundle) {
        SEBusAnalytics.logEvent(AGENT_NAME, EVENT_CHOICE, params, SETermsOfUseModule.getInstance())
    }
}
