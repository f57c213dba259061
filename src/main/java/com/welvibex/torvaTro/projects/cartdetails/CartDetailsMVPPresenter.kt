/*
 * Declares the operations a cart-details presenter offers its CartDetailsMVPView. These cover
 * loading a cart, changing or removing its products, bundles and quotes, applying promo codes,
 * moving document files up and down, and managing easy labels. Most operations take the Cart they
 * act on as an argument, while applyPromoCode takes plain string identifiers instead. Extending
 * Presenter<CartDetailsMVPView> binds the presenter to that view type.
 */
package com.welvibex.torvaTro.projects.cartdetails

import android.net.Uri
import com.bumptech.glide.load.model.Headers
import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartBundle
import com.welvibex.torvaTro.base.model.CartDocumentFile
import com.welvibex.torvaTro.base.model.CartProduct
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.EasyLabelInfoImageFile
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.download.DownloadFileManager
import com.welvibex.torvaTro.download.DownloadableFile

interface CartDetailsMVPPresenter : Presenter<CartDetailsMVPView> {
    /**
     * currentEasyLabelInfo defaults to null, so callers with no easy-label state can load a cart
     * with the item alone.
     */
    fun loadCartData(item: Cart, currentEasyLabelInfo: CurrentEasyLabelInfo? = null)

    fun removeProduct(cart: Cart, product: CartProduct)

    fun removeProductBundle(cart: Cart, bundle: CartBundle)

    fun removeQuote(cart: Cart, quote: ProjectQuote)

    /**
     * The signature puts no bound on count, so zero or negative values reach the implementation as
     * given.
     */
    fun updateProductQuantity(cart: Cart, product: CartProduct, count: Int)

    fun updateProductBundleQuantity(cart: Cart, bundle: CartBundle, count: Int)

    fun applyPromoCode(promoCode: String, feId: String, stateId: String, projectName: String)

    fun createQuote(cart: Cart, quote: ProjectQuote)

    fun updateQuote(cart: Cart, quote: ProjectQuote)

    /**
     * fileName and contentType may be null, but fileSize is a required Long, so callers must give
     * a size even when the name or type is unknown.
     */
    fun uploadDocumentFile(
        cart: Cart,
        uri: Uri,
        fileName: String?,
        contentType: String?,
        fileSize: Long
    )

    /**
     * The caller supplies the download manager, request headers and access token alongside the
     * file to fetch.
     */
    fun downloadDocumentFile(
        cart: Cart,
        cartFile: CartDocumentFile,
        downloadHelper: DownloadFileManager<DownloadableFile>,
        headers: Headers,
        accessToken: String
    )

    fun removeCartFile(cart: Cart, doc: CartDocumentFile)

    fun updateEasyLabel(
        cart: Cart,
        easyLabel: EasyLabel,
        easyLabelInfoImageFile: EasyLabelInfoImageFile?,
        currentEasyLabelInfo: CurrentEasyLabelInfo? = null
    )

    fun createEasyLabel(
        cart: Cart,
        easyLabel: EasyLabel,
        easyLabelInfoImageFile: EasyLabelInfoImageFile?
    )


    /**
     * isNeedToRefresh defaults to true, and callers pass false to ask that the upload not be
     * followed by a refresh.
     */
    fun uploadEasyLabelFile(
        cart: Cart,
        easyLabel: EasyLabel,
        easyLabelInfoImageFile: EasyLabelInfoImageFile?,
        isNeedToRefresh: Boolean = true
    )

    fun removeEasyLabel(cart: Cart, easyLabel: EasyLabel)

    fun lockScreenAndSave(updateCart: Cart)
}
