/*
 * Places an element 12 dp below opportunityP2PTitle and fills the row from the parent's start up
 * to 5 dp before opportunityP2PCurrentYearValueTxt.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit

internal class OpportunityP2PCurrentYearValueConstraint(
    private val opportunityP2PTitle: ConstrainedLayoutReference,
    private val opportunityP2PCurrentYearValueTxt: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(opportunityP2PTitle.bottom, margin = 12.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(opportunityP2PCurrentYearValueTxt.start, margin = 5.dp)
        // Width is whatever space the neighbouring value text leaves, so a wider value shrinks
        // this element.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.wrapContent
    }
}
