/*
 * Draws chat message bubbles and their loading placeholders. MessageBubble wraps the caller's
 * content in a Surface and places it inside MessageContainer, a full-width row that pushes sent
 * bubbles to the end and received bubbles to the start, with a 64dp gap on the opposite side.
 * Bubble colors come from BubbleColors, which the default outbound and inbound functions build
 * from the theme's branding. When highlight is true, the bubble starts in its highlight colors,
 * holds them for 2 seconds and then fades the border, container and content colors back to their
 * normal values together. MessageBubblePlaceholder reuses the same container and corner shape with
 * a shimmering fill.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.salesforce.android.smi.ui.internal.animation.shimmerBackground
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

/**
 * Default `testTag` for the inner `Surface` of the `MessageBubble`.
 */
const val MESSAGE_BUBBLE_SURFACE_TEST_TAG = "MESSAGE_BUBBLE_SURFACE_TEST_TAG"

/**
 * Composable that displays a message bubble with or without a leading component.
 *
 * Overall size of the composable is dependent on its content.
 *
 * @param modifier Modifier for Bubble Composable.
 * @param isLocal Alignment of the message bubble on the screen.
 * @param colors [BubbleColors] for the bubble.
 * @param leadingContent An optional leading content that can be added to the bubble.
 * @param contentPadding Padding that will be added around the content.
 * @param contentSpacedBy Padding between the leading and main content.
 * @param useIntrinsicSize Sets height of the Composable to the minimum needed for the content.
 * @param shape [Shape] of the bubble.
 * @param content Main bubble content.
 */
@Composable
public fun MessageBubble(
    modifier: Modifier = Modifier,
    isLocal: Boolean,
    colors: BubbleColors = if (isLocal) defaultOutboundColors() else defaultInboundColors(),
    leadingContent: @Composable (() -> Unit)? = null,
    contentPadding: PaddingValues = messageBubbleDefaultContentPadding(),
    contentSpacedBy: Dp = SMIDimens.zero,
    highlight: Boolean = false,
    useIntrinsicSize: Boolean = true,
    shape: Shape = getBubbleShape(isLocal),
    content: @Composable () -> Unit,
) {
    // Each Animatable is remembered without keys, so its starting color is fixed at the first
    // composition. A later change to highlight or colors does not reset it, and only the animateTo
    // calls below move it.
    val borderColor = remember {
        Animatable(if (highlight) colors.containerOutlineHighlightColor else colors.containerOutlineColor)
    }
    val containerColor = remember {
        Animatable(if (highlight) colors.containerHighlightColor else colors.containerColor)
    }
    val contentColor = remember {
        Animatable(if (highlight) colors.contentHighlightColor else colors.contentColor)
    }

    // The width is 3dp only while the animated border color exactly equals the highlight outline
    // color, and 1dp otherwise. As soon as the fade starts, the color no longer matches, so the
    // width animates down to 1dp while the colors are still changing.
    val initialBorderSize: Dp by animateDpAsState(
        targetValue = if (borderColor.value == colors.containerOutlineHighlightColor) {
            SMIDimens.Stroke.dp3
        } else {
            SMIDimens.Stroke.dp1
        },
        label = "highlightAnimation",
    )

    // Keyed on Unit, this effect runs once each time the bubble enters composition, and it reads
    // highlight only at that moment. The three animateTo calls run concurrently in the effect's
    // scope, and awaitAll waits for all of them. If the bubble leaves composition, the delay or
    // the animations are cancelled.
    LaunchedEffect(Unit) {
        if (highlight) {
            delay(2000)
            listOf(
                async { borderColor.animateTo(colors.containerOutlineColor) },
                async { containerColor.animateTo(colors.containerColor) },
                async { contentColor.animateTo(colors.contentColor) },
            ).awaitAll()
        }
    }

    // isLocal is passed only to the container, which handles the side, the inset and the bottom
    // alignment. The shape is resolved separately through the shape parameter, which defaults to
    // getBubbleShape(isLocal).
    MessageContainer(isLocal) {
        // Both elevations are zero, so the Surface shows containerColor as given, without a tonal
        // overlay or a shadow. The test tag is added to the caller's modifier, so any size or
        // padding the caller sets applies to the Surface itself.
        Surface(
            modifier = modifier
                .semantics(mergeDescendants = false) { testTag = MESSAGE_BUBBLE_SURFACE_TEST_TAG },
            shape = shape,
            color = containerColor.value,
            contentColor = contentColor.value,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            border = BorderStroke(initialBorderSize, borderColor.value),
        ) {
            // With useIntrinsicSize, the row's height is fixed to the minimum intrinsic height of
            // its children. This lets a leading element that fills the maximum height match the
            // height of the main content instead of stretching without bound.
            Row(
                modifier = Modifier
                    .then(if (useIntrinsicSize) Modifier.height(IntrinsicSize.Min) else Modifier)
                    .padding(contentPadding),
                horizontalArrangement = Arrangement.spacedBy(contentSpacedBy),
            ) {
                // The leading content is laid out first, before the main content, with
                // contentSpacedBy between them. When it is null, the main content is the only
                // child and the spacing has no effect.
                leadingContent?.invoke()
                content()
            }
        }
    }
}

