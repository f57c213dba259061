/*
 * Lays out a full-width bar holding a search box and a filter icon that shows the applied-filter
 * count as a badge. Search clicks go to the search box only while enableSearchClickEvent is true,
 * and filter taps go to onFilterClicked. An optional shadow lifts the bar when it is sticky.
 */
package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.se.module.seopportunities.R
import com.se.module.seopportunities.ui.theme.SEColorScreenBackground

@Composable
internal fun SEOpportunitiesSearchAndFilterView(
    stickySearchBarShadow: Dp = 0.dp,
    enableSearchClickEvent: Boolean = true,
    appliedFiltersCount: Int = 0,
    searchDefaultText: String,
    onSearchClick: ((String) -> Unit)? = null,
    onSearchTextClear: (() -> Unit)? = null,
    filterIconResID: Int = R.drawable.seopportunities_icon_filter,
    onFilterClicked: (() -> Unit)? = null
) {
    // The shadow is applied before the background so it draws around the filled area. With the
    // default 0.dp no shadow shows.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(stickySearchBarShadow, RectangleShape)
            .background(SEColorScreenBackground),
        contentAlignment = Alignment.BottomCenter
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) gives the search box all width left after the icon and spacers. When
            // enableSearchClickEvent is false, onClick is null whatever onSearchClick is, while
            // onSearchTextClear is passed through either way.
            SEOpportunitiesSearchBox(
                modifier = Modifier.weight(1f),
                defaultText = searchDefaultText,
                onClick = if (enableSearchClickEvent) onSearchClick else null,
                onSearchTextClear = onSearchTextClear
            )
            Spacer(modifier = Modifier.width(2.dp))
            BadgeIcon(
                count = appliedFiltersCount,
                imageVector = ImageVector.vectorResource(filterIconResID),
                contentDescription = "Filter Icon",
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = onFilterClicked?.let { LocalIndication.current },
                    onClick = { onFilterClicked?.invoke() },
                ),
                iconSize = 48.dp
            )

            Spacer(modifier = Modifier.width(6.dp))

        }
    }
}

@Preview(showBackground = true)
@Composable
internal fun SEOpportunitiesSearchAndFilterPreView() {
    // The empty onFilterClicked lambda turns on the ripple, and the badge count stays at its
    // default of 0.
    SEOpportunitiesSearchAndFilterView(
        searchDefaultText = "Pending",
        onFilterClicked = {})
}
