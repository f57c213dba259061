/*
 * An expandable RecyclerView list of recommended training categories. Tapping a category row opens
 * it, inserting its description and external link rows directly beneath it, and closes any other
 * open category, so at most one is open at a time. Every row lives in one flat list of pairs
 * holding a view-type constant and a payload. getItemViewType reads that constant,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder dispatches on the holder
 * class. A tap goes from bindRecommendedTraining to recommendedTrainingClick, which removes and
 * then adds sub-rows and marks the parent row so its arrow animates on the next bind.
 */
package com.welvibex.torvaTro.trainings.suggested

import androidx.core.view.isVisible
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.ExternalClickData
import com.welvibex.torvaTro.base.model.SubSegmentLinks
import com.welvibex.torvaTro.base.model.SubSegments
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.utils.AnimationUtil
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.setTintImg
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemDescriptionCategoryBinding
import com.welvibex.qrcode.tocase.databinding.ItemLinkCategoryBinding
import com.welvibex.qrcode.tocase.databinding.ItemTrainingRecommendationViewBinding

/**
 * sectionName and totalSize are not used for layout; they are only copied, as text, into the
 * ExternalClickData sent for a link tap.
 */
class RecommendedTrainingsAdapter(
    private val externalLinkClickListener: (ExternalClickData) -> Unit,
    private val sectionName: String?,
    private val totalSize: Int?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Id of the open category, compared against SubSegments.id; null means every category is
     * closed.
     */
    private var selectedItemId: String? = null
    /**
     * Adapter position whose arrow rotates on its next bind; reset to UNSELECTED after that one
     * animation so later rebinds only set the icon.
     */
    private var positionToAnimate = UNSELECTED
    /**
     * Payload type depends on the first value: SubSegments for TYPE_CATEGORY, String for
     * TYPE_DESCRIPTION, SubSegmentLinks for TYPE_CATEGORY_LINK. Sub-rows always sit right after
     * their parent category.
     */
    private val items: MutableList<Pair<Int, Any>> =
        mutableListOf()

    /**
     * Index of the last tapped category among category rows only, so open sub-rows don't shift it;
     * -1 until a category is tapped.
     */
    private var clickedSectionPos = -1

    /**
     * Rebuilds the list with one category row per segment and clears the selection; null gives an
     * empty list. No notify call is made here.
     */
    fun addItems(categories: List<SubSegments>?) {
        items.clear()
        selectedItemId = null
        categories?.let { subSegments ->
            subSegments.forEach { segment ->
                items.add(Pair(TYPE_CATEGORY, segment))
            }
        }
    }

    /**
     * Each type constant maps to one layout; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_CATEGORY -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemTrainingRecommendationViewBinding.inflate(inflater, parent, false)
                return CategoryViewHolder(binding)
            }
            TYPE_DESCRIPTION -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemDescriptionCategoryBinding.inflate(inflater, parent, false)
                return DescriptionCategoryViewHolder(binding)
            }
            TYPE_CATEGORY_LINK -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemLinkCategoryBinding.inflate(inflater, parent, false)
                return ExternalLinkCategoryViewHolder(binding)
            }
            else -> throw  IllegalArgumentException("Unknown holder type!")
        }
    }

    /**
     * Dispatch goes by holder class, which matches the view type chosen in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryViewHolder -> {
                bindRecommendedTraining(holder, position)
            }
            is DescriptionCategoryViewHolder -> {
                bindDescriptionCategory(holder, position)
            }
            is ExternalLinkCategoryViewHolder -> {
                bindExternalLinksCategory(holder, position)
            }
            else -> throw  IllegalArgumentException("Unknown holder type!")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].first
    }

    private fun bindRecommendedTraining(holder: CategoryViewHolder, position: Int) {
        val binding = holder.binding
        val segment = items[position].second as SubSegments
        binding.recommendedTrainingTitleTxt.text =
            segment.title?.let { it.fromHtml() }

        binding.recommendedTrainingLayout.setOnClickListener {
            // Example: rows A, description, link, B, C with A open; tapping B gives adapter
            // position 3 but clickedSectionPos 1.
            clickedSectionPos = items.filter { it.first == TYPE_CATEGORY }
                .indexOfFirst { (it.second as SubSegments).id == segment.id }
            recommendedTrainingClick(segment)
        }

        val isSelected = segment.id == selectedItemId
        val needAnimation = position == positionToAnimate
        updateRecommendedTrainingUI(
            isSelected,
            binding.recommendedTrainingLayout,
            binding.upDownImage,
            binding.itemDivider
        )
        // The animated path swaps the icon when rotation starts. The static path re-tints with
        // cool_grey in both states, replacing the colour set just above.
        if (needAnimation) {
            startArrowAnimation(binding.upDownImage, isSelected)
            positionToAnimate = UNSELECTED
        } else binding.upDownImage.setTintImg(
            if (isSelected) R.drawable.ic_collapse_bold else R.drawable.ic_expand_bold,
            R.color.cool_grey
        )
    }

    /**
     * An open row gets 16dp top padding and no divider; a closed row gets 0dp padding, a visible
     * divider and a black_333333 arrow.
     */
    private fun updateRecommendedTrainingUI(
        isSelected: Boolean,
        layout: View,
        imageView: ImageView,
        divider: View
    ) {
        val paddingSize =
            layout.context.resources.getDimensionPixelSize(if (isSelected) R.dimen.size16dp else R.dimen.size0dp)
        layout.setPadding(
            layout.paddingLeft,
            paddingSize,
            layout.paddingRight,
            layout.paddingBottom
        )

        imageView.setTintImg(
            if (isSelected) R.drawable.ic_collapse_bold else R.drawable.ic_expand_bold,
            if (isSelected) R.color.cool_grey else R.color.black_333333
        )
        divider.visibility = if (isSelected) View.GONE else View.VISIBLE
    }

    /**
     * The icon for the new state is applied in onAnimationStart, so the rotation runs on the new
     * icon.
     */
    private fun startArrowAnimation(imageView: ImageView, isSelected: Boolean) {
        val replacement =
            if (isSelected) R.drawable.ic_collapse_bold else R.drawable.ic_expand_bold
        AnimationUtil.rotateClockwise(imageView, object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                imageView.setTintImg(replacement, R.color.cool_grey)
            }

            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    /**
     * Tapping the open category closes it. Tapping any other category closes the open one first,
     * then opens the tapped one.
     */
    private fun recommendedTrainingClick(subSegments: SubSegments) {

        val categoryId = subSegments.id

        if (selectedItemId == categoryId) {
            removeSubViewsCategory()
            selectedItemId = null
        } else {
            removeSubViewsCategory()
            selectedItemId = categoryId
            addSubViewsCategory(
                subSegments.description,
                subSegments.links
            )
        }

        // Looked up only after the removal and insertion, because closing an earlier category
        // shifts this row up by the number of rows removed.
        val parentPosition = items.indexOfFirst {
            it.first == TYPE_CATEGORY && (it.second as SubSegments).id == categoryId
        }

        positionToAnimate = parentPosition
    }

    /**
     * Finds the parent through selectedItemId, so selectedItemId must be set before this call; if
     * no row matches, nothing is added.
     */
    private fun addSubViewsCategory(
        descriptionCategory: String?,
        externalLinksCategory: List<SubSegmentLinks>?
    ) {
        val parentCategoryPosition = items.indexOfFirst {
            it.first == TYPE_CATEGORY && (it.second as SubSegments).id == selectedItemId
        }

        if (parentCategoryPosition == UNSELECTED) return

        // Offset after the parent category where the links start
        val positionInserted = descriptionCategory?.let {
            if (it.isNotEmpty()) {
                items.add(parentCategoryPosition + 1, Pair(TYPE_DESCRIPTION, it))
                2
            } else 1
        } ?: 1
        // Example: parent at 4 with a description and two links. The description goes to 5 and the
        // links to 6 and 7, so 3 rows starting at 5 are notified.
        var itemsInsertedCount = positionInserted - 1
        externalLinksCategory?.forEachIndexed { index, external ->
            items.add(
                parentCategoryPosition + positionInserted + index,
                Pair(TYPE_CATEGORY_LINK, external)
            )
            ++itemsInsertedCount
        }
        logd(items.size.toString())

        notifyItemRangeInserted(
            parentCategoryPosition + 1,
            itemsInsertedCount
        )
        // Rebinds the parent so its padding, divider and arrow show the new selection.
        notifyItemChanged(parentCategoryPosition)
    }

    /**
     * Uses the current selectedItemId, so it must run before that id changes; it does nothing when
     * no category is open.
     */
    private fun removeSubViewsCategory() {
        val parentCategoryPosition = items.indexOfFirst {
            it.first == TYPE_CATEGORY && (it.second as SubSegments).id == selectedItemId
        }

        if (parentCategoryPosition == UNSELECTED) return

        val currentPosition = parentCategoryPosition + 1
        var itemsRemovedCount = 0

        // Sub-items of the selected category run until the next category row
        while (currentPosition + itemsRemovedCount < items.size &&
            items[currentPosition + itemsRemovedCount].first != TYPE_CATEGORY
        )
            ++itemsRemovedCount

        // Removes at the same index each time because the list shifts left after every removal.
        repeat(itemsRemovedCount) { items.removeAt(currentPosition) }


        notifyItemRangeRemoved(
            parentCategoryPosition + 1,
            itemsRemovedCount
        )

        // Rebinds the parent so it redraws closed and, if positionToAnimate points at it, plays
        // its arrow animation.
        notifyItemChanged(parentCategoryPosition)
    }

    private fun bindDescriptionCategory(
        holder: DescriptionCategoryViewHolder,
        position: Int
    ) {
        val binding = holder.binding
        val description = items[position].second as String
        // An empty description hides the text view instead of showing a blank row.
        binding.descriptionTxtRecommendedTraining.isVisible = description.isNotEmpty()
        binding.descriptionTxtRecommendedTraining.setOriginalText(description.fromHtml().toString())
    }

    private fun bindExternalLinksCategory(
        holder: ExternalLinkCategoryViewHolder,
        position: Int
    ) {
        val binding = holder.binding
        // The decorator is hidden only on the last row of the whole list, not on the last link of
        // each category.
        binding.linkDecorator.isVisible = position != items.size - 1

        val externalLink = items[position].second as SubSegmentLinks
        binding.textLinkCategory.text = externalLink.text?.let { it.fromHtml() }

        // Taps on links without an externalUrl do nothing. The reported section index is 1-based,
        // so the first category sends "1".
        binding.textLinkCategory.setOnClickListener {
            externalLink.externalUrl?.let { url ->
                externalLinkClickListener.invoke(
                    ExternalClickData(
                        url,
                        (clickedSectionPos + 1).toString(),
                        totalSize.toString(),
                        sectionName
                    )
                )
            }
        }
    }

    companion object {
        /**
         * UNSELECTED equals the -1 that indexOfFirst returns when nothing matches, so it also
         * means a row was not found.
         */
        const val UNSELECTED = -1
        const val TYPE_CATEGORY = 1
        const val TYPE_DESCRIPTION = 2
        const val TYPE_CATEGORY_LINK = 3
    }

    /**
     * The holders only keep their binding; all binding logic stays in the adapter.
     */
    class CategoryViewHolder(val binding: ItemTrainingRecommendationViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    class DescriptionCategoryViewHolder(val binding: ItemDescriptionCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ExternalLinkCategoryViewHolder(val binding: ItemLinkCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

}
