/*
 * Declares the contract for wiring a product's range and catalog navigation buttons from the
 * product's data.
 */
package com.welvibex.torvaTro.product.details.panelBuilder

import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.views.IconedButton

interface GoToRangeCatalogHelper {
    fun initRangeCatalogButtons(product: Product, rangeButton:IconedButton, catalogButton:IconedButton)
}