/**
 * Default colors for an outbound message.
 */
@Composable
public fun defaultOutboundColors(
    containerColor: Color = MaterialTheme.branding.chatFeed.sentBubbleBackground,
    contentColor: Color = MaterialTheme.branding.chatFeed.sentBubbleText,
    searchHighlightBorderColor: Color = MaterialTheme.branding.options.messageSearchHighlightBorderUser,
    searchHighlightTextColor: Color = MaterialTheme.branding.options.messageSearchHighlightTextUser,
    searchHighlightBackgroundColor: Color = MaterialTheme.branding.options.messageSearchHighlightBackgroundUser,
): BubbleColors =
    BubbleColors(
        containerColor = containerColor,
        contentColor = contentColor,
        searchHighlightBorderColor = searchHighlightBorderColor,
        searchHighlightTextColor = searchHighlightTextColor,
        searchHighlightBackgroundColor = searchHighlightBackgroundColor,
    )

/**
 * Default colors for an inbound message.
 */
@Composable
public fun defaultInboundColors(
    containerColor: Color = MaterialTheme.branding.chatFeed.receivedBubbleBackground,
    contentColor: Color = MaterialTheme.branding.chatFeed.receivedBubbleText,
    disabledContainerColor: Color = MaterialTheme.branding.common.buttonDisabledBackground,
    disabledContentColor: Color = MaterialTheme.branding.common.buttonDisabledText,
    borderColor: Color = MaterialTheme.branding.chatFeed.receivedBubbleBorder,
    contentHighlightColor: Color = contentColor,
    borderHighlightColor: Color = borderColor,
    searchHighlightBorderColor: Color = MaterialTheme.branding.options.messageSearchHighlightBorderAgent,
    searchHighlightTextColor: Color = MaterialTheme.branding.options.messageSearchHighlightTextAgent,
    searchHighlightBackgroundColor: Color = MaterialTheme.branding.options.messageSearchHighlightBackgroundAgent,
): BubbleColors =
    BubbleColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor,
        containerOutlineColor = borderColor,
        contentHighlightColor = contentHighlightColor,
        containerOutlineHighlightColor = borderHighlightColor,
        searchHighlightBorderColor = searchHighlightBorderColor,
        searchHighlightTextColor = searchHighlightTextColor,
        searchHighlightBackgroundColor = searchHighlightBackgroundColor,
    )

/**
 * A [PaddingValues] with the default padding around message content.
 */
public fun messageBubbleDefaultContentPadding(
    start: Dp = SMIDimens.Padding.dp12,
    top: Dp = SMIDimens.Padding.dp12,
    end: Dp = SMIDimens.Padding.dp12,
    bottom: Dp = SMIDimens.Padding.dp12,
): PaddingValues =
    PaddingValues(
        start = start,
        top = top,
        end = end,
        bottom = bottom,
    )

/**
 * All corners have a 16dp radius except the bottom corner on the sender's side, which is square. A
 * local bubble squares bottomEnd, and a remote bubble squares bottomStart, so the square corner
 * points toward the screen edge the bubble is aligned to.
 */
