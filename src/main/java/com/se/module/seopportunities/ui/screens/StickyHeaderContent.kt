/*
 * Draws a 60dp header strip holding a horizontal row of rounded chips, one per entry in
 * oppTypeList. Both the shadow depth and the chip labels read shared MutableIntState values during
 * composition, so changing either state recomposes the header. The invoke operator extends
 * LazyItemScope, so it runs inside a lazy list item.
 */
package com.se.module.seopportunities.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import com.se.module.seopportunities.ui.composables.SEOpportunitiesRoundedButton
import com.se.module.seopportunities.ui.theme.SEColorScreenBackground

internal class StickyHeaderContent(
    private val stickyHeaderShadow: MutableIntState,
    private val oppTypeList: List<String>,
    private val opportunitiesCount: MutableIntState
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .offset(y = (-9).dp)
                .shadow(elevation = stickyHeaderShadow.intValue.dp)
                .background(SEColorScreenBackground),
            contentAlignment = Alignment.BottomCenter
        ) {
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // An empty oppTypeList yields an empty row.
                items(
                    count = oppTypeList.size
                ) {
                    // Every chip shows the same total: with entries "A" and "B" and a count of 3,
                    // the labels are "A (3)" and "B (3)"; with a count of 0 or less, they are just
                    // "A" and "B".
                    val text = if (opportunitiesCount.intValue > 0) {
                        "${oppTypeList[it]} (${opportunitiesCount.intValue})"
                    } else {
                        oppTypeList[it]
                    }

                    SEOpportunitiesRoundedButton(
                        text = text,
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
                        onClick = {})
                }
            }
        }
    }
}
