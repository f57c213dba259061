/*
 * Aligns an element's top with revenueCurrentYearTxt's top and its end with the parent's end,
 * sized to its content.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit

internal class RevenueCurrentYearTxtConstraint(
    private val revenueCurrentYearTxt: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Top-to-top with no margin puts both elements on the same row.
        constrainAs.top.linkTo(revenueCurrentYearTxt.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.width = Dimension.wrapContent
        constrainAs.height = Dimension.wrapContent
    }
}
