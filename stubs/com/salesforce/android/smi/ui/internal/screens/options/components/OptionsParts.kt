// Stand-in for the in-app messaging SDK's options screen parts (the SDK is not served here): the participants'
// client menu.
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.R

@Composable
fun ClientMenu(menuItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>, onSelectMenuItem: (OptionItem) -> Unit) {
    menuItems.forEach { item -> TextButton(onClick = { onSelectMenuItem(item) }) { Text(item.title) } }
}

