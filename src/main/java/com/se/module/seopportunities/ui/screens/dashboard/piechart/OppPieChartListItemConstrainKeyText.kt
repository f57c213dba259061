/*
 * Constraint lambda pinning an element to the parent's start and vertically centering it on the
 * given reference by linking top and bottom to that reference's edges.
 */
package com.se.module.seopportunities.ui.screens.dashboard.piechart

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OppPieChartListItemConstrainKeyText(
    private val keyTxt: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(keyTxt.top)
        constrainAs.bottom.linkTo(keyTxt.bottom)
    }
}
