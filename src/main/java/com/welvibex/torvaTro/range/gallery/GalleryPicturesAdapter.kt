/*
 * Supplies ViewPager pages that each show one picture URL, using a zoomable TouchImageView when
 * fullScreen is set and otherwise a plain ImageView that reports taps. Each page is inflated in
 * instantiateItem, added to the container and returned as its own key, so destroyItem removes that
 * same view and isViewFromObject matches by identity.
 */
package com.welvibex.torvaTro.range.gallery

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.widget.TouchImageView
import com.welvibex.qrcode.tocase.R

/**
 * Pager adapter showing gallery pictures, either zoomable in full screen
 * or as clickable images
 */
class GalleryPicturesAdapter(private val fullScreen: Boolean, private val imagesUrl: MutableList<String>?) :
    PagerAdapter() {
    /**
     * Invoked only when fullScreen is false, with the whole URL list and the tapped page index.
     */
    var listener: ((MutableList<String>?, Int) -> Unit)? =
        null// listener to handle click on item

    override fun getCount(): Int {
        // A null list still yields one page, and the URL given to loadImage for it is null.
        return imagesUrl?.size ?: 1
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        any as View
        container.removeView(any)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageLayout = container.inflate(R.layout.range_image_item)
        val imgDisplay = imageLayout.findViewById<ImageView>(R.id.image)
        val imgDisplayTouch = imageLayout.findViewById<TouchImageView>(R.id.mTouchImage)

        // With fullScreen set, only the touch view is shown and no click listener is attached.
        val imageUrl = imagesUrl?.get(position)
        if (fullScreen) {
            imgDisplay.visibility = View.GONE
            imgDisplayTouch.visibility = View.VISIBLE
            imgDisplayTouch.loadImage(imageUrl)
        } else {
            imgDisplay.visibility = View.VISIBLE
            imgDisplayTouch.visibility = View.GONE
            imgDisplay.loadImage(imageUrl)
            imgDisplay.setOnClickListener {
                listener?.let { listener ->
                    listener(imagesUrl, position)
                }
            }
        }
        container.addView(imageLayout)
        return imageLayout
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }
}
