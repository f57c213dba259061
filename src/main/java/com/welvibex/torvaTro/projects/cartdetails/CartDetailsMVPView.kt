/*
 * Lists the callbacks a cart-details screen implements so that its presenter can drive it. The
 * presenter uses them to show progress and errors, render a cart with its files, quotes, dealers
 * and easy labels, start file downloads, and update invoice and promo-code results.
 */
package com.welvibex.torvaTro.projects.cartdetails

import com.telbelia.FileDownloadInfo
import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartUserFile
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.InvoiceHistory
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.model.PromoCodeResponse
import com.welvibex.torvaTro.base.model.network.DealersInfo

interface CartDetailsMVPView : MvpView {
    fun showProgress(show: Boolean)

    fun showUploadFileError(e: Throwable)

    fun showCart(
        cart: Cart,
        userFiles: List<CartUserFile>,
        quotes: List<ProjectQuote>,
        dealers: List<DealersInfo>,
        easyLabels: List<EasyLabel>,
        currentEasyLabelInfo: CurrentEasyLabelInfo? = null
    )

    fun downloadFile(fileDownloadInfo: FileDownloadInfo)

    /**
     * invoice is nullable, so implementations must handle a null InvoiceHistory.
     */
    fun updateInvoice(invoice: InvoiceHistory?)

    fun flushCart()

    fun showUploadErrorDialog()

    /**
     * The response is nullable, so implementations must handle a null PromoCodeResponse.
     */
    fun promoCodeResponse(any: PromoCodeResponse?)
}
