package com.se.module.sesupport.services.chat

import android.app.Activity
import com.se.module.sesupport.model.chat.RoutingRule

interface ChatOperations {
    /**
     * The internal constant is visible only inside this module, even though the interface itself
     * is public.
     */
    companion object {
        /**
         * Expected PoC routing value.
         */
        internal const val POC_ROUTING_VALUE = "POC Routing"
    }

    /**
     * Start a chat session for the given routing rule.
     */
    fun startChat(
        activity: Activity,
        routingRule: RoutingRule,
        categoryTreePath: java.util.ArrayList<RoutingRule>,
    )
}
