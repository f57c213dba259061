/*
 * Binds a titled block whose tips page horizontally, two per page, through FlexibleProductAdapter.
 * The template name and the total link count across all tips are passed down for click reporting.
 * The snap helper and the page indicator are added only once, because a recycled holder is bound
 * again.
 */
package com.welvibex.torvaTro.trainings.suggested

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.welvibex.torvaTro.base.model.ExternalClickData
import com.welvibex.torvaTro.home.adapters.PageIndicatorDecorator
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemTrainingFlexibleProductContainerBinding

class FlexibleProductContainerTrainingViewHolder(
    private val binding: ItemTrainingFlexibleProductContainerBinding,
    private val linkClickListener: (ExternalClickData) -> Unit,
) :
    BaseSuggestedTrainingViewHolder<SuggestedTrainingsTypes.FlexibleProductContainer>(binding.root) {
    override fun bind(item: SuggestedTrainingsTypes.FlexibleProductContainer) {
        val sectionName = item.data?.templateName
        // Counts links, not tips: tips with 2, 0 and 1 links give 3, and a missing tip list gives
        // null.
        val sectionTotalItems = item.data?.flexibleBlockContent?.tip?.sumOf { tipContent ->
            tipContent.link?.size ?: 0
        }
        binding.titleBlockContainerTraining.text = item.data?.flexibleBlockContent?.tipTitle?.let { it.fromHtml() }

        item.data?.flexibleBlockContent?.tipDescription?.let { desc ->
            binding.descriptionTrainingCMP5.visible()
            binding.descriptionTrainingCMP5.setOriginalText(desc.fromHtml().toString())
        } ?: run { binding.descriptionTrainingCMP5.gone() }

        val linearLayoutManager =
            LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)

        binding.pagerItemTrainingFlexibleProductContainer.apply {
            // Pages of two tips, with the last one possibly partial: 5 tips give pages of 2, 2 and
            // 1; with no tips the adapter is null.
            adapter = item.data?.flexibleBlockContent?.tip?.windowed(
                2,
                2,
                partialWindows = true
            )?.let {
                FlexibleProductAdapter(it, linkClickListener, sectionName, sectionTotalItems
                )
            }
            // attachToRecyclerView throws if a fling listener is already set, as happens after a
            // previous bind.
            if (onFlingListener == null) PagerSnapHelper().attachToRecyclerView(this)
            layoutManager = linearLayoutManager
            // Skipped once a decoration exists, so indicators do not stack.
            if (itemDecorationCount == 0) addItemDecoration(PageIndicatorDecorator().apply {
                circleRadius = 4.0f
                circlePadding = 8.0f
                circleBottomOffset = 8.0f
                colorNormal = context.getColor(R.color.white)
                colorSelected = context.getColor(R.color.theme_gray)
            })
        }
    }
}
