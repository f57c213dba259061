/*
 * Places an element 12 dp below revenueTotalValueTxt, sized to its content.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit

internal class RevenueTotalValueTxtConstraint(
    private val revenueTotalValueTxt: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(revenueTotalValueTxt.bottom, margin = 12.dp)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // With both sides linked and a wrapContent width, the element is centred horizontally in
        // the parent rather than stretched.
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.width = Dimension.wrapContent
        constrainAs.height = Dimension.wrapContent
    }
}
