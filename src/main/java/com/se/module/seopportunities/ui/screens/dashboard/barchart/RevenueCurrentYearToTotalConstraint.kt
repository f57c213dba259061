/*
 * Sets an element 5 dp below revenueCurrentYearTxt and stretches it from the parent's start to 5
 * dp short of revenueTotalValueTxt.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit

internal class RevenueCurrentYearToTotalConstraint(
    private val revenueCurrentYearTxt: ConstrainedLayoutReference,
    private val revenueTotalValueTxt: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(revenueCurrentYearTxt.bottom, margin = 5.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(revenueTotalValueTxt.start, margin = 5.dp)
        // The width is the gap left by the total value text, so this element narrows as that text
        // widens.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.wrapContent
    }
}
