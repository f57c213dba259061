/*
 * Shows a heading block by setting the title view to the HTML-decoded heading text, or to null
 * when the text is missing.
 */
package com.welvibex.torvaTro.trainings.suggested

import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.qrcode.tocase.databinding.ItemTrainingHeadingSectionComponentBinding

class HeadingSectionViewHolder(private val binding: ItemTrainingHeadingSectionComponentBinding) :
    BaseSuggestedTrainingViewHolder<SuggestedTrainingsTypes.HeadingSection>(binding.root) {
    override fun bind(item: SuggestedTrainingsTypes.HeadingSection) {
        binding.titleTrainingCMP2.text = item.data?.headingSectionContent?.text?.let { it.fromHtml() }
    }
}
