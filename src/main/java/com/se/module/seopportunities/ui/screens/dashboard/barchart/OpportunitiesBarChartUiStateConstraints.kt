/*
 * Lays out an element under the parent's top edge at full parent width. Each time the constraints
 * are applied, the top margin and the fixed height are chosen by reading uiState's showEmptyState
 * flag.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class OpportunitiesBarChartUiStateConstraints(
    private val uiState: State<BarChartScreenUiState>,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        // With the empty state the margin is 105 dp and the height 220 dp, so the bottom lands at
        // 325 dp; otherwise 36 dp plus 252 dp puts it at 288 dp.
        constrainScope.top.linkTo(anchor = constrainScope.parent.top, margin = uiState.value.showEmptyState.let { state -> if (state) 105.dp else 36.dp })
        constrainScope.start.linkTo(anchor = constrainScope.parent.start)
        constrainScope.end.linkTo(anchor = constrainScope.parent.end)
        constrainScope.width = Dimension.fillToConstraints
        constrainScope.height = Dimension.value(dp = uiState.value.showEmptyState.let { state -> if (state) 220.dp else 252.dp })
    }
}
