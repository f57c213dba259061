/*
 * Places an element 5 dp below revenueCurrentYearTxt at the parent's end edge.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit

internal class RevenueCurrentYearBottomConstraint(
    private val revenueCurrentYearTxt: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // This 5 dp gap is smaller than the 12 dp used below titles in the same chart.
        constrainAs.top.linkTo(revenueCurrentYearTxt.bottom, margin = 5.dp)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.width = Dimension.wrapContent
        constrainAs.height = Dimension.wrapContent
    }
}
