package com.se.module.seopportunities.ui.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.se.module.seopportunities.constants.TabRowHeight
import com.se.module.seopportunities.ui.navigation.NavigationRoute
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.SEColorPrimary
import com.se.module.seopportunities.ui.theme.SEColorTextLight
import com.se.module.seopportunities.ui.theme.SEColorTextStandard
import com.se.module.seopportunities.ui.theme.SEColorWhite

// Renders nothing
internal val emptyTabContent: @Composable () -> Unit = {}

/**
 * The home tab row: one tab per route, titled by its string and, when the route carries a count
 * above 0, the count in brackets. The row takes the given height (it collapses to 0.dp while the
 * list scrolls). A tap reports the tab's index and title.
 */
@Composable
fun SEOpportunitiesTabView(
    tabTitles: List<NavigationRoute>,
    tabIndex: Int,
    tabRowHeight: Dp = TabRowHeight,
    onTabSelected: (index: Int, title: String) -> Unit
) {
    TabRow(selectedTabIndex = tabIndex, modifier = Modifier.fillMaxWidth().height(tabRowHeight), containerColor = SEColorWhite,
        contentColor = SEColorPrimary) {
        tabTitles.forEachIndexed { index, route ->
            val title = stringResource(route.title).let { if (route.count > 0) "$it (${route.count})" else it }
            Tab(selected = tabIndex == index, onClick = { onTabSelected(index, title) },
                text = { Text(text = title, fontFamily = NunitoFontFamily, color = if (tabIndex == index) SEColorTextStandard else SEColorTextLight) })
        }
    }
}
