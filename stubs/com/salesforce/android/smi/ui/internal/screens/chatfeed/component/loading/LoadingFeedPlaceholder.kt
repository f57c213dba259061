// Stand-in for the in-app messaging SDK's loading feed (the SDK is not served here): placeholder bubbles over a
// disabled input bar.
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.ChatFeedInputBarPlaceholder

@Composable
fun LoadingFeedPlaceholder(attachmentButtonEnabled: Boolean) {
    Column(Modifier.fillMaxSize()) {
        Column(Modifier.weight(1f)) { repeat(3) { ComposedEntryPlaceholder() } }
        ChatFeedInputBarPlaceholder(attachmentButtonEnabled)
    }
}
