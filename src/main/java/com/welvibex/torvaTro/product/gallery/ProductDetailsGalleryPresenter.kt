/*
 * Sends each gallery entry to one display method of the attached view according to its type
 * string. attachView sets the view reference and detachView clears it; while it is null, every
 * call is dropped through the safe calls.
 */
package com.welvibex.torvaTro.product.gallery

import com.welvibex.torvaTro.base.model.Product.Picture
import com.welvibex.torvaTro.product.gallery.ProductDetailsGalleryFragment.Companion.TYPE_360
import com.welvibex.torvaTro.product.gallery.ProductDetailsGalleryFragment.Companion.TYPE_3D
import com.welvibex.torvaTro.product.gallery.ProductDetailsGalleryFragment.Companion.TYPE_PICTURE
import com.welvibex.torvaTro.product.gallery.ProductDetailsGalleryFragment.Companion.TYPE_PROMOTIONAL_VIDEO

class ProductDetailsGalleryPresenter : ProductDetailsGalleryMVPPresenter {

    private var view: ProductDetailsGalleryMVPView? = null

    override fun attachView(mvpView: ProductDetailsGalleryMVPView) {
        view = mvpView
    }

    override fun detachView() {
        view = null
    }

    /**
     * For example, a "3d" entry opens its url in the web view and a "picture" entry shows its url
     * as an image. A null picture or an unknown type shows previewUrl, which is null when the
     * picture is.
     */
    override fun showProductPicture(picture: Picture?) {
        when (picture?.type) {
            TYPE_PROMOTIONAL_VIDEO -> view?.showYoutube(picture)
            TYPE_360, TYPE_3D -> view?.showWebView(picture?.url)
            TYPE_PICTURE -> view?.showImage(picture?.url, false)
            else -> view?.showImage(picture?.previewUrl, false)
        }
    }
}
