/*
 * Reports a live chat session's lifecycle to analytics. Connecting logs a screen view and the chat
 * start, then starts a timer. Connected reports how long the agent took to join and restarts the
 * timer. Disconnected reports the time since the last restart, which is from Connecting if no
 * agent ever joined, and then clears the timer.
 */
package com.se.module.sesupport.services.chat.listeners

import com.salesforce.android.chat.core.SessionStateListener
import com.salesforce.android.chat.core.model.ChatEndReason
import com.salesforce.android.chat.core.model.ChatSessionState
import com.se.module.sesupport.helpers.SESupportAnalytics
import com.se.module.sesupport.model.chat.RoutingRule
import com.se.module.sesupport.utils.DurationUtils

import java.util.ArrayList

internal class LegacyLiveChatSessionStateListener(
    private val chatCategory: String,
    private val categoryTreePath: ArrayList<RoutingRule>
) : SessionStateListener {
    /**
     * Timer shared across state changes; it is null before Connecting and after Disconnected, so
     * events reported in those windows carry -1.
     */
    private var duration: DurationUtils? = null

    override fun onSessionStateChange(state: ChatSessionState?) {
        when (state) {
            ChatSessionState.Connecting -> {
                SESupportAnalytics.screenView(null, SESupportAnalytics.ScreenName.LegacyLiveChatAgent)
                SESupportAnalytics.chatStart(
                    chatCategory = chatCategory,
                    categoryTreePath = categoryTreePath
                )
                duration = DurationUtils(System.currentTimeMillis())
            }
            ChatSessionState.Connected -> {
                // Reports -1 when Connected arrives without a prior Connecting, for example after
                // a Disconnected cleared the timer.
                SESupportAnalytics.chatAgentConnected(duration?.calculateDuration() ?: -1)
                duration = DurationUtils(System.currentTimeMillis())
            }
            ChatSessionState.Disconnected -> {
                SESupportAnalytics.chatEnded(duration?.calculateDuration() ?: -1)
                duration = null
            }
            else -> {}
        }
    }

    /**
     * The end reason is ignored; the end of the chat is reported only from the Disconnected state.
     */
    override fun onSessionEnded(endReason: ChatEndReason?) {
        // Do nothing.
    }
}
