/*
 * Actions the commercial-reference screen sends its presenter: scanning, live product suggestions,
 * and product lookup with or without a serial number.
 */
package com.welvibex.torvaTro.assets.register.comref

import com.welvibex.torvaTro.base.Presenter

interface AssetComRefMVPPresenter : Presenter<AssetComRefMVPView> {
    fun onScanQrClick()
    fun getProductSuggestions(commercialReference: String)
    fun stopSearchProduct()
    fun findProduct(commercialReference: String)
    fun findProduct(commercialReference: String, serialNumber: String)
}
