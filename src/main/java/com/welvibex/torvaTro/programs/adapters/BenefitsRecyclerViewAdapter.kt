/*
 * Shows program benefit categories as one flat, expandable RecyclerView list and records analytics
 * on each toggle. addCategories fills listData with collapsed category rows. Expanding a category
 * inserts one row per benefit directly after it, and collapsing removes that many rows again, so
 * listData alone decides both the visible order and the view types. Expansion flags live on the
 * ParentData and ChildData objects, so rebinding restores each row's arrow and visibility. Taps on
 * benefit rows and their link buttons are reported through the two callback properties.
 */
package com.welvibex.torvaTro.programs.adapters

import android.os.Parcelable
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.base.model.BenefitCategoryDto
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.TextViewDrawable
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ProgramsBenefitsExpandableInnerItemBinding
import com.welvibex.qrcode.tocase.databinding.ProgramsBenefitsExpandableOuterItemBinding
import kotlinx.parcelize.Parcelize

/**
 * Implements AnalyticsUtil so that trackEvent calls made here are tagged with the program details
 * page and undefined page categories.
 */
class BenefitsRecyclerViewAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), AnalyticsUtil {

    /**
     * Flat list of the visible rows: one PARENT entry per category, followed, when that category
     * is expanded, by CHILD entries that each wrap exactly one ChildData in their subList.
     */
    private val listData = mutableListOf<ParentData>()
    /**
     * Invoked on every tap of a benefit row after any toggle has been applied, including rows with
     * no description, which cannot expand.
     */
    var listener: ((ChildData) -> Unit)? = null
    /**
     * Invoked when the link button of an expanded benefit is tapped, and only if that benefit's
     * link is non-null.
     */
    var externalLinkClickListener: ((ChildData) -> Unit)? = null
    /**
     * Sent with every analytics event; it stays null until addCategories runs.
     */
    private var programId: String? = null

    override val screenName: AnalyticConstants.Page get() {
        return AnalyticConstants.Page.PAGE_PROGRAM_DETAILS
    }

    override val screenCategory1: AnalyticConstants.PageCategory1 get() {
        return AnalyticConstants.PageCategory1.UNDEFINED
    }

    override val screenCategory2: AnalyticConstants.PageCategory2 get() {
        return AnalyticConstants.PageCategory2.UNDEFINED
    }

    /**
     * Replaces all content: each category becomes one collapsed PARENT row holding copies of its
     * benefits as ChildData, so any earlier expansion state is lost. A category whose benefits
     * list is null gets an empty subList and expands to nothing.
     */
    fun addCategories(categories: List<BenefitCategoryDto>, id: String) {
        listData.clear()
        programId = id
        categories.forEach { dto ->
            val data = ParentData()
            data.parentTitle = dto.name

            val subList = mutableListOf<ChildData>()
            dto.benefits?.forEach { dto ->
                val subData = ChildData()
                subData.name = dto.name
                subData.description = dto.description
                subData.link = dto.link
                subData.linkLabel = dto.linkLabel
                subList.add(subData)
            }
            data.subList = subList
            listData.add(data)
        }
        // A full refresh is used because the row count can change arbitrarily.
        notifyDataSetChanged()
    }

    /**
     * viewType comes from getItemViewType, which is the row's type field; any value other than
     * PARENT or CHILD is rejected.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PARENT -> {
                val inflater = LayoutInflater.from(parent.context)
                val listItem =
                    ProgramsBenefitsExpandableOuterItemBinding.inflate(inflater, parent, false)
                CategoryViewHolder(listItem)
            }
            CHILD -> {
                val inflater = LayoutInflater.from(parent.context)
                val listItem =
                    ProgramsBenefitsExpandableInnerItemBinding.inflate(inflater, parent, false)
                SubCategoryViewHolder(listItem)
            }
            else -> {
                throw IllegalArgumentException("Unknown holder type!")
            }
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * The row's own PARENT or CHILD value decides which holder onCreateViewHolder builds.
     */
    override fun getItemViewType(position: Int): Int {
        return listData[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryViewHolder -> {
                bindCategory(holder, position)
            }
            is SubCategoryViewHolder -> {
                bindSubCategory(holder, position)
            }
            else -> throw IllegalArgumentException("Unknown holder type!")
        }
    }

