/*
 * Screen callbacks a price and availability presenter drives during a load: progress, enabling of
 * company and quantity controls, empty and retry states, errors, and the result with its account
 * and quantity.
 */
package com.welvibex.torvaTro.product.price

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.PriceAndAvailabilityResponse
import com.welvibex.torvaTro.base.model.TemporaryAccount

interface PriceAndAvailabilityMVPView : MvpView {

    fun showProgress(show: Boolean)

    fun setChangeCompanyEnabled(enabled: Boolean)

    fun setChangeQuantityEnabled(enabled: Boolean)

    fun showEmptyView(show: Boolean)

    fun showRetryView(show: Boolean)

    fun showError(throwable: Throwable)

    fun showPriceAndAvailability(
        priceAndAvailabilityResponse: PriceAndAvailabilityResponse,
        temporaryAccount: TemporaryAccount?,
        quantity: Int
    )
}
