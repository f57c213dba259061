/*
 * Binds a ProductBlock section of suggested trainings: it sets the title, hides the description,
 * and shows the slider items two to a page in a horizontal, snapping RecyclerView with a page
 * indicator. The section's template name and its total item count are passed to
 * ProductBlockAdapter with the link listener, so that clicks can report them.
 */
package com.welvibex.torvaTro.trainings.suggested

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.ExternalClickData
import com.welvibex.torvaTro.home.adapters.PageIndicatorDecorator
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.gone
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemTrainingFlexibleProductContainerBinding

internal class ProductBlockTrainingViewHolder(
    private val binding: ItemTrainingFlexibleProductContainerBinding,
    private val linkClickListener: (ExternalClickData) -> Unit
) : BaseSuggestedTrainingViewHolder<SuggestedTrainingsTypes.ProductBlock>(
    binding.root
) {
    override fun bind(item: SuggestedTrainingsTypes.ProductBlock) {

        val sectionName=item.data?.templateName
        // This counts every slider item, not the pages. It is null when data, blockContent or
        // sliderItems is missing.
        val totalAllCount= item.data?.blockContent?.sliderItems?.count()

        binding.titleBlockContainerTraining.text =
            item.data?.blockContent?.title?.fromHtml()
        binding.descriptionTrainingCMP5.gone()

        // A new horizontal, non-reversed LinearLayoutManager is created on every bind, despite the
        // variable's name.
        val pagerSnapHelper = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        // Example: 5 items become [[1,2],[3,4],[5]], and partialWindows keeps the last single-item
        // page. If sliderItems is null, the adapter is null and the pager shows nothing.
        val productBlockAdapter = item.data?.blockContent?.sliderItems?.windowed(2, 2, true)?.let {
            ProductBlockAdapter(
                items = it,
                externalLinkClickListener = linkClickListener,
                sectionName,
                totalAllCount
            )
        }

        // attachToRecyclerView throws if the RecyclerView already has an OnFlingListener. This
        // check stops a rebound holder from attaching the snap helper a second time.
        if (binding.pagerItemTrainingFlexibleProductContainer.onFlingListener == null) {
            PagerSnapHelper().attachToRecyclerView( binding.pagerItemTrainingFlexibleProductContainer)
        }
        binding.pagerItemTrainingFlexibleProductContainer.apply {
            adapter = productBlockAdapter
            layoutManager = pagerSnapHelper
            // The decoration is added only while none exists, so rebinding never stacks duplicate
            // page indicators.
            if (itemDecorationCount == 0) addItemDecoration(PageIndicatorDecorator().apply {
                circleRadius = 4f
                circlePadding = 8f
                circleBottomOffset = 8f
                colorNormal = context.getColor(R.color.white)
                colorSelected = context.getColor(R.color.theme_gray)
            })

        }


    }

}