    private fun bindSubCategory(holder: SubCategoryViewHolder, position: Int) {
        // CHILD rows are always created with a single-element subList, so first() is this row's
        // benefit.
        val subCategory = listData[position].subList.first()
        holder.subTitle.text = subCategory.name
        holder.subDesc.text = subCategory.description
        val desc = subCategory.description

        // A benefit with a blank description cannot expand: its description and link stay hidden
        // and its title shows no arrow.
        if (desc.isNullOrBlank()) {
            holder.subDesc.setVisible(false)
            holder.linkBtn.setVisible(false)
            holder.subTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            // Restores the saved state on rebind, because a recycled holder keeps whatever
            // visibility the previous row left on it.
            if (subCategory.isChildExpanded) {
                setCompoundDrawable(
                    holder.subDesc,
                    holder.subTitle,
                    UP_ARROW,
                    holder.linkBtn,
                    subCategory
                )
            } else {
                setCompoundDrawable(
                    holder.subDesc,
                    holder.subTitle,
                    RIGHT_ARROW,
                    holder.linkBtn,
                    subCategory
                )
            }
        }

        // The captured subCategory is the same object stored in listData, so changing
        // isChildExpanded here survives the next rebind.
        holder.subLayout.setOnClickListener {
            if (!subCategory.description.isNullOrBlank()) {
                // The toggle reads the description view's current visibility rather than
                // isChildExpanded; setCompoundDrawable and the assignments below keep the two in
                // step.
                if (holder.subDesc.visibility == View.VISIBLE) {
                    trackEvent(
                        AnalyticConstants.Category.PROGRAM,
                        AnalyticConstants.Action.PROGRAM_COLLAPSE_DETAIL_BENEFITS,
                        programId
                    )
                    setCompoundDrawable(
                        holder.subDesc,
                        holder.subTitle,
                        RIGHT_ARROW,
                        holder.linkBtn,
                        subCategory
                    )
                    subCategory.isChildExpanded = false
                } else {
                    trackEvent(
                        AnalyticConstants.Category.PROGRAM,
                        AnalyticConstants.Action.PROGRAM_EXPAND_DETAIL_BENEFITS,
                        programId
                    )
                    setCompoundDrawable(
                        holder.subDesc,
                        holder.subTitle,
                        UP_ARROW,
                        holder.linkBtn,
                        subCategory
                    )
                    subCategory.isChildExpanded = true
                }
            }
            // Runs whether or not the row toggled.
            listener?.invoke(subCategory)
        }
    }

    private fun bindCategory(holder: CategoryViewHolder, position: Int) {
        val singleBoarding = listData[position]
        holder.mTitle.text = singleBoarding.parentTitle

        if (singleBoarding.isExpanded) {
            holder.mChevron.setImageResource(R.drawable.chevron_up_arrow_expanded_list)
        } else {
            holder.mChevron.setImageResource(R.drawable.chevron_up_arrow_collapsed_list)
        }

        // The captured position stays correct because every insert or removal calls
        // notifyDataSetChanged, which rebinds each visible row with its new index.
        holder.mCatLayout.setOnClickListener { outerElementClick(singleBoarding, position) }
    }

    private fun outerElementClick(singleBoarding: ParentData, position: Int) {
        if (singleBoarding.isExpanded) {
            collapseOnClick(position)
        } else {
            expandOnClick(position)
        }
    }

