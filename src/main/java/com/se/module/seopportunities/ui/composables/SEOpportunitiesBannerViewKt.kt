/*
 * Shows a dismissible-style banner in Compose: a message above a full-width action button, sliding
 * open and shut as its visibility flag changes. The public SEOpportunitiesBannerView passes every
 * argument unchanged to the private SEBannerView, which does all layout and animation. Colors,
 * text styles, padding and animation duration all come from the given bannerProperties, so callers
 * restyle the banner by passing different properties. A preview renders it visible with real
 * string resources.
 */
package com.se.module.seopportunities.ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.se.module.seopportunities.R

/**
 * Public entry point; it only forwards its arguments, renaming visible to isVisible.
 */
@Composable
fun SEOpportunitiesBannerView(
    visible: Boolean,
    messageText: String,
    actionText: String,
    bannerProperties: BannerProperties,
    onBannerActionClick: (() -> Unit)?,
) {
    SEBannerView(
        isVisible = visible,
        messageText = messageText,
        actionText = actionText,
        bannerProperties = bannerProperties,
        onBannerActionClick = onBannerActionClick,
    )
}

@Composable
private fun SEBannerView(
    isVisible: Boolean,
    messageText: String,
    actionText: String,
    bannerProperties: BannerProperties,
    onBannerActionClick: (() -> Unit)?,
) {
    // Enter and exit use the same duration and easing and are both anchored at Alignment.Top, so
    // the banner grows downward from its top edge and collapses back toward it; once the exit
    // finishes, the content leaves composition.
    AnimatedVisibility(
        visible = isVisible,
        enter =
            expandVertically(
                animationSpec =
                    tween(
                        durationMillis = bannerProperties.BannerAnimationDuration,
                        easing = FastOutSlowInEasing,
                    ),
                expandFrom = Alignment.Top,
            ),
        exit =
            shrinkVertically(
                animationSpec =
                    tween(
                        durationMillis = bannerProperties.BannerAnimationDuration,
                        easing = FastOutSlowInEasing,
                    ),
                shrinkTowards = Alignment.Top,
            ),
    ) {
        // Background is applied before padding, so the color also fills the padded area around the
        // text and button.
        Column(
            modifier =
                Modifier
                    .background(bannerProperties.Background)
                    .padding(bannerProperties.ContentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = messageText,
                style = bannerProperties.MessageTextStyle,
            )
            // Fixed 8dp gap between message and button, independent of bannerProperties.
            Spacer(
                modifier = Modifier.height(8.dp),
            )
            // The lambda uses a safe call, so a null onBannerActionClick leaves the button shown
            // and tappable but doing nothing.
            SEOpportunitiesRoundedButton(
                text = actionText,
                LabelTextStyle = bannerProperties.ActionButtonTextStyle,
                cornerRadius = 4.dp,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(44.dp),
                backgroundColor = bannerProperties.ActionButtonBackground,
                onClick = { onBannerActionClick?.invoke() }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SEOpportunitiesBannerViewPreview() {
    // Passes the BannerProperties value itself and a no-op click handler; visible = true shows the
    // banner in the preview.
    SEOpportunitiesBannerView(
        visible = true,
        messageText = stringResource(R.string.seopportunities_disabled_opp_line_banner_message),
        actionText = stringResource(R.string.seopportunities_editdetails_header_text),
        bannerProperties = BannerProperties,
        onBannerActionClick = {},
    )
}
