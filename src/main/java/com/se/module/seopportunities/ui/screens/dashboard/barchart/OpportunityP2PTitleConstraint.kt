/*
 * Places an element 12 dp below the given reference, aligned to the parent's end and sized to its
 * content.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit

internal class OpportunityP2PTitleConstraint(
    private val opportunityP2PTitle: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // The gap is measured from the bottom of whichever reference the caller passes.
        constrainAs.top.linkTo(opportunityP2PTitle.bottom, margin = 12.dp)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.width = Dimension.wrapContent
        constrainAs.height = Dimension.wrapContent
    }
}
