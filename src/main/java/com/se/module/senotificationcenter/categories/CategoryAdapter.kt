/*
 * RecyclerView adapter that shows categories as text items and tracks which of them are selected.
 * A click runs onCategorySelected, which updates the selected list according to the selection
 * mode, redraws the affected rows and passes the selection to the listener. onBindViewHolder reads
 * the same list to mark each row, so clicks and binding share that one piece of state.
 */
package com.se.module.senotificationcenter.categories

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.se.module.senotificationcenter.databinding.SenotificationcenterItemCategoryBinding

internal class CategoryAdapter(
    private val categories: List<Category>,
    selectedCategoryIndex: Int? = null,
    private val selection: Selection = Selection.SINGLE,
    private val onItemClickListener: (List<Category>) -> Unit,
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Selected items are held as objects rather than indices, and they are matched by equality
     * through contains and indexOf.
     */
    private val selectedCategories = mutableListOf<Category>()

    /**
     * An initial index must lie inside categories, or the lookup throws.
     */
    init {
        if (selectedCategoryIndex != null) {
            selectedCategories.add(categories[selectedCategoryIndex])
            notifyItemChanged(selectedCategoryIndex)
        }
    }

    private fun onCategorySelected(categoryId: Int) {
        val category = categories[categoryId]
        when (selection) {
            Selection.SINGLE -> {
                // With an empty selection there is no previous category, and the index is -1.
                val previousCategory = selectedCategories.firstOrNull()
                val previousCategoryIndex =
                    if (previousCategory != null) categories.indexOf(previousCategory) else -1
                // Example: with item 2 selected, clicking item 5 clears the list, adds item 5,
                // redraws rows 2 and 5 and reports [item 5]. Clicking item 5 again changes nothing
                // and fires no callback, so single mode never empties the selection.
                if (previousCategoryIndex != categoryId) {
                    selectedCategories.clear()
                    selectedCategories.add(category)
                    if (previousCategoryIndex >= 0) {
                        notifyItemChanged(previousCategoryIndex)
                    }
                    notifyItemChanged(categoryId)
                    // The listener gets the adapter's own list rather than a copy, so it reflects
                    // later clicks.
                    onItemClickListener.invoke(selectedCategories)
                }
            }

            Selection.MULTIPLE -> {
                // Multiple mode toggles: a second click on the same item removes it, and the
                // listener is called even when the list becomes empty.
                if (selectedCategories.contains(category)) {
                    selectedCategories.remove(category)
                } else {
                    selectedCategories.add(category)
                }
                notifyItemChanged(categoryId)
                onItemClickListener.invoke(selectedCategories)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = SenotificationcenterItemCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val id = holder.bindingAdapterPosition
        val category = categories[id]
        holder.itemView.setOnClickListener {
            onCategorySelected(id)
        }
        holder.bind(category, selectedCategories.contains(category))
    }

    override fun getItemCount(): Int = categories.size

    class CategoryViewHolder(private val binding: SenotificationcenterItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(category: Category, isSelected: Boolean) {
            binding.textviewCategory.isSelected = isSelected
            binding.textviewCategory.setText(category.labelId)
        }
    }

    enum class Selection {
        SINGLE,
        MULTIPLE,
    }
}
