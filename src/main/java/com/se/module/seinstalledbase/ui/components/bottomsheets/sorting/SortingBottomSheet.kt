/*
 * Shows a bottom sheet that lists every Sorting value's data string through SortingAdapter,
 * checking the Sorting given to the constructor, which is LAST_MODIFIED by default. onCreate
 * applies the module's bottom-sheet style, and onCreateView returns the lazily inflated binding
 * root. onViewCreated creates the adapter, attaches it to the list, then assigns the labels.
 */
package com.se.module.seinstalledbase.ui.components.bottomsheets.sorting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.databinding.SeinstalledbaseBottomsheetSortingBinding
import com.se.module.seinstalledbase.models.Sorting
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseBottomSheet

class SortingBottomSheet @JvmOverloads constructor(private val sorting: Sorting = Sorting.LAST_MODIFIED) :
    BaseSEInstalledBaseBottomSheet() {

    private val binding: SeinstalledbaseBottomsheetSortingBinding by lazy(LazyThreadSafetyMode.NONE) {
        SeinstalledbaseBottomsheetSortingBinding.inflate(layoutInflater)
    }

    private lateinit var sortingAdapter: SortingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.seinstalledbaseBottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sortingAdapter = SortingAdapter(sorting)

        with(binding.recyclerViewSort) {
            adapter = sortingAdapter
        }

        // Labels follow Sorting.values(), the enum's declaration order.
        sortingAdapter.data = Sorting.values().map { it.data }.toMutableList()
        // Redraws positions 0 to 2 after the list is assigned.
        sortingAdapter.notifyItemRangeChanged(0, 3)
    }
}
