/*
 * Shows recent search strings as rows and reports taps on a row, or on its delete icon, to the
 * listener with that row's string. Each view holder attaches its two click handlers once, when it
 * is created, and reads the item from the base adapter's data at tap time.
 */
package com.se.module.seinstalledbase.ui.screens.search

import android.view.LayoutInflater
import android.view.ViewGroup

import com.se.module.seinstalledbase.databinding.SeinstalledbaseItemRecentSearchHistoryBinding
import com.se.module.seinstalledbase.ui.base.BaseRecyclerViewAdapter

class RecentSearchHistoryAdapter(
    val iOnRecentHistorySearchListener: IOnRecentHistorySearchListener
) : BaseRecyclerViewAdapter<String, RecentSearchHistoryAdapter.RecentSearchHistoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SeinstalledbaseItemRecentSearchHistoryBinding.inflate(inflater, parent, false)
        return RecentSearchHistoryViewHolder(binding)
    }

    inner class RecentSearchHistoryViewHolder(
        private val binding: SeinstalledbaseItemRecentSearchHistoryBinding
    ) : BaseViewHolder<String>(binding) {

        /**
         * Handlers are set once per holder, not in bind, and look up data[adapterPosition] when
         * tapped, so a recycled holder reports the string it currently shows rather than the one
         * it was first created for.
         */
        init {
            binding.imgRecentSearchDelete.setOnClickListener {
                iOnRecentHistorySearchListener.onRecentHistorySearchItemRemove(data[adapterPosition])
            }

            binding.root.setOnClickListener {
                iOnRecentHistorySearchListener.onRecentHistorySearchItemClick(data[adapterPosition])
            }
        }

        override fun bind(item: String) {
            binding.txtRecentlySearchText.text = item
        }
    }

    /**
     * The adapter only reports a removal and does not change its own list here; the host must drop
     * the string and refresh the adapter.
     */
    interface IOnRecentHistorySearchListener {
        fun onRecentHistorySearchItemClick(searchText: String)
        fun onRecentHistorySearchItemRemove(searchText: String)
    }
}
