package com.se.module.semaintenanceinformation.helpers

import android.app.Activity
import android.os.Bundle

import com.se.module.semaintenanceinformation.SEMaintenanceInformationModule
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics

/**
 * Helper class to handle analytics events
 */
object AnalyticsHelper {

    private const val AGENT_NAME = "semaintenanceinformation"

    private const val EVENT_DECOMMISSION = "${AGENT_NAME}_decommission"

    /**
     * All three action helpers share this one event name, and only the "type" parameter tells them
     * apart.
     */
    private const val EVENT_ACTION = "${AGENT_NAME}_action"
    private const val PARAM_FORCED_KEY = "forced"
    private const val PARAM_TYPE_KEY = "type"
    /**
     * Booleans are sent as the strings "True" and "False", not as Bundle booleans.
     */
    private const val PARAM_FALSE = "False"
    private const val PARAM_TRUE = "True"
    private const val PARAM_TYPE_UPDATE_NOW = "Update Now"
    private const val PARAM_TYPE_DECOMMISSION = "Decommission"
    private const val PARAM_TYPE_MAINTENANCE_PROCEED = "Maintenance proceed"

    enum class ScreenName(val value: String) {
        Update("SEMaintenanceInformation Update"),
        ForceUpdate("SEMaintenanceInformation Force Update"),
        Decommission("SEMaintenanceInformation Decommission"),
        ForceDecommission("SEMaintenanceInformation Force Decommission"),
        Maintenance("SEMaintenanceInformation Maintenance"),
        FullMaintenance("SEMaintenanceInformation Full Maintenance"),
    }

    /**
     * Logs a screen view event
     *
     * @param activity the current activity instance
     * @param screenName the screen name to be sent as event parameter
     */
    fun screenView(activity: Activity, screenName: ScreenName) {
        SEBusAnalytics.logScreenChangeEvent(activity, screenName.value, SEMaintenanceInformationModule.getInstance())
    }

    /**
     * Logs a "update now" event
     *
     * @param forced the corresponding event parameter value
     */
    fun logUpdateNow(forced: Boolean) {
        val params = Bundle().apply {
            putString(PARAM_TYPE_KEY, PARAM_TYPE_UPDATE_NOW)
            putString(PARAM_FORCED_KEY, if (forced) PARAM_TRUE else PARAM_FALSE)
        }
        logActionEvent(params)
    }

    /**
     * Logs a "decommission" event
     *
     * @param forced the corresponding event parameter value
     */
    fun logDecommission(forced: Boolean) {
        val params = Bundle().apply {
            putString(PARAM_TYPE_KEY, PARAM_TYPE_DECOMMISSION)
            putString(PARAM_FORCED_KEY, if (forced) PARAM_TRUE else PARAM_FALSE)
        }
        logActionEvent(params)
    }

    /**
     * Logs a "maintenance proceed" event
     */
    fun logMaintenanceProceed() {
        val params = Bundle().apply {
            // This event carries only the type and no "forced" parameter.
            putString(PARAM_TYPE_KEY, PARAM_TYPE_MAINTENANCE_PROCEED)
        }
        logActionEvent(params)
    }

    /**
     * Sends a event log to the [SEBusAnalytics]
     *
     * @param params the event parameters
     */
    private fun logActionEvent(params: Bundle) {
        // AGENT_NAME is passed both as the agent and, through EVENT_ACTION, as the event prefix,
        // so the event name is "semaintenanceinformation_action".
        SEBusAnalytics.logEvent(
            AGENT_NAME,
            EVENT_ACTION,
            params,
            SEMaintenanceInformationModule.getInstance()
        )
    }
}
