/*
 * Positions one element 12 dp below dividerP2P and spans it across the parent when passed as a
 * ConstraintLayout constrainAs lambda.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit

internal class DividerP2PConstraint(
    private val dividerP2P: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(dividerP2P.bottom, margin = 12.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // Width is the distance between the two parent edges linked above, not the content width.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.wrapContent
    }
}
