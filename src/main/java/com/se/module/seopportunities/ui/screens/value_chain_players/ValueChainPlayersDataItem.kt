/*
 * Groups the key-value rows shown for one value chain player.
 */
package com.se.module.seopportunities.ui.screens.value_chain_players

import com.se.module.seopportunities.ui.composables.KeyValueListItem

data class ValueChainPlayersDataItem(
    val keyValueListItems: List<KeyValueListItem>
)
