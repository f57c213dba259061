/*
 * Builds one pager page of product cards, one card per tip in the given list, after clearing the
 * cards from any earlier bind. Each card gets an HTML-decoded title and description, a link label,
 * and an image chosen by bindLinkImage. A click reports the link URL, a 1-based position, the
 * section total and the section name.
 */
package com.welvibex.torvaTro.trainings.suggested

import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.welvibex.torvaTro.base.model.ExternalClickData
import com.welvibex.torvaTro.base.model.TipContent
import com.welvibex.torvaTro.utils.dp
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.getYouTubeId
import com.welvibex.torvaTro.utils.getYoutubePlaylistThumbnail
import com.welvibex.torvaTro.utils.getYoutubeThumbnail
import com.welvibex.torvaTro.utils.isYouTubePlaylist
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.qrcode.tocase.databinding.ItemTrainingFlexibleProductCardBinding
import com.welvibex.qrcode.tocase.databinding.ItemTrainingFlexibleProductCardRootBinding

class FlexibleProductAdapterVH(
    val binding: ItemTrainingFlexibleProductCardRootBinding,
    private val clickListener: (ExternalClickData) -> Unit,
    private val sectionName: String?,
    private val totalCount: Int?,
) : RecyclerView.ViewHolder(binding.root) {


    /**
     * Case-insensitive substring check, so any URL containing either host text counts; null yields
     * false.
     */
    private fun isYouTubeUrl(url: String?): Boolean =
        url?.contains("youtube.com", true) == true ||
                url?.contains("youtu.be", true) == true

    // Uses a YouTube thumbnail when one of the URLs is a YouTube link, otherwise the plain image URL.
    private fun bindLinkImage(
        cardBinding: ItemTrainingFlexibleProductCardBinding,
        primaryUrl: String?,
        fallbackUrl: String?,
    ) {
        // Blank strings are treated like null, so they never reach the YouTube checks or the image
        // loader.
        val primary = primaryUrl?.takeIf { it.isNotBlank() }
        val fallback = fallbackUrl?.takeIf { it.isNotBlank() }

        // A null entry passes the non-YouTube test, so when primary is null, baseUrl is null too.
        val baseUrl = listOf(primary, fallback).firstOrNull { !isYouTubeUrl(it) }
        // Takes the first YouTube URL; if neither is YouTube, it takes whichever URL exists, and
        // finalUrl then uses it unchanged.
        val youtubeUrl = when {
            isYouTubeUrl(primary) -> primary
            isYouTubeUrl(fallback) -> fallback
            else -> primary ?: fallback
        }

        val finalUrl = when {
            youtubeUrl == null || !isYouTubeUrl(youtubeUrl) -> youtubeUrl
            // Example: primary image.png and fallback a youtu.be video link give baseUrl
            // image.png, and the result is the video thumbnail, or image.png when getYouTubeId
            // returns null.
            youtubeUrl.isYouTubePlaylist() -> {
                youtubeUrl.getYoutubePlaylistThumbnail() ?: baseUrl ?: youtubeUrl
            }
            else -> {
                val videoId = youtubeUrl.getYouTubeId()
                videoId?.let { it.getYoutubeThumbnail() } ?: baseUrl ?: youtubeUrl
            }
        }

        cardBinding.articleImage.loadImage(finalUrl)
    }

    fun bind(item: List<TipContent>) {
        // A recycled holder still holds its earlier cards, so they are removed first.
        binding.cardsRoot.removeAllViews()
        item.forEachIndexed { index, tipContent ->
            val cardBinding = ItemTrainingFlexibleProductCardBinding.inflate(
                LayoutInflater.from(binding.cardsRoot.context)
            )

            // Assumes two tips per earlier page; position 1, index 1 reports 2 + 1 + 1 = 4.
            val pageOffset = absoluteAdapterPosition * 2

            // Only a tip's first link is used; without one, the card has no image, label or click
            // handler.
            tipContent.link?.firstOrNull()?.let { link ->
                bindLinkImage(cardBinding, link.image?.url, link.externalUrl)
                link.text?.let { cardBinding.linkCardFlexibleProduct.text = "${it.fromHtml()} >" }
                cardBinding.linkCardFlexibleProduct.setOnClickListener {
                    // With no external URL, a click does nothing; a null totalCount is sent as the
                    // text "null".
                    link.externalUrl?.let {
                        clickListener.invoke(
                            ExternalClickData(
                                it,
                                (pageOffset + index +1).toString(),
                                totalCount.toString(),
                                sectionName
                            )
                        )
                    }
                }

            }

            cardBinding.titleCardFlexibleProduct.text = tipContent.title?.let { it.fromHtml() }
            cardBinding.descriptionCardFlexibleProduct.text =
                tipContent.description?.let { it.fromHtml() }
            // Each card gets weight 1 and 8dp side margins.
            binding.cardsRoot.addView(
                cardBinding.root, LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    1f,
                ).apply { setMargins(8.dp, topMargin, 8.dp, bottomMargin) }
            )
        }
    }

}
