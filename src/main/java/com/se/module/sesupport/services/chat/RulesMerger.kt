package com.se.module.sesupport.services.chat

import com.se.module.sesupport.model.chat.RoutingRule
import java.util.ArrayList

// Prepares the chat categories from the routing rules.
interface RulesMerger {
    /**
     * Returns the chat categories built from the given routing rules.
     */
    fun prepareChatCategories(routingRules: ArrayList<RoutingRule>): ArrayList<RoutingRule>
}
