/*
 * Pins an element directly under the referenced emptyStateIcon with no margin. Its width fills the
 * span between the parent's start and end links through fillToConstraints, while its height
 * follows its own content.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class OpportunitiesBarChartEmptyStateIconConstraints(
    private val emptyStateIcon: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(anchor = emptyStateIcon.bottom)
        constrainScope.start.linkTo(anchor = constrainScope.parent.start)
        constrainScope.end.linkTo(anchor = constrainScope.parent.end)
        constrainScope.width = Dimension.fillToConstraints
        constrainScope.height = Dimension.wrapContent
    }
}
