/*
 * Binds one video to the vertical card, which shows a thumbnail, a title and the video's language
 * as a name looked up by LocaleUtils. A tap passes the YouTube id to the callback.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.help

import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.utils.LocaleUtils
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.qrcode.tocase.databinding.ItemMoreVideoHelpProductDetailsBinding

class MoreVideosViewHolder(private val binding: ItemMoreVideoHelpProductDetailsBinding) :
    BaseMoreVideosViewHolder(binding.root) {
    override fun bind(item: Product.Picture, onYoutubeCardClick: ((String?) -> Unit)?) {
        binding.videoThumbHelpProductDetails.loadImage(item.fetchYoutubeThumbnail())
        binding.videoTitle.text = item.title
        // This language label is the only part that differs from the horizontal holder.
        binding.languageLabel.text = LocaleUtils.getLanguageName(item.language)
        binding.root.setOnClickListener {
            onYoutubeCardClick?.invoke(item.youtubeId)
        }
    }
}
