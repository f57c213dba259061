/*
 * Sets up two navigation buttons on product details. When the product names a parent range, the
 * range button is shown, labelled with that name, and opens the range details screen. The catalog
 * button then opens a fresh catalog at its catalog entry point.
 */
package com.welvibex.torvaTro.product.details.panelBuilder

import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.range.RangeActivity
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.views.IconedButton
import com.welvibex.torvaTro.widget.NavigationPoint
import com.welvibex.qrcode.tocase.R

class GoToRangeCatalogHelperImpl:GoToRangeCatalogHelper {
    override fun initRangeCatalogButtons(product: Product, rangeButton:IconedButton,catalogButton:IconedButton) {
        // With an empty range name neither button is touched, so their visibility and listeners
        // stay as the caller left them.
        if(product.parentRangeName.isNotEmpty()) {
            rangeButton.visible()
            rangeButton.setText(getSydalioString(R.string.dpb_product_details_goto_range, RANGE, product.parentRangeName))
            rangeButton.setOnClickListener {
                // A null range id is sent as an empty string, while the range name is still passed
                // along.
                it.context.startActivity(RangeActivity.onNewIntentToRangeDetails(it.context, product.parentRangeId
                        ?: "", product.parentRangeName))
            }

            // This listener is only set inside the range branch, so a product without a range gets
            // no catalog action here.
            catalogButton.setOnClickListener {
                it.context?.run {
                    startActivity(CatalogActivity.newCleanIntent(it.context, NavigationPoint.CATALOG))
                }
            }
        }
    }

    companion object {
        private const val RANGE="range"
    }

}
