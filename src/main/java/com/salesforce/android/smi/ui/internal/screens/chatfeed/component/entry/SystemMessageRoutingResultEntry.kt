/*
 * Renders the chat-feed entry for a routing result, picking a layout from the failure type and
 * from whether the string resource has secondary text. Errors and cancellation show a system text
 * message, while no-failure or unknown results show either a separator-style label or a two-line
 * system message. Two previews render this entry from shared test data inside the theme.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.ui.internal.common.domain.extensions.SMIStringResource
import com.salesforce.android.smi.ui.internal.common.domain.extensions.text
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.PageBreak
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * A null resource renders nothing; otherwise the failure type picks the branch, and only primary
 * text is shown for errors and cancellation.
 */
@Composable
internal fun SystemMessageRoutingResultEntry(resource: SMIStringResource?, failureType: RoutingFailureType) = if (resource == null) {
    // nothing to do in this case
} else {
    when (failureType) {
        RoutingFailureType.SubmissionError,
        RoutingFailureType.RoutingError,
        RoutingFailureType.Cancelled,
        -> SystemMessageTextEntry(text = resource.primaryText)

        RoutingFailureType.None,
        RoutingFailureType.Unknown,
        -> when (resource.secondaryText) {
            // With no secondary text the result renders as a centered page-break label rather than
            // a message bubble.
            null -> TransferRequestedEntry(text = resource.primaryText)
            else -> SystemMessageTextEntry(text = resource.primaryText, secondaryText = resource.secondaryText)
        }

        else -> {}
    }
}

@Composable
private fun TransferRequestedEntry(text: String) {
    PageBreak {
        Text(
            text = text,
            color = MaterialTheme.branding.chatFeed.chatSeparator.copy(alpha = 1.0f),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun SystemMessageRoutingResultEntryPreview() = with(PreviewTestData.routingResultEntry) {
    // The cast assumes the preview entry carries a routing-result payload and would throw
    // otherwise.
    val failureType = (payload as EntryPayload.RoutingResultPayload).failureType
    SMITheme {
        // The non-null assertion on text relies on the test entry defining it.
        SystemMessageRoutingResultEntry(
            text!!,
            failureType,
        )
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun SystemMessageRoutingResultTransferEntryPreview() = with(PreviewTestData.routingResultTransferEntry) {
    val failureType = (payload as EntryPayload.RoutingResultPayload).failureType
    SMITheme {
        SystemMessageRoutingResultEntry(
            text!!,
            failureType,
        )
    }
}
