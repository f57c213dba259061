package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getInitials
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

import java.util.logging.Level
import java.util.logging.Logger

/**
 * Avatar for a conversation participant, chosen by its role.
 */
@Composable
@Suppress("UnusedPrivateMember")
internal fun ParticipantAvatar(
    name: String,
    roleType: ParticipantRoleType,
    isVisible: Boolean = true,
    size: Dp = SMIDimens.Icon.dp32,
    textStyle: TextStyle = MaterialTheme.typography.labelLarge.copy(fontSize = 32.sp)
) {
    AvatarContainer(size) {
        // The container keeps its size when hidden, so neighbouring content stays aligned as if an
        // avatar were shown.
        if (isVisible) {
            when (roleType) {
                ParticipantRoleType.Agent -> AgentAvatar(name, size, textStyle)
                ParticipantRoleType.Chatbot -> ChatBotAvatar(size)
                // Any other role type leaves an empty box of the same size.
                ParticipantRoleType.EndUser -> EndUserAvatar(size)
                else -> Unit
            }
        }
    }
}

/**
 * Avatar that describes more avatars to be shown.
 */
@Composable
internal fun ParticipantMoreAvatar(
    size: Dp = SMIDimens.Icon.dp32
) {
    AvatarContainer(size) {
        Icon(
            painter = MaterialTheme.icons.add,
            contentDescription = stringResource(id = R.string.smi_message_search_user_avatar_accessibility),
            modifier = Modifier
                .size(size)
                .background(
                    color = MaterialTheme.branding.chatFeed.avatarBackground,
                    shape = CircleShape
                )
                .padding(SMIDimens.Padding.dp4),
            tint = MaterialTheme.branding.chatFeed.avatarForeground.tintable(
                MaterialTheme.icons.add
            )
        )
    }
}

@Composable
private fun AvatarContainer(
    size: Dp,
    container: @Composable () -> Unit
) {
    // clearAndSetSemantics with an empty block drops the children's semantics, including the
    // icons' content descriptions, so the avatar adds nothing to the accessibility tree.
    Box(
        modifier = Modifier
            .clearAndSetSemantics { }
            .size(size),
        contentAlignment = Alignment.TopStart,
    ) {
        container()
    }
}

@Composable
private fun ChatBotAvatar(size: Dp) {
    Icon(
        painter = MaterialTheme.icons.botAvatar,
        contentDescription = stringResource(id = R.string.smi_message_search_agent_bot_accessibility),
        modifier = Modifier
            .size(size)
            .background(
                color = MaterialTheme.branding.chatFeed.avatarBackground,
                shape = CircleShape
            ),
        tint = MaterialTheme.branding.chatFeed.avatarForeground.tintable(
            MaterialTheme.icons.botAvatar
        )
    )
}

@Composable
private fun EndUserAvatar(size: Dp) {
    Icon(
        painter = MaterialTheme.icons.userAvatar,
        contentDescription = stringResource(id = R.string.smi_message_search_user_avatar_accessibility),
        modifier = Modifier
            .size(size)
            .background(
                color = MaterialTheme.branding.chatFeed.avatarBackground,
                shape = CircleShape
            )
            .padding(SMIDimens.Padding.dp8),
        tint = MaterialTheme.branding.chatFeed.avatarForeground.tintable(
            MaterialTheme.icons.userAvatar
        )
    )
}

@Composable
private fun AgentAvatar(name: String, size: Dp, textStyle: TextStyle) {
    Box(
        modifier = Modifier
            .background(
                color = MaterialTheme.branding.chatFeed.avatarBackground,
                shape = CircleShape
            )
            .size(size),
        contentAlignment = Alignment.Center, // center the initials in the circle
    ) {
        // We have to delay rendering until the text size is correct
        // Because we draw it once in organic size and then toggle to this final size
        // We still have to wait one more pass to calculate the original size of the text so we can compare it
        // because we use padding to correct the initials
        var scaledTextStyle by remember { mutableStateOf(textStyle) }
        var readyToDraw by remember { mutableStateOf(false) }
        Text(
            modifier = Modifier.drawWithContent {
                // Intermediate sizes measured during the shrink passes are never drawn, so only
                // the final size is shown.
                if (readyToDraw) {
                    drawContent()
                }
            },
            text = name.getInitials(),
            color = MaterialTheme.branding.chatFeed.avatarForeground,
            style = scaledTextStyle,
            lineHeight = scaledTextStyle.lineHeight,
            textAlign = TextAlign.Center,
            softWrap = false,
            maxLines = 1,
            onTextLayout = { textLayoutResult ->
                if (scaledTextStyle.fontSize > MIN_FONT_SIZE && (textLayoutResult.didOverflowWidth || textLayoutResult.didOverflowHeight)) {
                    // Too large. Scale down
                    logger.log(Level.INFO, "Overflow. Apply Scale: ${scaledTextStyle.fontSize}")
                    // Each overflowing layout shrinks the style by 0.85, and the state change
                    // triggers another layout, so the text steps down until it fits or the size is
                    // no longer above MIN_FONT_SIZE, e.g. 32sp, 27.2sp, 23.12sp and so on.
                    scaledTextStyle = scaledTextStyle.scale()
                } else {
                    if (!readyToDraw) {
                        // The components fit and no scaling has been applied
                        // apply a little padding around the inside of the text to look nicer in a circle
                        logger.log(Level.INFO, "Avatar fits. Apply Padding")
                        // One extra 0.85 step is taken the first time the text fits, as inset from
                        // the circle's edge. It runs whenever readyToDraw is still false, so it
                        // also follows any shrink steps above.
                        scaledTextStyle = scaledTextStyle.scale()
                    }

                    // This is set in the same callback as the last scale, so the layout that draws
                    // already uses the final smaller style. Later overflows still shrink the text,
                    // because the first branch does not check this flag.
                    readyToDraw = true
                }
            }
        )
    }
}

private val logger: Logger = Logger.getLogger("ParticipantAvatar")

/**
 * Shrinking stops once the size is no longer above this. A size just above it still takes one more
 * step, e.g. 4.5sp becomes about 3.8sp, and text that still overflows is drawn anyway.
 */
private val MIN_FONT_SIZE = 4.sp

/**
 * When in a circle, the outside 4 corners do not render anything so we add a small padding
 * to make the shape of the view circular
 * Scaling the text will adjust Line Height which adds more padding if we need it
 */
private fun TextStyle.scale(scaleFactor: Float = .85F): TextStyle {
    // Line height is scaled with the font size so each step also shrinks the line box that is
    // checked for height overflow.
    return copy(
        fontSize = fontSize * scaleFactor,
        textAlign = TextAlign.Center,
        lineHeight = lineHeight * scaleFactor
    )
}

@Composable
@ExcludeFromJacocoGeneratedReport
@Preview
private fun ParticipantAvatarPreview() {
    SMITheme {
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
@Preview
private fun ParticipantAvatarMiniPreview() {
    SMITheme {
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
@Preview
private fun ParticipantAvatarSinglePreview() {
    SMITheme {
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
@Preview
private fun EndUserAvatarPreview() {
    SMITheme {
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
@Preview
private fun ParticipantAvatarBotPreview() {
    SMITheme {
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
@Preview
private fun ParticipantMorePreview() {
    SMITheme {
    }
}
