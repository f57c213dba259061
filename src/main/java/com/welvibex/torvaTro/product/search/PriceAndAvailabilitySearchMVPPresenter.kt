/*
 * Presenter contract for the product search screen: fetch suggestions for a prefix, start a QR
 * scan, and proceed with a commercial reference.
 */
package com.welvibex.torvaTro.product.search

import com.welvibex.torvaTro.base.Presenter

interface PriceAndAvailabilitySearchMVPPresenter : Presenter<PriceAndAvailabilitySearchMVPView> {

    fun getProductSuggestions(prefix: String)
    fun onScanQrClick()
    fun proceed(commercialReference: String)
}
