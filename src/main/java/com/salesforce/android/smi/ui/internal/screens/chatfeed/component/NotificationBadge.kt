package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AnimatedEllipsis
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.defaultInboundColors
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun NotificationBadge(
    isScrolledBack: Boolean,
    notificationBadgeState: NotificationBadgeState,
    useProgressIndicatorForAgents: Boolean = true,
    onClick: () -> Unit
) {
    if (useProgressIndicatorForAgents) {
        // In counter mode the button shows whenever the feed is scrolled back, even for None or
        // Typing. The dot appears only for Message, so Typing shows the plain icon.
        NotificationCounterBadgeContainer(isScrolledBack, notificationBadgeState == NotificationBadgeState.Message, onClick)
    } else {
        // The pill shows only when scrolled back and there is something to announce. At the bottom
        // of the feed, or with state None, nothing is drawn.
        NotificationBadgeContainer(
            isScrolledBack && notificationBadgeState != NotificationBadgeState.None,
            onClick
        ) {
            when (notificationBadgeState) {
                NotificationBadgeState.Typing -> AnimatedEllipsis()
                NotificationBadgeState.Message -> Text(text = stringResource(id = R.string.smi_feed_new_messages))
                // This branch is never reached, because the container above is hidden for None.
                NotificationBadgeState.None -> Unit
            }
        }
    }
}

@Composable
private fun NotificationBadgeContainer(
    isVisible: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    if (isVisible) {
        Box(Modifier.padding(SMIDimens.Padding.dp8), contentAlignment = Alignment.TopStart) {
            val inboundColors = defaultInboundColors()
            // The 64x48 minimum keeps the button a steady size even when the content is only the
            // narrow typing ellipsis.
            Button(
                modifier = Modifier.sizeIn(
                    minWidth = SMIDimens.Size.dp64,
                    minHeight = SMIDimens.Size.dp48
                ),
                colors = inboundColors.asButtonColors,
                border = BorderStroke(
                    width = SMIDimens.Stroke.dp1,
                    color = inboundColors.containerOutlineColor
                ),
                onClick = onClick
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = MaterialTheme.icons.chevronDown,
                        contentDescription = stringResource(id = R.string.smi_feed_new_messages_button_accessibility),
                        tint = MaterialTheme.branding.common.iconBackgroundSecondary.tintable(
                            MaterialTheme.icons.chevronDown
                        )
                    )
                    // The caller's content sits after the chevron, 8dp apart, with both centred in
                    // the row.
                    content()
                }
            }
        }
    }
}

@Composable
private fun NotificationCounterBadgeContainer(
    isVisible: Boolean,
    showUnreadMessage: Boolean,
    onClick: () -> Unit
) {
    val feedBranding = MaterialTheme.branding.chatFeed
    // This is read before the visibility check because stringResource must run in composition, not
    // inside the semantics lambda.
    val a11yDescription = stringResource(id = R.string.smi_feed_new_messages_accessibility)

    if (isVisible) {
        BadgedBox(
            badge = {
                if (showUnreadMessage) {
                    Badge(
                        modifier = Modifier
                            .size(SMIDimens.Size.dp12)
                            .semantics(
                                mergeDescendants = false,
                                properties = remember(a11yDescription) { { contentDescription = a11yDescription } }
                            ),
                        containerColor = colorResource(id = R.color.smi_notification_badge_counter_background)
                    )
                }
            },
            content = {
                IconButton(onClick = onClick) {
                    feedBranding.notificationCounterIcon()
                }
            }
        )
    }
}

/**
 * Previews are marked to stay out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun NotificationBadgePreview() {
    SMITheme {
        NotificationBadgeContainer(
            isVisible = true,
            onClick = {},
            content = {
                Text(
                    text = "New Messages"
                )
            }
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun NotificationBadgeTypingPreview() {
    SMITheme {
        NotificationBadgeContainer(
            isVisible = true,
            onClick = {},
            content = {
                AnimatedEllipsis()
            }
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun NotificationCounterBadgePreview() {
    SMITheme {
        NotificationCounterBadgeContainer(
            isVisible = true,
            showUnreadMessage = true,
            onClick = {}
        )
    }
}
