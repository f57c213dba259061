/*
 * Places an element 16 dp below the referenced revenueYearTxt and centres it horizontally in the
 * parent, sized to its content. As a Function1<ConstrainScope, Unit>, an instance can be passed
 * anywhere a constraint lambda for one element is expected.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class OpportunitiesBarChartRevenueYearConstraints(
    private val revenueYearTxt: ConstrainedLayoutReference
): Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope. top.linkTo(anchor = revenueYearTxt.bottom, margin = 16.dp)
        constrainScope. start.linkTo(anchor = constrainScope.parent.start)
        constrainScope. end.linkTo(anchor = constrainScope.parent.end)
        constrainScope. width = Dimension.wrapContent
        constrainScope. height = Dimension.wrapContent
    }
}
