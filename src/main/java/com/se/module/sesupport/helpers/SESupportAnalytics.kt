/*
 * Builds an Android Bundle of event parameters for each support action and sends it to
 * SEBusAnalytics.logEvent under one fixed agent name, with SESupportModule.instance as the source.
 * Screen views go to SEBusAnalytics.logScreenChangeEvent instead and carry no Bundle. The object
 * holds only constants and no mutable state, so each call is independent and callers need no
 * particular order.
 */
package com.se.module.sesupport.helpers

import android.app.Activity
import android.os.Bundle
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.sesupport.SESupportModule
import com.se.module.sesupport.model.chat.RoutingRule
import java.util.ArrayList

object SESupportAnalytics {

    /**
     * Passed as the first argument of every logEvent call here, so all case and chat events share
     * one agent name.
     */
    private const val AGENT_NAME = "sesupport"

    // Online Case events names
    private const val ONLINE_CASE_EVENT_NAME_CASE_CREATED = "support_case_created"
    private const val ONLINE_CASE_EVENT_NAME_CLOSURE_REQUEST = "support_case_closure_request"

    // Live Chat events names
    private const val LIVE_CHAT_EVENT_NAME_START = "support_chat_start"
    private const val LIVE_CHAT_EVENT_NAME_AGENT_CONNECTED = "support_chat_agent_connected"
    private const val LIVE_CHAT_EVENT_NAME_ENDED = "support_chat_ended"

    // Event Param
    private const val EVENT_PARAM_USER_TYPE = "user_type"
    private const val EVENT_PARAM_CATEGORY = "category"
    private const val EVENT_PARAM_CATEGORY_PATH = "category_path"
    private const val EVENT_PARAM_CATEGORY_LEVEL_1 = "subcategoryl1"
    private const val EVENT_PARAM_CATEGORY_LEVEL_2 = "subcategoryl2"
    private const val EVENT_PARAM_DURATION = "duration"

    /**
     * The value string, not the enum constant's name, is what screenView sends; for example,
     * OnlineCaseList is logged as "Support Case List".
     */
    enum class ScreenName(val value: String) {
        OnlineCaseNewCase("New Case"),
        OnlineCaseList("Support Case List"),
        OnlineCaseDetails("Support Case Details"),
        ChatUnavailable("Support Chat Unavailable"),
        ChatCreation("Support Chat Creation"),
        LegacyLiveChatAgent("Support Chat Agent"),
        MessagingPreChat("Support Pre-Chat")
    }

    /**
     * The value string is what lands under the user_type key of the case-created event.
     */
    enum class OnlineCaseUserType(val value: String) {
        Enrolled("Enrolled"),
        NotEnrolled("Not Enrolled")
    }

    fun onlineCaseCreated(
        userType: OnlineCaseUserType,
        caseCategory: String,
        caseCategoryLevel1: String? = null,
        caseCategoryLevel2: String? = null
    ) {
        val params = Bundle()

        params.putString(EVENT_PARAM_USER_TYPE, userType.value)
        params.putString(EVENT_PARAM_CATEGORY, caseCategory)

        // Null levels are left out of the bundle rather than stored as null. For example, a call
        // with only level 1 yields three keys: user_type, category and subcategoryl1.
        if (caseCategoryLevel1 != null) {
            params.putString(EVENT_PARAM_CATEGORY_LEVEL_1, caseCategoryLevel1)
        }
        if (caseCategoryLevel2 != null) {
            params.putString(EVENT_PARAM_CATEGORY_LEVEL_2, caseCategoryLevel2)
        }

        SEBusAnalytics.logEvent(
            AGENT_NAME,
            ONLINE_CASE_EVENT_NAME_CASE_CREATED,
            params,
            SESupportModule.instance
        )
    }

    /**
     * An empty Bundle is sent, so the event name alone carries the information.
     */
    fun onlineCaseClosureRequested() {
        SEBusAnalytics.logEvent(
            AGENT_NAME,
            ONLINE_CASE_EVENT_NAME_CLOSURE_REQUEST,
            Bundle(),
            SESupportModule.instance
        )
    }

    fun chatStart(chatCategory: String, categoryTreePath: ArrayList<RoutingRule>) {
        val params = Bundle()

        params.putString(EVENT_PARAM_CATEGORY, chatCategory)
        // The labels are joined in list order with "|". For example, rules labelled "Billing" then
        // "Refund" give "Billing|Refund".
        params.putString(EVENT_PARAM_CATEGORY_PATH, categoryTreePath.joinToString("|") { it.label })

        SEBusAnalytics.logEvent(
            AGENT_NAME,
            LIVE_CHAT_EVENT_NAME_START,
            params,
            SESupportModule.instance
        )
    }

    /**
     * The duration is stored as a Long under the same key that chatEnded uses, with no unit
     * conversion, so it keeps whatever unit the caller measured.
     */
    fun chatAgentConnected(duration: Long) {
        val params = Bundle()
        params.putLong(EVENT_PARAM_DURATION, duration)

        SEBusAnalytics.logEvent(
            AGENT_NAME,
            LIVE_CHAT_EVENT_NAME_AGENT_CONNECTED,
            params,
            SESupportModule.instance
        )
    }

    fun chatEnded(duration: Long) {
        val params = Bundle()
        params.putLong(EVENT_PARAM_DURATION, duration)

        SEBusAnalytics.logEvent(
            AGENT_NAME,
            LIVE_CHAT_EVENT_NAME_ENDED,
            params,
            SESupportModule.instance
        )
    }

    /**
     * The activity may be null and is passed through unchanged alongside the screen's value
     * string.
     */
    fun screenView(activity: Activity?, screenName: ScreenName) {
        SEBusAnalytics.logScreenChangeEvent(
            activity,
            screenName.value,
            SESupportModule.instance
        )
    }
}