    /**
     * Gives a benefit row its expanded (UP_ARROW) or collapsed (RIGHT_ARROW) look by showing or
     * hiding the description and link button and setting the title's end drawable. Any other
     * arrowDirection only sets the padding.
     */
    private fun setCompoundDrawable(
        subDesc: TextView,
        subTitle: TextView,
        arrowDirection: Int,
        link: TextView,
        subCategory: ChildData
    ) {
        subTitle.compoundDrawablePadding = 10.px
        when (arrowDirection) {
            UP_ARROW -> {
                subDesc.setVisible(true)
                // The link button appears only when the benefit has a non-empty link, and it shows
                // linkLabel rather than the link itself.
                if (subCategory.link.isNullOrEmpty()) {
                    link.setVisible(false)
                } else {
                    Linkify.addLinks(link, Linkify.ALL)
                    link.visibility = View.VISIBLE
                    link.text = subCategory.linkLabel
                    link.setOnClickListener {
                        if (subCategory.link != null) {
                            externalLinkClickListener?.invoke(subCategory)
                        }
                    }
                }
                subTitle.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.chevron_up_arrow_expanded_list,
                    0
                )
            }
            RIGHT_ARROW -> {
                subDesc.setVisible(false)
                link.setVisible(false)
                subTitle.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.chevron_up_arrow_collapsed_list,
                    0
                )
            }
        }
    }

    /**
     * Removes the children of the category at position. They sit contiguously right after it, so
     * removing index position + 1 once per benefit deletes them in order: for a category at 2 with
     * benefits at 3, 4 and 5, removeAt(3) runs three times. Each child is reset to collapsed, so a
     * later expand shows it closed.
     */
    private fun collapseOnClick(position: Int) {
        trackEvent(
            AnalyticConstants.Category.PROGRAM,
            AnalyticConstants.Action.PROGRAM_COLLAPSE_BENEFITS,
            programId
        )
        if (listData[position].type == PARENT) {
            val associatedSubList = listData[position].subList
            listData[position].isExpanded = false
            associatedSubList.forEach {
                it.isChildExpanded = false
                listData.removeAt(position + 1)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Inserts one CHILD row per benefit right after the category, each wrapping that single
     * ChildData. With the category at 2 and benefits A and B, p is pre-incremented before each
     * insert, so A goes to 3 and B to 4.
     */
    private fun expandOnClick(position: Int) {
        trackEvent(
            AnalyticConstants.Category.PROGRAM,
            AnalyticConstants.Action.PROGRAM_EXPAND_BENEFITS,
            programId
        )
        val subList = listData[position].subList
        var p = position
        listData[position].isExpanded = true
        if (listData[position].type == PARENT) {
            subList.forEach {
                val data = ParentData()
                data.type = CHILD
                val dataList = mutableListOf<ChildData>()
                dataList.add(it)
                data.subList = dataList
                listData.add(++p, data)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Expands or collapses every category at once.
     */
    fun expandOrCollapseOuterList(expandList: Boolean) {
        if (expandList) {
            expandAll()
        } else {
            collapseAll()
        }
    }

    /**
     * Runs once per row present at the start, while itemIndex skips over the rows it inserts. For
     * [P0 with 2 benefits, P1 with 1], the first pass inserts at 1 and 2 and ends with itemIndex
     * at 3, and the second finds P1 at 3 and inserts at 4. Categories that are already expanded,
     * and their CHILD rows, are passed over.
     */
    private fun expandAll() {
        var itemIndex = 0
        val size = listData.size

        repeat(size) {
            val singleContent = listData[itemIndex]
            val associatedSubList = singleContent.subList
            if (singleContent.type == PARENT && !singleContent.isExpanded) {
                singleContent.isExpanded = true
                associatedSubList.forEach {
                    val data = ParentData()
                    data.type = CHILD
                    val dataList = mutableListOf<ChildData>()
                    dataList.add(it)
                    data.subList = dataList
                    // The pre-increment places each child after the previous one and leaves
                    // itemIndex on the last inserted child, so the increment below moves on to the
                    // next original row.
                    listData.add(++itemIndex, data)
                }
                notifyDataSetChanged()
            }
            ++itemIndex
        }
    }

    /**
     * Visits rows by index and removes the children after each expanded category, so the rows
     * behind them shift left into the range still to be visited.
     */
    private fun collapseAll() {
        var itemIndex = 0
        var size = listData.size
        repeat(size) {
            // size follows the shrinking list, and once itemIndex reaches it the remaining passes
            // do nothing. For [P0, c, c, P1, c], size is 5. P0 removes two rows (size 3), P1 is
            // then at index 1 and removes one (size 2), and passes three to five are skipped.
            if (size > itemIndex) {
                val singleContent = listData[itemIndex]
                if (singleContent.type == PARENT && singleContent.isExpanded) {
                    val associatedSubList = singleContent.subList
                    singleContent.isExpanded = false
                    associatedSubList.forEach {
                        it.isChildExpanded = false
                        listData.removeAt(itemIndex + 1)
                        size--
                    }
                    notifyDataSetChanged()
                }
            }
            ++itemIndex
        }
    }

    /**
     * Holds the category row views; mCatLayout receives the toggle tap and mChevron shows the
     * current state.
     */
    class CategoryViewHolder(binding: ProgramsBenefitsExpandableOuterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val mParent: LinearLayout
        val mTitle: TextView
        val mChevron: ImageView
        val mCatLayout: LinearLayout

        init {
            mParent = binding.root
            mTitle = binding.benefitsMainTitle
            mChevron = binding.benefitsMainArrow
            mCatLayout = binding.benefitsMainLayout
        }
    }

    /**
     * Holds the benefit row views; subLayout receives the toggle tap.
     */
    class SubCategoryViewHolder(binding: ProgramsBenefitsExpandableInnerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val subTitle: TextViewDrawable
        val subDesc: TextView
        val linkBtn: TextView
        val subLayout: LinearLayout

        init {
            subTitle = binding.benefitsTitle
            subDesc = binding.benefitsDescription
            linkBtn = binding.tvLinkBtn
            subLayout = binding.topLayout
        }
    }

    /**
     * UP_ARROW and RIGHT_ARROW select a benefit row's look in setCompoundDrawable, while PARENT
     * and CHILD are row view types; the shared values 1 and 2 serve separate purposes.
     */
    companion object {
        const val UP_ARROW = 1
        const val RIGHT_ARROW = 2
        const val PARENT = 1
        const val CHILD = 2
    }

    /**
     * One row of listData. PARENT rows carry the category title and all its benefits, while CHILD
     * rows carry exactly one benefit and leave parentTitle null.
     */
    data class ParentData(
        var parentTitle: String? = null,
        var type: Int = PARENT,
        var subList: MutableList<ChildData> = mutableListOf(),
        var isExpanded: Boolean = false
    )

    /**
     * One benefit, made Parcelable through Parcelize so it can be written to a Parcel;
     * isChildExpanded records whether its description is currently shown.
     */
    @Parcelize
    data class ChildData(
        var name: String? = null,
        var description: String? = null,
        var isChildExpanded: Boolean = false,
        var link: String? = null,
        var linkLabel: String? = null
    ) : Parcelable
}
