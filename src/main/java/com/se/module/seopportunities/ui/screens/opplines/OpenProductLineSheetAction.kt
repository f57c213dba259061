/*
 * Passes PRODUCT_LINE to the supplied bottom-sheet opener, which the product family action also
 * uses with a different type.
 */
package com.se.module.seopportunities.ui.screens.opplines

import com.se.module.seopportunities.model.types.OpportunityLineBottomSheetType

private class OpenProductLineSheetAction(
    private val openBottomSheet: (OpportunityLineBottomSheetType) -> Unit
) : () -> Unit {
    override fun invoke() {
        openBottomSheet(OpportunityLineBottomSheetType.PRODUCT_LINE)
    }
}
