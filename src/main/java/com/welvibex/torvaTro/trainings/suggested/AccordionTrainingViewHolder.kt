/*
 * Binds one accordion entry of the suggested trainings list. The title is rendered from HTML, and
 * the subsegments fill a nested RecyclerView through RecommendedTrainingsAdapter, which also gets
 * the link listener, the template name and the total link count for reporting taps.
 */
package com.welvibex.torvaTro.trainings.suggested

import com.welvibex.torvaTro.base.model.ContainerAccordion
import com.welvibex.torvaTro.base.model.ExternalClickData
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.qrcode.tocase.databinding.ItemTrainingRecommendationComponentBinding

internal class AccordionTrainingViewHolder(
    val binding: ItemTrainingRecommendationComponentBinding,
    private val linkListener: ((ExternalClickData) -> Unit)
) :
    BaseSuggestedTrainingViewHolder<SuggestedTrainingsTypes.Accordion>(binding.root) {

    private lateinit var recommendedTrainingsAdapter: RecommendedTrainingsAdapter
    /**
     * Accordion last handed to the nested adapter; null counts as a value too, so repeated null
     * binds skip the rebuild.
     */
    private var boundAccordion: ContainerAccordion? = null

    override fun bind(item: SuggestedTrainingsTypes.Accordion) {
        val accordion = item.data
        val trainingCategoryName = accordion?.templateName
        // Total links across all subsegments, with null link lists counting as zero: subsegments
        // with 2, null and 3 links give 5. The value is null when any part of the chain above is
        // missing.
        val linksSize =
            accordion?.accordionContent?.subsegments?.flatMap { it.links ?: listOf() }?.size
        binding.titleTrainingCMP7.text =
            accordion?.accordionContent?.title?.fromHtml()
        // The adapter is built and filled on the first bind of this holder and whenever it is
        // bound to a different accordion. Binding the same accordion again updates the title only.
        if (!this::recommendedTrainingsAdapter.isInitialized || accordion != boundAccordion) {
            boundAccordion = accordion
            recommendedTrainingsAdapter =
                RecommendedTrainingsAdapter(linkListener, trainingCategoryName, linksSize)
            recommendedTrainingsAdapter.addItems(accordion?.accordionContent?.subsegments)
            binding.recommendedTrainingsRcv.adapter = recommendedTrainingsAdapter
        }
    }
}
