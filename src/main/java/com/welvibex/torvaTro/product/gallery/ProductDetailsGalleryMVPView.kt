/*
 * Display operations the presenter chooses between: a plain image, a URL loaded in a web view, or
 * a video thumbnail that opens a player.
 */
package com.welvibex.torvaTro.product.gallery

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Product.Picture

interface ProductDetailsGalleryMVPView : MvpView {

    fun showImage(image: String?, isYoutube: Boolean)

    fun showWebView(url: String?)

    fun showYoutube(picture: Picture?)
}
