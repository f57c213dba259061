/*
 * Turns each value chain partner into four key–value rows and shows them as expandable items in a
 * padded list. The list sits under a top bar whose back action pops the navigation stack.
 */
package com.se.module.seopportunities.ui.screens.value_chain_players

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.se.module.seopportunities.R
import com.se.module.seopportunities.model.response.details.VCPFieldData
import com.se.module.seopportunities.ui.composables.KeyValueListItem
import com.se.module.seopportunities.ui.composables.SEExpandableListItem
import com.se.module.seopportunities.ui.composables.SETopAppBar
import com.se.module.seopportunities.ui.theme.SEColorScreenBackground
import com.se.module.seopportunities.utils.safeGet

/**
 * The value chain players of an opportunity, one expandable item each: the player type with the
 * account, then the contact, its email and phone. Same layout as the contact roles screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ValueChainPlayersScreen(navController: NavHostController?, valueChainPartners: List<VCPFieldData>) {
    // Labels are resolved once per composition and shared by every item.
    val email = stringResource(R.string.seopportunities_myopps_email)
    val phone = stringResource(R.string.seopportunities_myopps_phone)
    // Mapping reruns on each recomposition, and the items keep the order of valueChainPartners.
    val items = valueChainPartners.map {
        // The contact role is the key of the second row, so that label varies per partner. The
        // phone row prefers the contact's number and falls back to the account's when the contact
        // phone is null.
        ValueChainPlayersDataItem(listOf(
            KeyValueListItem(it.valueChainPlayer.safeGet(), it.accountName.safeGet()),
            KeyValueListItem(it.contactRole.safeGet(), it.contactName.safeGet()),
            KeyValueListItem(email, it.email.safeGet()),
            KeyValueListItem(phone, (it.contactPhone ?: it.accountPhone).safeGet())
        ))
    }
    // With a null navController the back action does nothing.
    Scaffold(topBar = {
        SETopAppBar(title = stringResource(R.string.seopportunities_detail_vcp), navigateBack = { navController?.popBackStack() })
    }) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding).fillMaxSize().background(SEColorScreenBackground),
            contentPadding = PaddingValues(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Each partner becomes one expandable item holding its four rows.
            items(items) { SEExpandableListItem(list = it.keyValueListItems) }
        }
    }
}
