/*
 * Binds one video to the horizontal card by loading its YouTube thumbnail and showing its title. A
 * tap passes the video's YouTube id, which may be null, to the callback given at bind time.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.help

import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.qrcode.tocase.databinding.ItemMoreVideoHorizontalHelpProductDetailsBinding

class MoreVideosHorizontalViewHolder(
    private val binding: ItemMoreVideoHorizontalHelpProductDetailsBinding
) : BaseMoreVideosViewHolder(binding.root) {
    override fun bind(item: Product.Picture, onYoutubeCardClick: ((String?) -> Unit)?) {
        binding.videoThumbHelpProductDetails.loadImage(item.fetchYoutubeThumbnail())
        binding.videoTitle.text = item.title
        // Replaced on every bind, so a recycled card reports its current item.
        binding.root.setOnClickListener {
            onYoutubeCardClick?.invoke(item.youtubeId)
        }
    }
}