private fun getBubbleShape(isLocal: Boolean): RoundedCornerShape =
    RoundedCornerShape(
        topStart = SMIDimens.Radius.dp16,
        topEnd = SMIDimens.Radius.dp16,
        bottomEnd = if (isLocal) SMIDimens.zero else SMIDimens.Radius.dp16,
        bottomStart = if (isLocal) SMIDimens.Radius.dp16 else SMIDimens.zero,
    )

/**
 * This will display a row and accept a [content] for its body. The row is used to separate
 * sent messages `-------} |` from received messages `| {-------`.
 */
@Composable
private fun MessageContainer(
    isLocal: Boolean,
    content: @Composable RowScope.() -> Unit,
) {
    // For a local message, the row has 64dp of start padding and end arrangement. For a remote
    // message, it has 64dp of end padding and start arrangement. Bottom alignment keeps children
    // of different heights on a shared baseline at the row's bottom edge.
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(
                start = if (isLocal) SMIDimens.Padding.dp64 else SMIDimens.zero,
                end = if (isLocal) SMIDimens.zero else SMIDimens.Padding.dp64,
            ),
        horizontalArrangement = if (isLocal) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        // The content runs in RowScope, so callers can use row modifiers such as weight on the
        // bubble or on sibling elements.
        content()
    }
}

/**
 * Renders a shimmering element matching both the size and shape of a [MessageBubble]. The
 * placeholder has the same leading padding as the [MessageBubble] to replicate the original
 * content.
 */
@Composable
public fun MessageBubblePlaceholder(
    isLocal: Boolean,
    width: Dp,
    height: Dp,
) {
    // The loading colors come from the branding's loading group rather than the chat feed group,
    // so placeholders can look different from real bubbles.
    val color = when (isLocal) {
        true -> MaterialTheme.branding.loading.sentBubbleBackground
        false -> MaterialTheme.branding.loading.receivedBubbleBackground
    }

    MessageContainer(isLocal) {
        // The placeholder has no intrinsic content, so the width and height passed in set its
        // exact size. It uses the same shape as a real bubble so the corners line up when the real
        // message replaces it.
        Box(
            modifier =
            Modifier
                .size(width, height)
                .shimmerBackground(
                    color = color,
                    shape = getBubbleShape(isLocal),
                ),
        )
    }
}

// region Preview

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun MessageBubbleLocalPreview() {
    // Each preview wraps its bubble in SMITheme because the default colors read
    // MaterialTheme.branding, which the theme supplies.
    SMITheme {
        MessageBubble(isLocal = true) {
            ChatMessages.small.Content()
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun MessageBubbleRemotePreview() {
    SMITheme {
        MessageBubble(isLocal = false) {
            ChatMessages.small.Content()
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun MessageBubbleLocalLeadingPreview() {
    SMITheme {
        // A transparent 36 by 24 dp box stands in as leading content, so the preview shows only
        // the space it takes and how the main content shifts beside it.
        MessageBubble(isLocal = true, leadingContent = {
            Box(
                modifier =
                Modifier
                    .size(36.dp, 24.dp)
                    .background(Color.Transparent),
            ) {}
        }) {
            ChatMessages.small.Content()
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun MessageBubbleRemoteLeadingPreview() {
    SMITheme {
        MessageBubble(isLocal = false, leadingContent = {
            Box(
                modifier =
                Modifier
                    .size(36.dp, 24.dp)
                    .background(Color.Transparent),
            ) {}
        }) {
            ChatMessages.small.Content()
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun MessageBubblePlaceholderLocalPreview() {
    // Previews a local placeholder at a fixed size of 120 by 48 dp, which shows the shimmer and
    // the square bottom-end corner.
    SMITheme { MessageBubblePlaceholder(true, 120.dp, 48.dp) }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun MessageBubblePlaceholderPreview() {
    // Previews a remote placeholder at the same 120 by 48 dp size, with the square corner at
    // bottom start instead.
    SMITheme { MessageBubblePlaceholder(false, 120.dp, 48.dp) }
}

// endregion
