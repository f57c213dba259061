/*
 * Shows a collapsible list of category rows, each of which can expand to insert its subcategory
 * rows directly beneath it. items holds (view type, model) pairs; addCategories fills it with
 * category rows only. A tap on a category row runs categoryClick, which collapses any open
 * category, works out the tapped row's index after that collapse, inserts the new subcategories
 * and notifies RecyclerView of each range change. selectedItem and positionToAnimate link click
 * handling to binding, so the tapped row's next bind plays a chevron rotation once. Callers hear
 * about row taps, subcategory taps and expand/collapse state through three optional lambdas.
 */
package com.welvibex.torvaTro.catalog.category

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.Category
import com.welvibex.torvaTro.base.model.SubCategory
import com.welvibex.torvaTro.utils.AnimationUtil
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setTintImg
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemCatalogCategoryBinding
import com.welvibex.qrcode.tocase.databinding.OfferSubcategoryItemLayoutBinding

class CatalogCategoriesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TYPE_CATEGORY = 1
        const val TYPE_SUBCATEGORY = 2
        const val UNSELECTED = -1
    }

    /**
     * Index of the category row whose chevron should rotate on its next bind, or -1 when none
     * should.
     */
    private var positionToAnimate = -1
    /**
     * getItemViewType returns each pair's first value as is, and the bind methods cast its second
     * value to Category or SubCategory to match.
     */
    val items = arrayListOf<Pair<Int, Any>>()

    var itemClick: ((Int, Int) -> Unit)? = null
    var listener: ((SubCategory) -> Unit)? = null
    var analyticListener: ((Boolean, Category) -> Unit)? = null

    /**
     * Index in items of the expanded category, or UNSELECTED; that category's subcategory rows
     * fill the indices right after it.
     */
    var selectedItem = UNSELECTED

    /**
     * Makes no notify call, so the caller must refresh the adapter after this.
     */
    fun addCategories(categories: List<Category>) {
        items.clear()
        selectedItem = UNSELECTED

        categories.forEach {
            items.add(Pair(TYPE_CATEGORY, it))
        }
    }

    fun isEmpty() = items.isEmpty()

    override fun getItemViewType(position: Int) = items[position].first

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_CATEGORY -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemCatalogCategoryBinding.inflate(inflater, parent, false)
                return CategoryViewHolder(parent, binding)
            }
            TYPE_SUBCATEGORY -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = OfferSubcategoryItemLayoutBinding.inflate(inflater, parent, false)
                return SubCategoryViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown holder type!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryViewHolder -> bindCategory(holder, position)
            is SubCategoryViewHolder -> bindSubCategory(holder, position)
            else -> throw IllegalArgumentException("Unknown holder type!")
        }
    }

    private fun bindCategory(holder: CategoryViewHolder, position: Int) {
        val category = items[position].second as Category
        holder.mCatImageView.loadImage(category.pictureUrl)

        holder.mCatTitle.text = category.categoryName

        holder.mCatLayout.setOnClickListener {
            categoryClick(category, holder)
        }

        // The expanded row shows the collapse icon and every other category row shows the expand
        // icon.
        val rotateRes = if (position == selectedItem) R.drawable.ic_collapse_bold else R.drawable.ic_expand_bold

        // The icon is swapped when the rotation starts, so the new chevron appears as it turns.
        if (position == positionToAnimate) {
            val listener = object : Animation.AnimationListener {
                override fun onAnimationRepeat(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                }

                override fun onAnimationStart(p0: Animation?) {
                    holder.mChevron.setTintImg(rotateRes, R.color.cool_grey)
                }
            }
            AnimationUtil.rotateClockwise(holder.mChevron, listener)

            // Cleared after one use so later rebinds of this row draw the chevron without
            // rotating.
            positionToAnimate = -1
        } else {
            holder.mChevron.setTintImg(rotateRes, R.color.cool_grey)
        }
    }

    private fun bindSubCategory(holder: SubCategoryViewHolder, position: Int) {
        val category = items[position].second as SubCategory
        holder.mSubCatTextView?.text = category.subCategoryName
        holder.mSubCatTextView?.setOnClickListener {
            listener?.invoke(category)
        }
    }

    private fun categoryClick(category: Category, holder: CategoryViewHolder) {
        // pos is taken before removeSubCategories runs, so it is the index the category will have
        // once the open group collapses.
        val pos = findCategoryPosition(category)

        if (pos == selectedItem) {
            removeSubCategories()
            selectedItem = UNSELECTED
        } else {
            removeSubCategories()
            selectedItem = pos
            addSubCategories(category.subCategories)
        }
        // If itemClick is set, it receives pos and the row height; otherwise the list scrolls that
        // row to the top, which needs a LinearLayoutManager.
        itemClick?.let { it(pos, holder.binding.root.height) }
            ?: (holder.parent as RecyclerView).layoutManager.also { (it as LinearLayoutManager).scrollToPositionWithOffset(pos, 0) }

        positionToAnimate = pos

        // The first argument is true when this tap expanded the category and false when it
        // collapsed it.
        analyticListener?.invoke(selectedItem == pos, items[pos].second as Category)
    }

    private fun findCategoryPosition(category: Category): Int {
        var index = items.indexOfFirst { it.second == category }

        // Position once the currently expanded subcategories are removed
        if (index > selectedItem && selectedItem != UNSELECTED) {
            // Example: if selectedItem is 1 with 3 subcategories and the tapped category sits at
            // 6, it will be at 3 after the collapse.
            index -= (items[selectedItem].second as Category).subCategories?.size ?: 0
        }

        return index
    }

    private fun addSubCategories(subCategories: List<SubCategory>?) {
        subCategories?.forEachIndexed { i, subCategory ->
            items.add(selectedItem + 1 + i, Pair(TYPE_SUBCATEGORY, subCategory))
        }
        notifyItemRangeInserted(selectedItem + 1, subCategories?.size ?: 0)
        // Rebinding the parent row swaps its chevron between the expand and collapse icons.
        notifyItemChanged(selectedItem)
    }

    private fun removeSubCategories() {
        if (selectedItem == UNSELECTED) return
        // Removes as many rows as the expanded category currently has subcategories, so that count
        // must match what addSubCategories inserted.
        val size = (items[selectedItem].second as Category).subCategories?.size ?: 0
        repeat(size) {
            // Each removal shifts the next subcategory row into the same index.
            items.removeAt(selectedItem + 1)
        }
        notifyItemRangeRemoved(selectedItem + 1, size)
        notifyItemChanged(selectedItem)
    }

    /**
     * parent is kept so categoryClick can reach the RecyclerView's layout manager when itemClick
     * is null.
     */
    class CategoryViewHolder(val parent: ViewGroup, val binding: ItemCatalogCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        val mCatImageView = binding.mCategoryImageView
        val mCatTitle = binding.mCategoryTitle
        val mChevron: ImageView = binding.mCatChevron
        val mCatLayout = binding.categoryLayout
    }

    class SubCategoryViewHolder(binding: OfferSubcategoryItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        var mSubCatTextView: TextView = binding.subcategoryItemTitle
    }
}
