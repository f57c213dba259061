/*
 * Shows a list of suggested-training items in a RecyclerView, with one row layout for each item
 * subtype. getItemViewType turns each item's subtype into a ViewTypes code. onCreateViewHolder
 * inflates the matching binding and holder for that code, and passes the click callback to every
 * holder except heading sections. onBindViewHolder then casts the item at that position back to
 * the subtype the holder expects. Any failure during binding is logged, not thrown.
 */
package com.welvibex.torvaTro.trainings.suggested

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvibex.torvaTro.base.model.ExternalClickData
import com.welvibex.torvaTro.kinvey.loge
import com.welvibex.qrcode.tocase.databinding.ItemTrainingArticleComponentBinding
import com.welvibex.qrcode.tocase.databinding.ItemTrainingBannerComponentBinding
import com.welvibex.qrcode.tocase.databinding.ItemTrainingFileLinkListBinding
import com.welvibex.qrcode.tocase.databinding.ItemTrainingFlexibleProductContainerBinding
import com.welvibex.qrcode.tocase.databinding.ItemTrainingHeadingSectionComponentBinding
import com.welvibex.qrcode.tocase.databinding.ItemTrainingLinkListBinding
import com.welvibex.qrcode.tocase.databinding.ItemTrainingRecommendationComponentBinding

/**
 * data is read by position on every call, so it must match the counts RecyclerView was last told
 * about; linkClickListener receives the ExternalClickData that holders emit.
 */
class SuggestedTrainingAdapter(val data: List<SuggestedTrainingsTypes>,
                               private val linkClickListener: (ExternalClickData) -> Unit): RecyclerView.Adapter<BaseSuggestedTrainingViewHolder<*>>() {

    /**
     * Keep this mapping in step with onCreateViewHolder and onBindViewHolder. An Unknown item maps
     * to -1, for which onCreateViewHolder builds a hidden, empty row.
     */
    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so adding a new SuggestedTrainingsTypes subtype fails to
        // compile here until it gets a view type.
        return when (data[position]) {
            is SuggestedTrainingsTypes.Banner -> ViewTypes.CMP1.type
            is SuggestedTrainingsTypes.HeadingSection -> ViewTypes.CMP10.type
            is SuggestedTrainingsTypes.Article -> ViewTypes.CMP2.type
            is SuggestedTrainingsTypes.FlexibleProductContainer -> ViewTypes.CMP5.type
            is SuggestedTrainingsTypes.ProductBlock -> ViewTypes.CMP6.type
            is SuggestedTrainingsTypes.Accordion -> ViewTypes.CMP7.type
            is SuggestedTrainingsTypes.LinkListThreeCol -> ViewTypes.CMP8.type
            is SuggestedTrainingsTypes.LinkListTwoCol -> ViewTypes.CMP9.type
            is SuggestedTrainingsTypes.Unknown -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSuggestedTrainingViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type missing from this list throws; the -1 used for Unknown gets a hidden row.
        return when (viewType) {
            -1 -> HeadingSectionViewHolder(
                    ItemTrainingHeadingSectionComponentBinding.inflate(inflater, parent, false).apply {
                        // Zero width and height plus GONE make the Unknown row take no space; it
                        // reuses the heading binding only to have some view to hold.
                        root.layoutParams = RecyclerView.LayoutParams(0, 0)
                        root.visibility = View.GONE
                    })
            ViewTypes.CMP1.type -> BannerTrainingViewHolder(
                    ItemTrainingBannerComponentBinding.inflate(inflater, parent, false), linkClickListener)
            ViewTypes.CMP2.type -> ArticleTrainingViewHolder(
                    ItemTrainingArticleComponentBinding.inflate(inflater, parent, false), linkClickListener)
            ViewTypes.CMP5.type -> FlexibleProductContainerTrainingViewHolder(
                    ItemTrainingFlexibleProductContainerBinding.inflate(inflater, parent, false), linkClickListener)
            // ProductBlock reuses the flexible product container layout but has its own holder
            // class and view type, so the two kinds are never recycled into each other.
            ViewTypes.CMP6.type -> ProductBlockTrainingViewHolder(
                    ItemTrainingFlexibleProductContainerBinding.inflate(inflater, parent, false), linkClickListener)
            ViewTypes.CMP7.type -> AccordionTrainingViewHolder(
                    ItemTrainingRecommendationComponentBinding.inflate(inflater, parent, false), linkClickListener)
            ViewTypes.CMP8.type -> LinkListThreeColViewHolder(
                    ItemTrainingFileLinkListBinding.inflate(inflater, parent, false), linkClickListener)
            ViewTypes.CMP9.type -> LinkListTwoColViewHolder(
                    ItemTrainingLinkListBinding.inflate(inflater, parent, false), linkClickListener)
            // Heading sections are the only rows built without the click listener.
            ViewTypes.CMP10.type -> HeadingSectionViewHolder(
                    ItemTrainingHeadingSectionComponentBinding.inflate(inflater, parent, false))
            else -> throw IllegalStateException("Unknown view type")
        }
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: BaseSuggestedTrainingViewHolder<*>, position: Int) {
        // The casts below throw if a holder ever receives an item of a different subtype; the
        // catch logs that, or any error from bind, and leaves the row showing its previous
        // content.
        try {
            val item = data[position]
            // Unknown must return early: its hidden row is a HeadingSectionViewHolder, so the
            // HeadingSection cast would otherwise fail on it.
            if (item is SuggestedTrainingsTypes.Unknown) return
            when (holder) {
                is BannerTrainingViewHolder -> holder.bind(item as SuggestedTrainingsTypes.Banner)
                is HeadingSectionViewHolder -> holder.bind(item as SuggestedTrainingsTypes.HeadingSection)
                is ArticleTrainingViewHolder -> holder.bind(item as SuggestedTrainingsTypes.Article)
                is FlexibleProductContainerTrainingViewHolder -> holder.bind(item as SuggestedTrainingsTypes.FlexibleProductContainer)
                is ProductBlockTrainingViewHolder -> holder.bind(item as SuggestedTrainingsTypes.ProductBlock)
                is AccordionTrainingViewHolder -> holder.bind(item as SuggestedTrainingsTypes.Accordion)
                is LinkListThreeColViewHolder -> holder.bind(item as SuggestedTrainingsTypes.LinkListThreeCol)
                is LinkListTwoColViewHolder -> holder.bind(item as SuggestedTrainingsTypes.LinkListTwoCol)
            }
        } catch (e: Throwable) {
            loge("type not compatible with holder", e)
        }
    }

}
