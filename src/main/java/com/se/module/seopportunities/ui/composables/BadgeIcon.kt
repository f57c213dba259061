/*
 * Draws an icon with a small circular count badge pinned to its top-end corner, for use as a
 * notification-style indicator. The badge is shown only for positive counts, and the number it
 * shows never exceeds 99. A one-count preview renders it for the design tool.
 */
package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.se.module.seopportunities.ui.theme.SEColorBadgeIcon
import com.se.module.seopportunities.ui.theme.SEColorFilterPageBackground
import com.se.module.seopportunities.ui.theme.SEColorTextStandard

/**
 * The icon is always tinted with SEColorTextStandard. The textColor parameter colours only the
 * badge number, and borderColor draws the ring around the badge.
 */
@Composable
fun BadgeIcon(
    count: Int,
    modifier: Modifier = Modifier,
    contentDescription: String = "Notifications",
    imageVector: ImageVector = Icons.Filled.Notifications,
    iconSize: Dp = 24.dp,
    badgeColor: Color = SEColorBadgeIcon,
    borderColor: Color = SEColorFilterPageBackground,
    textColor: Color = SEColorTextStandard,
) {
    // With no size set, the Box wraps its largest child, so the badge sits over the icon's top-end
    // area rather than outside it.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            tint = SEColorTextStandard,
        )

        // A zero or negative count draws no badge at all, leaving only the icon.
        if (count > 0) {
            // The outer 4.dp padding insets the 2.dp border ring from the box edge. The inner 2.dp
            // padding then keeps the badge's coloured body clear of that ring.
            Badge(
                modifier =
                    Modifier
                        .padding(4.dp)
                        .align(Alignment.TopEnd) // Pin badge to the top-end corner of the box
                        .border(2.dp, borderColor, CircleShape)
                        .padding(2.dp),
                containerColor = badgeColor,
            ) {
                // For example, a count of 150 is coerced to 99 and shown as "99", while 7 is shown
                // as "7".
                Text(
                    text = count.coerceAtMost(99).toString(),
                    // Caps the shown count at 99
                    color = textColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Renders with count 1, so the badge path is exercised in the preview.
 */
@Preview
@Composable
fun PreviewBadgeIcon() {
    BadgeIcon(count = 1)
}
