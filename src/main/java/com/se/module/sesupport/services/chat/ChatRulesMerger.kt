package com.se.module.sesupport.services.chat

import com.se.module.sesupport.model.chat.RoutingRule

class ChatRulesMerger : RulesMerger {

    /**
     * The order matters. Merging and flattening change rules in place, so they run on the list
     * built by removeInvalidRules, not on the caller's list. The channel filter runs last and only
     * checks top-level rules.
     */
    override fun prepareChatCategories(routingRules: ArrayList<RoutingRule>): ArrayList<RoutingRule> =
        removeRulesWithoutChatChannels(
            flattenRulesWith1SubCategory(
                mergeSimilarRoutingRules(
                    removeInvalidRules(routingRules)
                )
            )
        )

    /**
     * Builds a new list containing copies of the valid rules:
     *    - leaf rules that are legacy live chat or messaging rules
     *    - non-leaf rules that still have a menu after their children have been cleaned up
     *
     * @return : a new list with the valid [RoutingRule]s
     */
    internal fun removeInvalidRules(routingRules: ArrayList<RoutingRule>): ArrayList<RoutingRule> {
        val tmpRoutingRules = ArrayList<RoutingRule>()
        routingRules.forEach { routingRule ->
            if (routingRule.isLeaf && (routingRule.isLegacyLiveChat || routingRule.isMessaging)) {
                // we have a valid leaf
                tmpRoutingRules.add(routingRule.copy())
            } else if (routingRule.hasMenu()) {
                val localRoutingRule = routingRule.copy()
                if (localRoutingRule.hasMenu()) {
                    // Cleans the children recursively. A category whose children are all invalid
                    // ends up with no menu and is dropped.
                    val cleanedUpRules = removeInvalidRules(localRoutingRule.menu!!)
                    localRoutingRule.menu = cleanedUpRules
                    if (localRoutingRule.hasMenu()) {
                        tmpRoutingRules.add(localRoutingRule)
                    }
                }
            }
        }
        return tmpRoutingRules
    }

    /**
     * Checks if there are duplicated [RoutingRule.label] in the list
     * If there are any(same label), merge them together(move children rules together)
     *  => if A and B have the same label, A & B 's menu elements will be moved to the first one
     * Otherwise the rules are kept unchanged
     *
     * @return : Merged [RoutingRule]
     */
    internal fun mergeSimilarRoutingRules(routingRules: ArrayList<RoutingRule>): ArrayList<RoutingRule> {
        val mergedRules = ArrayList<RoutingRule>()
        val processedLabels = ArrayList<String?>()
        routingRules.forEach { routingRule ->
            if (!processedLabels.contains(routingRule.label)) {
                // The first rule with a label is kept, and later rules with that label only add
                // their children. Example: A{x} and A'{y} become A{x, y}. Null labels are grouped
                // together too.
                val mergedRule = routingRules.filter { it.label == routingRule.label }
                val mergedRuleMenu = ArrayList<RoutingRule>()
                mergedRule.forEach { rule ->
                    // Adding their children
                    if (rule.hasMenu()) {
                        mergedRuleMenu.addAll(rule.menu!!)
                    }
                }
                // A group with no children keeps the first rule's own menu unchanged.
                if (mergedRuleMenu.isNotEmpty()) {
                    routingRule.menu = mergedRuleMenu
                }
                mergedRules.add(routingRule)
                processedLabels.add(routingRule.label)
            }
        }
        return mergedRules
    }

    /**
     * Removes intermediary Categories when there is only one Category-> Category/Leaf possibility
     */
    internal fun flattenRulesWith1SubCategory(routingRules: ArrayList<RoutingRule>): ArrayList<RoutingRule> =
        routingRules.apply {
            forEach {
                if (!it.menu.isNullOrEmpty()) {
                    if (it.menu!!.size == 1) {
                        var menuCategory = it.menu!![0]
                        // Follows single-child chains. Example: A→[B]→[C]→[D, E] gives A C's ids
                        // and the menu [D, E].
                        while (menuCategory.menu != null && menuCategory.menu!!.size == 1) {
                            menuCategory = menuCategory.menu!![0]
                        }

                        // The label is kept as is
                        it.chatButtonIds = menuCategory.chatButtonIds
                        it.id = menuCategory.id
                        it.pocId = menuCategory.pocId
                        it.menu = menuCategory.menu

                        if (it.hasMenu()) {
                            flattenRulesWith1SubCategory(it.menu!!)
                        }
                    } else {
                        flattenRulesWith1SubCategory(it.menu!!)
                    }
                }
            }
        }

    /**
     * Removes Categories whose channelOrder is set but does not contain [CHAT_CHANNEL]
     *
     * @return a new list with the remaining rules
     */
    internal fun removeRulesWithoutChatChannels(rules: ArrayList<RoutingRule>): ArrayList<RoutingRule> {
        val mutatedList = ArrayList<RoutingRule>()
        rules.forEach {
            // A rule with no channelOrder is kept.
            if (it.channelOrder == null || it.channelOrder!!.contains(CHAT_CHANNEL)) {
                mutatedList.add(it)
            }
        }
        return mutatedList
    }

    companion object {
        private const val CHAT_CHANNEL = "chat"
    }
}
