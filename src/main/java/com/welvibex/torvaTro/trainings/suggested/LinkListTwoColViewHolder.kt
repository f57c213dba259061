/*
 * Renders one two-column link-list item. bind clears the link container, sets the HTML-parsed
 * title, then inflates one row per link from the item's two-column content. Each row's click
 * passes an ExternalClickData to linkListener, which the holder's owner supplies; it carries the
 * link's URL, its 1-based position, the list size and the template name.
 */
package com.welvibex.torvaTro.trainings.suggested

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.welvibex.torvaTro.base.model.ExternalClickData
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.gone
import com.welvibex.qrcode.tocase.databinding.ItemExternalLinkGreenLayoutBinding
import com.welvibex.qrcode.tocase.databinding.ItemTrainingLinkListBinding

internal class LinkListTwoColViewHolder(
    private val binding: ItemTrainingLinkListBinding,
    val linkListener: (ExternalClickData) -> Unit
) :
    BaseSuggestedTrainingViewHolder<SuggestedTrainingsTypes.LinkListTwoCol>(binding.root) {

    override fun bind(item: SuggestedTrainingsTypes.LinkListTwoCol) {
        with(binding) {
            // Holders are reused across binds, so old rows must be removed first or links from a
            // previous item would pile up under the new ones.
            linkGroup.removeAllViews()
            titleBlockContainerTraining.text = item.data?.twoColumnContent?.title?.fromHtml()
            val templateName = item.data?.templateName
            val links = item.data?.twoColumnContent?.links
            links?.forEachIndexed { index, link ->
                linkGroup.addView(
                    ItemExternalLinkGreenLayoutBinding.inflate(LayoutInflater.from(binding.root.context))
                        .apply {
                            textLinkTrainingItem.text = link.text?.fromHtml()
                            root.setOnClickListener {
                                // A link with no externalUrl still gets a click listener, but that
                                // listener does nothing and reports nothing.
                                link.externalUrl?.let {
                                    linkListener(
                                        ExternalClickData(
                                            it,
                                            (index + 1).toString(),
                                            links.size.toString(),
                                            templateName
                                        )
                                    )
                                }
                            }
                            // Only the last row hides its green decorator; with 3 links, index 2
                            // equals size - 1. Rows are inflated fresh on each bind, so no earlier
                            // row keeps a hidden decorator.
                            if (index == links.size - 1) {
                                greenDecorator.gone()
                            }
                        }.root,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }
}
