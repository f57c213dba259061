/*
 * Renders the chat feed's progress and typing row as a horizontal lazy row whose accessibility
 * output is replaced by one live-region announcement built from the model. When the model is
 * active, the row shows either a spinner with status text or participant avatars followed by an
 * ellipsis. The choice depends on the useProgressIndicatorForAgent flag and on whether the model
 * contains an agent. The two tag constants mark which of these was drawn, and a preview builds a
 * model from the non-end-user preview participants.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.TextStyle

import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.component.ParticipantAvatar
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import com.salesforce.android.smi.ui.internal.common.domain.extensions.accessibilityText
import com.salesforce.android.smi.ui.internal.common.domain.extensions.containsAgent
import com.salesforce.android.smi.ui.internal.common.domain.extensions.progressIndicatorText
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AnimatedProgressIndicator
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.ChatFeedBranding

internal const val PROGRESS_INDICATOR_ANIMATION = "PROGRESS_INDICATOR"
internal const val TYPING_ANIMATION = "TYPING_ANIMATION"

@Composable
fun ProgressIndicatorEntry(model: ChatFeedEntry.ProgressIndicatorModel?, useProgressIndicatorForAgent: Boolean = true) {
    val branding = MaterialTheme.branding.chatFeed

    // A null model gives an empty announcement.
    val text = model?.accessibilityText ?: String.EMPTY_STRING

    LazyRow(
        modifier = Modifier
            .clearAndSetSemantics {
                // clearAndSetSemantics discards the children's semantics, so screen readers treat
                // the row as a single node. The polite live region announces changes to the text
                // without interrupting speech, and the maximum traversal index places the row
                // after its siblings in reading order.
                liveRegion = LiveRegionMode.Polite
                stateDescription = text
                contentDescription = text
                traversalIndex = Float.MAX_VALUE
            }
            .fillMaxWidth()
            .padding(
                vertical = if (model?.isActive() == true) {
                    SMIDimens.Padding.dp4
                } else {
                    SMIDimens.Stroke.dp1
                },
            ),
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
        verticalAlignment = Alignment.Bottom
    ) {
        // Nothing is emitted for a null or inactive model, leaving only the padding.
        if (model?.isActive() == true) {
            // Example: with the flag true the spinner is always used; with the flag false, a model
            // that contains an agent gets the avatar ellipsis and one without an agent still gets
            // the spinner.
            if (useProgressIndicatorForAgent || !model.containsAgent) {
                item {
                    ProgressIndicator(model = model, branding = branding)
                }
            } else {
                ellipsesTypingIndicator(model)
            }
        }
    }
}

/**
 * Emits up to three avatar items, then a "+" item when there are more participants, then the dots
 * item, all in that order.
 */
private fun LazyListScope.ellipsesTypingIndicator(
    entry: ChatFeedEntry.ProgressIndicatorModel
) {
    // Shows at most three participant avatars
    items(entry.participants.size.coerceIn(0, 3)) { index ->
        entry.participants.getOrNull(index)?.let { participantTyping ->
            ParticipantAvatar(
                name = participantTyping.displayName,
                roleType = participantTyping.roleType
            )
        }
    }

    // Example: five participants give three avatars, then "+", then the dots, so five items in
    // total.
    if (entry.participants.size > 3) {
        item {
            TagText(
                modifier = Modifier,
                text = "+"
            )
        }
    }

    // The dots item is always emitted, even when there are no participants to show avatars for.
    item {
        TagText(
            modifier = Modifier
                .semantics {
                    testTag = TYPING_ANIMATION
                },
            text = "•••"
        )
    }
}

/**
 * Draws the animated indicator, followed by the model's progress text in the branding's
 * progress-indicator colour, spaced 8dp apart.
 */
@Composable
internal fun ProgressIndicator(model: ChatFeedEntry.ProgressIndicatorModel, branding: ChatFeedBranding) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(PROGRESS_INDICATOR_ANIMATION),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8)
    ) {
        AnimatedProgressIndicator()

        Text(
            text = model.progressIndicatorText,
            style = TextStyle.Default,
            color = branding.progressIndicatorText
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ProgressIndicatorPreview() {
    // End users are filtered out, so each typing entry in the preview belongs to a non-end-user
    // participant.
    val typingIndicators = PreviewTestData.participants.filterNot {
        it.roleType == ParticipantRoleType.EndUser
    }.map {
        PreviewTestData.typingEntry(it)
    }

    SMITheme {
        ProgressIndicatorEntry(
            ChatFeedEntry.ProgressIndicatorModel(
                entry = PreviewTestData.entry,
                activeTypingIndicators = typingIndicators
            )
        )
    }
}
