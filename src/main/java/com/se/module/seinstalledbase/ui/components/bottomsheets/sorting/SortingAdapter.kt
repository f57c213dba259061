/*
 * Binds sorting option labels to rows with a radio button, checking the row whose label equals the
 * data of the Sorting passed in. onCreateViewHolder inflates each row, and the inner
 * SortingViewHolder fills it, reading that Sorting from the outer adapter.
 */
package com.se.module.seinstalledbase.ui.components.bottomsheets.sorting

import android.view.LayoutInflater
import android.view.ViewGroup
import com.se.module.seinstalledbase.databinding.SeinstalledbaseItemSortingBinding
import com.se.module.seinstalledbase.models.Sorting
import com.se.module.seinstalledbase.ui.base.BaseRecyclerViewAdapter

class SortingAdapter(val sorting: Sorting) :
    BaseRecyclerViewAdapter<String, SortingAdapter.SortingViewHolder>() {

    inner class SortingViewHolder(private val seinstalledbaseItemSortingBinding: SeinstalledbaseItemSortingBinding) :
        BaseViewHolder<String>(seinstalledbaseItemSortingBinding) {

        init {
            seinstalledbaseItemSortingBinding.layoutSorting.setOnClickListener {

            }
        }

        override fun bind(item: String) {
            with(seinstalledbaseItemSortingBinding) {
                txtSortingName.text = item
                // Checked state follows the current sorting, but enabled, selected and activated
                // follow a fixed rule. Only the label equal to Sorting.LAST_MODIFIED.data is
                // enabled, so any other label renders disabled even when it is the checked one.
                radioBtnSorting.isChecked = item == sorting.data

                val isCheck = item == Sorting.LAST_MODIFIED.data
                txtSortingName.isSelected = isCheck
                txtSortingName.isActivated = isCheck
                radioBtnSorting.isEnabled = isCheck
                layoutSorting.isEnabled = isCheck
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<String> {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val seinstalledbaseItemSortingBinding = SeinstalledbaseItemSortingBinding.inflate(inflater, parent, false)
        return SortingViewHolder(seinstalledbaseItemSortingBinding)
    }
}
