/*
 * Places an element 16 dp below the referenced barChart and centres it between the parent's start
 * and end edges. Because both width and height are wrapContent, the two horizontal links centre
 * the element rather than stretch it.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class OpportunitiesBarChartBarChartConstraints(
    private val barChart: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(anchor = barChart.bottom, margin = 16.dp)
        constrainScope.start.linkTo(anchor = constrainScope.parent.start)
        constrainScope.end.linkTo(anchor = constrainScope.parent.end)
        constrainScope.width = Dimension.wrapContent
        constrainScope.height = Dimension.wrapContent
    }
}
