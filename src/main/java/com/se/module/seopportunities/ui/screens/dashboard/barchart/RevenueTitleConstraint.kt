/*
 * Sets an element 12 dp below revenueTitle and spans it from the parent's start to 5 dp before
 * revenueCurrentYearValueTxt.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit

internal class RevenueTitleConstraint(
    private val revenueTitle: ConstrainedLayoutReference,
    private val revenueCurrentYearValueTxt: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(revenueTitle.bottom, margin = 12.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(revenueCurrentYearValueTxt.start, margin = 5.dp)
        // The width is whatever room the value text leaves after the 5 dp gap.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.wrapContent
    }
}
