/*
 * Holds the one shared chat session: server tokens, the current profile, agent details, the
 * request sequence counter and the status codes, all read and written by the request classes.
 */
package com.welvibex.torvaTro.more.chat.request

import com.welvibex.torvaTro.base.data.model.ProfileChat
import com.welvibex.torvaTro.more.chat.model.ChatMessage

object Session {
    var affinityToken: String? = null
    var sessionKey: String? = null
    var sessionId: String? = null
    var node: ProfileChat? = null
    var liveAgentId: String? = null
    var liveAgentName: String? = null
    var liveAgentSequence = 1
    val STATUS_INIT = 0
    val STATUS_ESTABLISHED = 1
    val STATUS_ENDED = 2
    var messages: ArrayList<ChatMessage>? = null


    /**
     * The session is active only with a session id and a node whose status is STATUS_ESTABLISHED.
     */
    fun isActive(): Boolean {
        if (Session.sessionId != null && Session.node != null) {
            if (Session.node!!.status == Session.STATUS_ESTABLISHED) {
                return true
            }
        }
        return false
    }

    /**
     * Compares orgId only, case-sensitively.
     */
    fun checkCurrentChat(chat: ProfileChat): Boolean {
        return (chat.orgId.equals(node?.orgId, ignoreCase = false))
    }
}
