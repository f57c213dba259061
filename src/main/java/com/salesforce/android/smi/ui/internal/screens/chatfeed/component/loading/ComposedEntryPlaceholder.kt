/*
 * Draws a shimmering skeleton of a chat entry for use while messages load.
 * ComposedEntryPlaceholder fills the three slots of ComposedMessageContainer: a circular avatar
 * placeholder, a bubble placeholder sized by width and height, and a footer row of two pill-shaped
 * text placeholders. The single isOutboundEntry flag sets both the bubble's isLocal side and the
 * footer's alignment, so every piece agrees on which side the entry sits. When a caller omits the
 * flag, each call picks a side at random. The two previews pin the flag to show each side.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.salesforce.android.smi.ui.internal.animation.shimmerBackground
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposedMessageContainer
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubblePlaceholder
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import kotlin.random.Random

/**
 * Provides a loading state placeholder using a column that mimics a chat message.
 *
 * Presents an avatar, a message bubble placeholder as content
 * and a footer row of text placeholders.
 */
@Composable
fun ComposedEntryPlaceholder(
    isOutboundEntry: Boolean = Random.nextBoolean(),
    width: Dp = SMIDimens.Size.dp256,
    height: Dp = SMIDimens.Size.dp48,
) {
    // Children are stacked from the start edge with a 4dp gap between them.
    Column(
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
        horizontalAlignment = Alignment.Start,
    ) {
        // The same isOutboundEntry value is passed to the container and to the bubble's isLocal,
        // so the container layout and the bubble shape agree.
        ComposedMessageContainer(
            isOutboundEntry = isOutboundEntry,
            avatar = {
                AvatarPlaceholder()
            },
            content = {
                MessageBubblePlaceholder(
                    isLocal = isOutboundEntry,
                    width = width,
                    height = height,
                )
            },
            footer = {
                val footerAlignment = if (isOutboundEntry) Alignment.End else Alignment.Start
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = SMIDimens.Icon.dp32 + SMIDimens.Padding.dp8,
                            top = SMIDimens.Padding.dp4,
                        ),
                    horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4, footerAlignment),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The footer's start padding is the 32dp avatar size plus 8dp, which shifts
                    // the footer past the avatar column. spacedBy uses footerAlignment, so for
                    // outbound entries both pills group at the end edge with a 4dp gap, and
                    // otherwise at the start.
                    FooterPlaceholder()
                    FooterPlaceholder()
                }
            },
        )
    }
}

/**
 * Matches the 32dp avatar width used in the footer's start padding.
 */
@Composable
private fun AvatarPlaceholder() {
    // Spacer has no content of its own, so only the modifier's size and shimmer background are
    // drawn.
    Spacer(
        Modifier
            .size(SMIDimens.Icon.dp32)
            .shimmerBackground(
                color = MaterialTheme.branding.loading.avatar,
                shape = CircleShape,
            ),
    )
}

/**
 * Stands in for one short footer text such as a name or timestamp.
 */
@Composable
private fun FooterPlaceholder() {
    // A 48 by 12dp box with 16dp corner radius; the radius exceeds half the height, so the ends
    // come out fully rounded.
    Spacer(
        Modifier
            .size(
                width = SMIDimens.Size.dp48,
                height = SMIDimens.Size.dp12,
            )
            .shimmerBackground(
                color = MaterialTheme.branding.loading.textPlaceholder,
                shape = RoundedCornerShape(SMIDimens.Radius.dp16),
            ),
    )
}

/**
 * Kept out of coverage reports because it only renders in the IDE preview.
 */
@ExcludeFromJacocoGeneratedReport
@Suppress("UnusedPrivateMember")
@Preview("Composed Container Placeholder (Local)", showBackground = true)
@Composable
private fun ComposedEntryContainerPlaceholderLocalPreview() = SMITheme {
    // Passing the flag explicitly stops the random default from flipping the preview between
    // renders.
    val isFromLocalPerson = true

    ComposedEntryPlaceholder(
        isOutboundEntry = isFromLocalPerson,
    )
}

/**
 * Mirror of the local preview with the flag set to the remote side.
 */
@ExcludeFromJacocoGeneratedReport
@Suppress("UnusedPrivateMember")
@Preview("Composed Container Placeholder (Remote)", showBackground = true)
@Composable
private fun ComposedEntryContainerPlaceholderRemotePreview() = SMITheme {
    // false puts the footer pills at the start edge.
    val isFromLocalPerson = false

    ComposedEntryPlaceholder(
        isOutboundEntry = isFromLocalPerson,
    )
}
