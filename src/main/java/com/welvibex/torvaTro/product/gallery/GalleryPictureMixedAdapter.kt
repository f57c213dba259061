/*
 * Lists a product's pictures, each cell showing a preview chosen by the picture's type and
 * reporting clicks along with the full list. setPictures replaces the list wholesale and redraws
 * everything. The holder's bind hands drawing to showImage and attaches a click handler that
 * passes the current list and the row position to listener.
 */
package com.welvibex.torvaTro.product.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.databinding.MixedImageItemBinding

class GalleryPictureMixedAdapter constructor() :
    RecyclerView.Adapter<GalleryPictureMixedAdapter.GalleryPictureViewHolder>() {
    /**
     * Starts empty, so nothing is shown until setPictures is called.
     */
    private var pictures: List<Product.Picture> = listOf()

    fun setPictures(pictures: ArrayList<Product.Picture>?) {
        // A null list is stored as an empty one, giving zero items.
        this.pictures = pictures ?: listOf()
        notifyDataSetChanged()
    }

    /**
     * Receives the whole picture list and the clicked index, not just the single picture.
     */
    var listener: ((List<Product.Picture>, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): GalleryPictureViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: MixedImageItemBinding =
            MixedImageItemBinding.inflate(inflater, parent, false)
        return GalleryPictureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GalleryPictureViewHolder, position: Int) {
        holder.bind(position, pictures[position])
    }

    override fun getItemCount(): Int = pictures.size

    inner class GalleryPictureViewHolder constructor(binding: MixedImageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val imageView: ImageView = binding.productPicture
        val webTransparent: Group = binding.webTransparentGroup
        val youtubeIcon: ImageView = binding.youtubeIcon

        fun bind(position: Int, picture: Product.Picture) {
            showImage(webTransparent, imageView, youtubeIcon, picture)
            imageView.setOnClickListener {
                // Reads the adapter's list at click time, so after setPictures it passes the new
                // list together with the position captured at bind.
                listener?.invoke(pictures, position)
            }
        }

        private fun showImage(
            webTransparent: Group,
            imageView: ImageView,
            youtubeIcon: ImageView,
            picture: Product.Picture
        ) {
            // Holders are reused across rows, so each branch below sets both the overlay and the
            // video icon explicitly rather than keeping an earlier row's state.
            webTransparent.gone()
            // The when yields the url to load: previewUrl for pictures, the result of
            // fetchYoutubeThumbnail for "Promotional video", and previewUrl with the overlay shown
            // for any other type.
            imageView.loadImage(
                when (picture.type) {
                    "picture" -> {
                        youtubeIcon.gone()
                        webTransparent.gone()
                        picture.previewUrl
                    }
                    "Promotional video" -> {
                        youtubeIcon.visible()
                        webTransparent.gone()
                        picture.fetchYoutubeThumbnail()
                    }
                    else -> {
                        webTransparent.visible()
                        youtubeIcon.gone()
                        picture.previewUrl
                    }
                }
            )
        }
    }
}
