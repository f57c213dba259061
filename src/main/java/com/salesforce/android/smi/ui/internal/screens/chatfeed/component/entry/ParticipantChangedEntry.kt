/*
 * Renders a chat-feed notice that a participant joined or left, shown as the leading content of a
 * date-break entry so it sits with that entry's timestamp. An avatar and a one-line message share
 * a vertically centred row, and the message text is picked from the operation. Two previews wrap
 * it in the app theme: one lists several join cases and a leave case, the other shows one join
 * alone.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ParticipantAvatar
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Takes the name once for both the avatar and the message, so the two always show the same person.
 */
@Composable
internal fun ParticipantChangedEntry(timestamp: Long, name: String, roleType: ParticipantRoleType, operation: ParticipantChangedOperation) {
    // Hands the timestamp and a false flag straight to DateBreakEntry, which owns the outer
    // layout.
    DateBreakEntry(timestamp, false, leadingContent = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ParticipantAvatar(name = name, roleType = roleType, size = SMIDimens.Icon.dp20)
            // Only Add reads as joined; Remove and any other operation value fall to the left
            // message.
            val strText = when (operation) {
                ParticipantChangedOperation.Add -> stringResource(id = R.string.smi_participant_changed_joined, name)
                else -> stringResource(id = R.string.smi_participant_changed_left, name)
            }
            Text(
                text = strText,
                color = MaterialTheme.branding.chatFeed.chatSeparator.copy(alpha = 1f),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    })
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun ParticipantChangedEntryPreview(
) {
    SMITheme {
        // Each item shows a different role type, so the avatar can be compared across roles.
        LazyColumn() {
            item {
                ParticipantChangedEntry(
                    name = "Sam",
                    roleType = ParticipantRoleType.AGENT,
                    operation = ParticipantChangedOperation.Add,
                    timestamp = 1L,
                )
            }
            item {
                ParticipantChangedEntry(
                    name = "Elliot",
                    roleType = ParticipantRoleType.ENDUSER,
                    operation = ParticipantChangedOperation.Add,
                    timestamp = 2L,
                )
            }
            item {
                ParticipantChangedEntry(
                    name = "Dmitri",
                    roleType = ParticipantRoleType.BOT,
                    operation = ParticipantChangedOperation.Add,
                    timestamp = 3L,
                )
            }
            item {
                // This item exercises the else branch and shows the left message.
                ParticipantChangedEntry(
                    name = "Joe",
                    roleType = ParticipantRoleType.AGENT,
                    operation = ParticipantChangedOperation.Remove,
                    timestamp = 4L,
                )
            }
        }
    }
}

/**
 * Shows one entry outside a list, so its layout can be checked by itself.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ParticipantChangedEntrySinglePreview() {
    SMITheme {
        ParticipantChangedEntry(
            name = "Sam",
            roleType = ParticipantRoleType.AGENT,
            operation = ParticipantChangedOperation.Add,
            timestamp = 1L,
        )
    }
}
