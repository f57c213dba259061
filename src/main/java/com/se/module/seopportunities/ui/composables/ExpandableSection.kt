/*
 * Renders a collapsible section: a header row with a bold title, an optional lighter subtitle and
 * an up or down arrow, followed by the caller's content only while isExpanded is true. The caller
 * owns the expanded state. Tapping the header only reports the negated flag through
 * onExpandChange. The section changes only after the caller passes the new value back in. The
 * composable keeps no state of its own apart from a remembered interaction source.
 */
package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.se.module.seopportunities.ui.theme.H6TextStyle
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.SEColorFilterPageBackground
import com.se.module.seopportunities.ui.theme.SEColorTextLight
import com.se.module.seopportunities.ui.theme.SEColorTextStandard
import com.se.module.seopportunities.ui.theme.SEColorWhite

@Composable
fun ExpandableSection(
    title: String,
    subtitle: String,
    isExpanded: Boolean,
    collapsedColor: Color = SEColorFilterPageBackground,
    expandedColor: Color = SEColorWhite,
    onExpandChange: (Boolean) -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Column {

        // Remembered so the same source survives recompositions; it is paired with indication =
        // null so a tap draws no ripple.
        val interactionSource = remember {
            MutableInteractionSource()
        }
        // Background comes before padding, so the colour fills the whole row. Padding comes before
        // clickable, so only the area inside the 16 dp and 20 dp insets responds to taps. The
        // header uses collapsedColor in both states.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(collapsedColor)
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onExpandChange.invoke(!isExpanded) }
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all width left after the icon, so long titles wrap instead
            // of pushing the arrow off the row.
            Text(
                buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = SEColorTextStandard,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W600,
                            fontFamily = NunitoFontFamily
                        )
                    ) {
                        append(title)
                    }

                    // An empty subtitle adds nothing, so no trailing space follows the title.
                    if (subtitle.isNotEmpty()) {
                        withStyle(
                            SpanStyle(
                                color = SEColorTextLight,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W600,
                                fontFamily = NunitoFontFamily

                            )
                        ) {
                            // The space separates the two spans, so title "Price" and subtitle
                            // "(3)" read "Price (3)".
                            append(" ")
                            append(subtitle)
                        }
                    }
                },
                modifier = Modifier.weight(1f),
                style = H6TextStyle,
            )

            // The arrow points up while expanded. A null description keeps screen readers from
            // announcing it.
            Icon(
                imageVector =
                if (isExpanded) Icons.Rounded.KeyboardArrowUp
                else Icons.Rounded.KeyboardArrowDown,
                contentDescription = null
            )
        }

        // When collapsed, content is not composed at all, so any state it remembers is discarded
        // and rebuilt on the next expand.
        if (isExpanded) {
            Column(
                modifier = Modifier
                    .background(expandedColor)
            ) {
                content()
            }
        }
    }
}
