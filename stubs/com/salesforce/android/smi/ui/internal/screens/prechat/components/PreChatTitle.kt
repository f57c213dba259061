// Stand-in for the in-app messaging SDK's pre-chat title (the SDK is not served here).
package com.salesforce.android.smi.ui.internal.screens.prechat.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatViewMode

@Composable
fun PreChatTitle(mode: PreChatViewMode) =
    Text(stringResource(R.string.smi_chat_start_conversation), Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.titleMedium)
