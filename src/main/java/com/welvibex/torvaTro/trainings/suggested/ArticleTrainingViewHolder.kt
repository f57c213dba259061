/*
 * Binds an article card of the suggested trainings list from whichever of the item's three content
 * slots is set. The image, title, subhead and an expandable description are filled from HTML text.
 * The title goes to a plain section title when there is no image and to a two-line banner when
 * there is one. A row of button views is then rebuilt from link names, or from callouts if there
 * are none. Each tap passes ExternalClickData to linkListener with the URL, the 1-based position,
 * the total count and the template name.
 */
package com.welvibex.torvaTro.trainings.suggested

import android.view.LayoutInflater
import android.view.ViewGroup

import com.welvibex.torvaTro.base.model.ContentArticle
import com.welvibex.torvaTro.base.model.ExternalClickData
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.databinding.ItemButtonLayoutBinding
import com.welvibex.qrcode.tocase.databinding.ItemTrainingArticleComponentBinding

internal class ArticleTrainingViewHolder(
    private val binding: ItemTrainingArticleComponentBinding,
    val linkListener: ((ExternalClickData) -> Unit)
) : BaseSuggestedTrainingViewHolder<SuggestedTrainingsTypes.Article>(binding.root) {
    override fun bind(item: SuggestedTrainingsTypes.Article) {
        // The plain slot wins, then the left-image slot, then the right-image slot.
        val article: ContentArticle? = item.data ?: item.leftImageData ?: item.rightImageData
        // With no article or no article content, the image, title, banner and subhead views are
        // left untouched.
        article?.articleContent?.apply {
            image?.url?.let { url ->
                binding.imageCMP3.visible()
                binding.imageCMP3.loadImage(url)
            } ?: binding.imageCMP3.gone()

            // A blank title is treated as missing and hides both title views.
            title?.takeIf { it.isNotBlank() }?.let { text ->
                if (image?.url.isNullOrBlank()) {
                    binding.articleSectionTitle.visible()
                    binding.bannerView.gone()
                    binding.articleSectionTitle.text = text.fromHtml()
                } else {
                    binding.bannerView.visible()
                    binding.articleSectionTitle.gone()
                    binding.bannerView.apply {
                        setMaxLines(2)
                        // The banner gets the HTML-rendered text as a plain String, so styling
                        // spans are dropped.
                        this.text = text.fromHtml().toString()
                    }
                }
            } ?: kotlin.run {
                binding.bannerView.gone()
                binding.articleSectionTitle.gone()
            }

            subHead?.let { title ->
                binding.titleTrainingCMP3.visible()
                binding.titleTrainingCMP3.text = title.fromHtml()
            } ?: binding.titleTrainingCMP3.gone()
        }

        // A missing description becomes an empty string, and the view offers expansion only when
        // the text exceeds its line limit.
        binding.descriptionTrainingCMP2.setExpandOnlyIfExceedsLines(true)
        binding.descriptionTrainingCMP2.setOriginalText(
            article?.articleContent?.description?.firstOrNull()?.fromHtml() ?: ""
        )

        // Totals are read once for all buttons; a null total turns into the string "null" in the
        // click data.
        val linkNamesSize = article?.articleContent?.linkName?.size
        val categoryName = article?.templateName
        // Callouts are shown only when the article has no link names
        article?.articleContent?.linkName?.let { links ->
            binding.linkGroup.visible()
            // Clearing first stops buttons from a previous bind of this recycled holder from
            // piling up.
            binding.linkGroup.removeAllViews()
            links.forEachIndexed { index, link ->
                binding.root.apply {
                    // Inflated without a parent, so the layout size is given to addView below.
                    val viewBinding: ItemButtonLayoutBinding =
                        ItemButtonLayoutBinding.inflate(
                            LayoutInflater.from(context)
                        )
                    viewBinding.root.text = "${link.title?.fromHtml() ?: ""} >"
                    viewBinding.root.setOnClickListener {
                        // A link without externalUrl does nothing on tap. The third of four links
                        // reports position "3" and total "4".
                        link.externalUrl?.let { url ->
                            linkListener.invoke(
                                ExternalClickData(
                                    url,
                                    (index + 1).toString(),
                                    linkNamesSize.toString(),
                                    categoryName
                                )
                            )
                        }
                    }
                    binding.linkGroup.addView(
                        viewBinding.root,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }
        } ?: kotlin.run {
            val calloutsSize = article?.articleContent?.callout?.size
            article?.articleContent?.callout?.let { callout ->
                binding.linkGroup.visible()
                binding.linkGroup.removeAllViews()
                callout.forEachIndexed { index, item ->
                    binding.root.apply {
                        val viewBinding: ItemButtonLayoutBinding =
                            ItemButtonLayoutBinding.inflate(
                                LayoutInflater.from(context)
                            )
                        // A callout without link text is still added, only hidden, so it keeps its
                        // place in the numbering: in callouts a, untitled, c, the tap on c reports
                        // "3" of "3".
                        item.link?.text.let { text ->
                            text?.let {
                                viewBinding.root.text = it.fromHtml()
                            } ?: viewBinding.root.setVisible(false)
                        }
                        viewBinding.root.setOnClickListener {
                            item.link?.externalUrl?.let { url ->
                                linkListener.invoke(
                                    ExternalClickData(
                                        url, (index + 1).toString(), calloutsSize.toString(),
                                        categoryName
                                    )
                                )
                            }
                        }
                        binding.linkGroup.addView(
                            viewBinding.root,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                }
            } ?: binding.linkGroup.gone()
        }
    }
}
