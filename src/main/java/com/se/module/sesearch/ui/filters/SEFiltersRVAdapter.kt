/*
 * Shows facets as checkable rows and keeps each facet's selected flag in step with its checkbox.
 * Binding fills in the name and a count capped for display. It also wires a row click that reports
 * the facet to onFilterItemClick and then flips its flag. clearFilters and restoreFilters rewrite
 * the flags directly on the FacetModel objects this adapter holds, then redraw each row.
 */
package com.se.module.sesearch.ui.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.se.module.sesearch.R
import com.se.module.sesearch.databinding.SesearchItemFilterBinding
import com.se.module.sesearch.domain.services.models.FacetModel
import com.se.module.sesearch.ui.custom.BaseViewHolder
import com.se.module.sesearch.ui.filters.utils.MAX_FILTERS_COUNT

internal class SEFiltersRVAdapter(
    private val filters: List<FacetModel>
) : RecyclerView.Adapter<BaseViewHolder<FacetModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FacetModel> {
        val binding = SesearchItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SeFiltersViewHolder(binding)
    }

    override fun getItemCount(): Int = filters.size

    override fun onBindViewHolder(holder: BaseViewHolder<FacetModel>, position: Int) {
        holder.bind(filters[position])
    }

    /**
     * Called before the flag is flipped, so the listener sees the facet's selection state from
     * before the click.
     */
    var onFilterItemClick: ((FacetModel) -> Unit)? = null

    internal inner class SeFiltersViewHolder(private val filtersView: SesearchItemFilterBinding) : BaseViewHolder<FacetModel>(filtersView.root) {
        override fun bind(item: FacetModel) {
            // Counts above the cap show the formatted resource text instead of the number. With
            // the cap at 999, a count of 1000 shows that text filled with 999, while 999 itself
            // shows "999".
            filtersView.tvFilterValue.text = if (item.count > MAX_FILTERS_COUNT) {
                itemView.context.getString(R.string.sesearch_Data_filters_count_over).format(MAX_FILTERS_COUNT)
            } else {
                item.count.toString()
            }
            filtersView.tvFilterName.text = item.displayName
            filtersView.clFilterItem.setOnClickListener {
                onFilterItemClick?.invoke(item)
                item.selected = !item.selected
                filtersView.cbFilterCheckbox.isChecked = item.selected
            }

            // Set on every bind so a recycled row shows this facet's flag, not the previous row's.
            filtersView.cbFilterCheckbox.isChecked = item.selected
        }
    }

    fun clearFilters() {
        filters.forEachIndexed { index, facetModel ->
            facetModel.selected = false
            notifyItemChanged(index)
        }
    }

    fun restoreFilters(backupFilters: MutableList<FacetModel>) {
        filters.forEachIndexed { index, facetModel ->
            val filter = backupFilters.filter { it.displayName == facetModel.displayName }
            val selected = filter.isNotEmpty()
            facetModel.selected = selected
            notifyItemChanged(index)
        }
    }
}
