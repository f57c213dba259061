/*
 * Shows a product's pictures as a row of previews with one selected item. getItemViewType maps
 * each picture's type string to one of two layouts, and onCreateViewHolder inflates that layout.
 * Both layouts use the same holder, whose bind draws the preview icon or image and the selection
 * background. The selected position is shared state: bind reads it, and a click changes it and
 * then redraws the old and new rows.
 */
package com.welvibex.torvaTro.product.gallery

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.qrcode.tocase.R

class GalleryPagerAdapter constructor(
    private val pictures: Array<Product.Picture>,
    var selectedItemPosition: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Called with the clicked picture before the selection moves; when it is null, clicks still
     * move the selection.
     */
    var pictureClickListener: ((Product.Picture?) -> Unit)? = null

    override fun getItemCount() = pictures.size

    override fun getItemViewType(position: Int): Int {
        // Unrecognised types fall back to the image layout, so only "3d", "360" and "Promotional
        // video" get the web layout.
        return when (pictures[position]?.type) {
            "picture" -> TYPE_IMAGE
            "3d",
            "360",
            "Promotional video" -> TYPE_WEB
            else -> TYPE_IMAGE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_IMAGE -> PicturePreviewViewHolder(parent.inflate(R.layout.item_product_gallery_image, false))
            TYPE_WEB -> PicturePreviewViewHolder(parent.inflate(R.layout.item_product_gallery_web, false))
            else -> throw IllegalArgumentException("Unknown view type!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PicturePreviewViewHolder -> holder.bind(position, pictures[position])
            else -> throw IllegalArgumentException("Unknown holder!")
        }
    }

    inner class PicturePreviewViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        val container: FrameLayout = view.findViewById(R.id.container)
        val picturePreview: ImageView = view.findViewById(R.id.picturePreview)

        fun bind(position: Int, picture: Product.Picture?) {
            // Checked on every bind, so a row shows a selection change only when it is rebound.
            val backgroundRid = if (position == selectedItemPosition) {
                R.drawable.background_product_gallery_choosed
            } else {
                R.drawable.background_product_gallery_default
            }
            // Sets a fixed icon first: the play button for videos and the 360 icon for every other
            // type. Plain pictures then have it replaced by the image loaded below.
            if (picture?.type == "Promotional video") {
                picturePreview.setImageDrawable(
                    ContextCompat.getDrawable(
                        container.context,
                        R.drawable.play_button
                    )
                )
            } else {
                picturePreview.setImageDrawable(
                    ContextCompat.getDrawable(
                        container.context,
                        R.drawable.ic_image_360
                    )
                )
            }
            container.setBackgroundResource(backgroundRid)
            // A null picture also reaches loadImage, with a null url.
            if (picture?.type == "picture" || picture == null) {
                picturePreview.loadImage(picture?.url)
            }
            // Moves the selection highlight to the clicked item
            container.setOnClickListener {
                pictureClickListener?.invoke(picture)
                val oldItem = selectedItemPosition
                selectedItemPosition = position
                // Both positions are notified so the old row loses the selected background and the
                // new one gains it. For example, with selection 0, a click on row 3 rebinds rows 0
                // and 3. Clicking the already selected row notifies it twice.
                this@GalleryPagerAdapter.notifyItemChanged(oldItem)
                this@GalleryPagerAdapter.notifyItemChanged(selectedItemPosition)
            }
        }
    }

    companion object {
        private const val TYPE_IMAGE = 1
        private const val TYPE_WEB = 2
    }
}
