/*
 * Presenter contract for loading price and availability of one commercial reference, optionally
 * for a temporary account and business unit, at a quantity.
 */
package com.welvibex.torvaTro.product.price

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.TemporaryAccount

interface PriceAndAvailabilityMVPPresenter : Presenter<PriceAndAvailabilityMVPView> {

    fun loadPriceAndAvailability(
        commercialReference: String,
        temporaryAccount: TemporaryAccount?,
        defaultBusinessUnit: String?,
        quantity: Int
    )
}
