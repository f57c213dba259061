/*
 * Sends chat analytics as a Salesforce chat session changes state, and times each phase.
 * Connecting logs the agent screen view and the chat start, then starts a timer. Connected reports
 * the time since Connecting and restarts the timer. Disconnected reports the time since that
 * restart and clears the timer. The single duration field is the only shared state, so the times
 * cover these spans only when the states arrive in this order.
 */
package com.se.module.sesupport.services.chat.listeners

import com.salesforce.android.chat.core.SessionStateListener
import com.salesforce.android.chat.core.model.ChatEndReason
import com.salesforce.android.chat.core.model.ChatSessionState
import com.se.module.sesupport.helpers.SESupportAnalytics
import com.se.module.sesupport.utils.DurationUtils

internal class SalesforceChatSessionStateListener(
    private val chatCategory: String,
    private val categoryTreePath: String
) : SessionStateListener {
    /**
     * Null until Connecting and again after Disconnected. A report made while it is null sends -1
     * instead of a duration.
     */
    private var duration: DurationUtils? = null

    override fun onSessionStateChange(state: ChatSessionState?) {
        when (state) {
            ChatSessionState.Connecting -> {
                SESupportAnalytics.screenView(null, SESupportAnalytics.ScreenName.LiveChatAgent)
                SESupportAnalytics.chatStart(chatCategory, categoryTreePath)
                duration = DurationUtils(System.currentTimeMillis())
            }

            ChatSessionState.Connected -> {
                SESupportAnalytics.chatAgentConnected(duration?.calculateDuration() ?: -1)
                duration = DurationUtils(System.currentTimeMillis())
            }

            ChatSessionState.Disconnected -> {
                SESupportAnalytics.chatEnded(duration?.calculateDuration() ?: -1)
                duration = null
            }

            else -> {
                // no-op
            }
        }
    }

    /**
     * End reasons are not reported, because the Disconnected state already sends chatEnded.
     */
    override fun onSessionEnded(endReason: ChatEndReason?) {
        // no-op
    }
}
