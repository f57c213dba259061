/*
 * Pins an element 5 dp below opportunityP2PCurrentYearTxt, against the parent's end edge, and
 * sizes it to its content.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit

internal class OpportunityP2PCurrentYearTxtConstraint(
    private val opportunityP2PCurrentYearTxt: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(opportunityP2PCurrentYearTxt.bottom, margin = 5.dp)
        // Only the end edge is linked horizontally, so a wider text extends toward the start side.
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.width = Dimension.wrapContent
        constrainAs.height = Dimension.wrapContent
    }
}
