/*
 * Lays out one page of a horizontal product pager by inflating a card for each slider item into
 * cardsRoot. Each card shows a title, link text ending in " >" and an image. Tapping the link
 * sends an ExternalClickData to the click listener with the chosen URL, the card's overall
 * position, the total count and the section name. The position comes from the holder's adapter
 * position and the item's index on the page.
 */
package com.welvibex.torvaTro.trainings.suggested

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.ExternalClickData
import com.welvibex.torvaTro.base.model.SliderItems
import com.welvibex.torvaTro.utils.dp
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.qrcode.tocase.databinding.ItemTrainingFlexibleProductCardBinding
import com.welvibex.qrcode.tocase.databinding.ItemTrainingFlexibleProductCardRootBinding

class ProductBlockAdapterVH(
    val binding: ItemTrainingFlexibleProductCardRootBinding,
    private val clickListener: (ExternalClickData) -> Unit,
    private val sectionName: String?,
    private val totalCount: Int?
) : RecyclerView.ViewHolder(binding.root) {



    @SuppressLint("SetTextI18n")
    fun bind(item: List<SliderItems>) {


            // Holders are recycled and rebound, so the cards from the previous bind are removed
            // first; otherwise they would pile up next to the new ones.
            binding.cardsRoot.removeAllViews()

            item.forEachIndexed { index, itemInfo ->
                val cardBinding = ItemTrainingFlexibleProductCardBinding.inflate(
                    LayoutInflater.from(binding.cardsRoot.context)
                )
                cardBinding.let {
                    // Example: in the holder at adapter position 1, index 0 gives 1 * 2 + 1 = 3
                    // and index 1 gives 4.
                    val pos = calculatePos(index)
                    it.titleCardFlexibleProduct.text =
                        itemInfo.title?.fromHtml()

                    // When contentLink is null, the card keeps its inflated link text, has no
                    // click handler and loads no image.
                    itemInfo.contentLink?.let { cardContentLinkData->
                        it.linkCardFlexibleProduct.text =
                            "${
                                cardContentLinkData.text?.fromHtml() ?: ""
                            } >"

                        it.linkCardFlexibleProduct.setOnClickListener {
                            // A YouTube embed URL takes precedence over an external URL. If both
                            // are null, the tap does nothing.
                            when {
                                cardContentLinkData.youTubeEmbedUrl != null -> {
                                    clickListener.invoke(
                                        ExternalClickData(
                                            cardContentLinkData.youTubeEmbedUrl ?: "",
                                            pos.toString(),
                                            totalCount.toString(),
                                            sectionName
                                        )
                                    )
                                }
                                cardContentLinkData.externalUrl !=null -> {
                                    clickListener.invoke(
                                        ExternalClickData(
                                            cardContentLinkData.externalUrl ?: "",
                                            pos.toString(),
                                            totalCount.toString(),
                                            sectionName
                                        )
                                    )
                                }
                            }
                        }
                        // The image is loaded only inside the contentLink branch, so a card
                        // without a link gets no image.
                        it.articleImage.loadImage(cardContentLinkData.image?.url)
                    }
                }
                // Every card gets a weight of 1, so all cards share cardsRoot's space equally.
                val params = LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1F
                )
                // Only the horizontal margins are set to 8dp; the top and bottom margins keep the
                // values the params already have.
                params.setMargins(8.dp,params.topMargin,8.dp,params.bottomMargin)
                binding.cardsRoot.addView(cardBinding.root,params)
            }

    }

    // Each page holds two cards, so the 1-based overall position spans pages.
    private fun calculatePos(index: Int) = absoluteAdapterPosition * 2 + (index + 1)

}
