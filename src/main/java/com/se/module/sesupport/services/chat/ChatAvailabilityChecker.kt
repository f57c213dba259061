/*
 * Declares a suspending contract that takes a legacy live chat config and routing rules, returning
 * a list of strings.
 */
package com.se.module.sesupport.services.chat

import com.se.module.sesupport.model.chat.RoutingRule

interface ChatAvailabilityChecker {

    suspend fun checkCategoriesAvailability(
        legacyLiveChatConfig: LegacyLiveChatSalesforceConfig,
        routingRules: List<RoutingRule>
    ): ArrayList<String>
}
