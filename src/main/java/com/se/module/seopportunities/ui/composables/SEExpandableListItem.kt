/*
 * Renders a card of key/value rows in which only the rows flagged alwaysVisible show until the
 * user expands it. A single remembered boolean drives it: each recomposition walks the whole list,
 * keeps the rows that the flag or the expanded state allows, and counts them to place spacing. A
 * link at the bottom flips that boolean. The preview feeds in sample rows, some hidden and some
 * always visible.
 */
package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.se.module.seopportunities.R
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.RobotoFontFamily
import com.se.module.seopportunities.ui.theme.SEColorLink
import com.se.module.seopportunities.ui.theme.SEColorSurface
import com.se.module.seopportunities.ui.theme.SEColorTextLight
import com.se.module.seopportunities.ui.theme.SEColorTextStandard

/**
 * Rows keep list order, so hidden rows appear in their original positions once expanded. In the
 * preview, six items with four alwaysVisible show four rows plus "see more" when collapsed and all
 * six when expanded. An empty list yields an empty padded card with no toggle.
 */
@Composable
fun SEExpandableListItem(
    list: List<KeyValueListItem> = emptyList(),
    keyTextStyle: TextStyle = TextStyle(
        fontFamily = NunitoFontFamily, fontWeight = FontWeight.Normal
    ), valueTextStyle: TextStyle = TextStyle(
        fontFamily = RobotoFontFamily, fontWeight = FontWeight.Normal
    )
) {
    // A plain remember keeps the flag across recompositions but not after leaving composition or a
    // configuration change. It is also not reset when a different list is passed in.
    var isExpanded by remember { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 0.dp, 16.dp, 12.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = SEColorSurface)
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // This is an ordinary local rather than state, so it restarts at zero on every
            // recomposition and counts only within that pass.
            var shownCount = 0
            list.forEach { item ->
                if (isExpanded || item.alwaysVisible) {
                    // Spacing is keyed to the rows actually shown, so the first visible row never
                    // gets a gap above it.
                    if (shownCount++ > 0) Spacer(modifier = Modifier.height(12.dp))
                    // The key is forced to one line and cut with an ellipsis however long it is.
                    Text(
                        text = item.key,
                        color = SEColorTextStandard,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = keyTextStyle
                    )
                    // The value sits 2dp below its key and is unbounded in lines only when
                    // allowMultipleLines is set; otherwise it is one ellipsized line.
                    Text(
                        modifier = Modifier.padding(0.dp, 2.dp, 0.dp, 0.dp),
                        text = item.value,
                        color = SEColorTextLight,
                        fontSize = 14.sp,
                        maxLines = if (item.allowMultipleLines) Int.MAX_VALUE else 1,
                        overflow = TextOverflow.Ellipsis,
                        style = valueTextStyle
                    )
                }
            }
            // The toggle is only shown when some items can be hidden
            if (list.any { it.alwaysVisible.not() }) {
                // This gap is added even when no row was shown, so a collapsed list with no
                // alwaysVisible items renders only a 12dp gap and the link.
                Spacer(modifier = Modifier.height(12.dp))
                // Tapping flips the remembered flag, which recomposes the card with the other row
                // set and the other label.
                Text(
                    modifier = Modifier.clickable { isExpanded = isExpanded.not() },
                    text = if (isExpanded) stringResource(R.string.seopportunities_myopps_see_less)
                    else stringResource(R.string.seopportunities_myopps_see_more),
                    color = SEColorLink,
                    fontSize = 14.sp,
                    style = TextStyle(
                        fontFamily = NunitoFontFamily, fontWeight = FontWeight.Normal
                    )
                )
            }
        }
    }
}

@Preview
@Composable
fun SEValueChainPlayerListItemPreview() {
    // The first two items are hidden while collapsed, so the collapsed card starts at "Installed
    // at account".
    SEExpandableListItem(
        list = listOf(
            KeyValueListItem(
                key = "Device Type", value = "Cooling Solution"
            ), KeyValueListItem(
                key = "Life Status", value = "Scrapped"
            ), KeyValueListItem(
                key = "Installed at account",
                value = "Anson Industries",
                alwaysVisible = true
            ), KeyValueListItem(
                key = "Location", value = "Mumbai", alwaysVisible = true
            ), KeyValueListItem(
                key = "Brand", value = "Apple", alwaysVisible = true
            ), KeyValueListItem(
                key = "Serial Number", value = "DKKDJSKSJDSK", alwaysVisible = true
            )
        )
    )
}
