/*
 * Presenter contract that takes a gallery entry, possibly null, and decides how the attached view
 * shows it.
 */
package com.welvibex.torvaTro.product.gallery

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.Product.Picture

interface ProductDetailsGalleryMVPPresenter : Presenter<ProductDetailsGalleryMVPView> {
    fun showProductPicture(picture: Picture?)
}
