/*
 * Lists the applied topic filters, each with a clear control, and writes changes back into
 * NavigationHostViewModel when one is cleared. A clear either resets everything, setting the
 * notification count to zero and rebuilding the topic list from all videos, or removes just that
 * topic, decrements the count and unselects the matching entry in topicListLiveData. After either
 * path the click handler publishes the remaining filters through filteredTopicCount and
 * applyFilterLiveData and redraws all rows.
 */
package com.se.module.seelectricianlearning.learning.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.se.module.seelectricianlearning.R
import com.se.module.seelectricianlearning.learning.models.FilterByTopicModel
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel

internal class FilteredTopicsAdapter(
    private var filteredTopicsList: ArrayList<FilterByTopicModel>,
    private var navigationHostViewModel: NavigationHostViewModel
) :
    RecyclerView.Adapter<FilteredTopicsAdapter.FilteredTopicsViewHolder>() {

    /**
     * Swaps the list reference rather than copying its items, then redraws every row.
     */
    fun updateFilteredTopicsList(list: ArrayList<FilterByTopicModel>) {
        filteredTopicsList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilteredTopicsViewHolder {
        return FilteredTopicsViewHolder.create(parent)
    }

    /**
     * The topic list is rebuilt only when allVideoArrayListLiveData holds a value; otherwise only
     * the count is reset.
     */
    private fun clearAllAppliedFilters(context: Context) {
        navigationHostViewModel.notificationCount.value = 0
        val allData = navigationHostViewModel.allVideoArrayListLiveData.value
        if (allData != null) {
            navigationHostViewModel.populateTopicList(
                context.getString(R.string.seelectricianlearning_all_videos),
                allData
            )
        }
    }

    /**
     * filterList is filled as an output with the filters left after filteredTopic is removed from
     * this adapter's list. A null notificationCount stays null, because minus is reached only
     * through the safe call.
     */
    private fun updateNotificationCountFilteredTopics(
        filterList: ArrayList<FilterByTopicModel>,
        filteredTopic: FilterByTopicModel
    ) {
        navigationHostViewModel.notificationCount.value =
            navigationHostViewModel.notificationCount.value?.minus(1)
        val filterAllTopicList = navigationHostViewModel.topicListLiveData.value
        if (filterAllTopicList != null) {
            for (filterByTopicModel in filterAllTopicList) {
                // Matching is by topic name, and only an entry that is currently selected is
                // changed.
                if (filterByTopicModel.selectionState && filteredTopic.topicName == filterByTopicModel.topicName) {
                    filterByTopicModel.selectionState = false
                }
            }
        }
        filteredTopicsList.remove(filteredTopic)
        // For example, with filters A, B and C and B cleared, filteredTopicsList becomes A and C,
        // and filterList receives A and C.
        filterList.addAll(filteredTopicsList)
    }

    override fun onBindViewHolder(holder: FilteredTopicsViewHolder, position: Int) {
        val filteredTopic = filteredTopicsList[position]
        holder.bind(filteredTopic.topicName)

        holder.clearFilterCl.setOnClickListener {
            // Stays empty on both reset paths, so filteredTopicCount becomes 0 and an empty list
            // is published as the applied filters.
            val filterList = ArrayList<FilterByTopicModel>()

            // The first entry, or removing the last remaining filter, resets all filters
            if (position == 0) {
                clearAllAppliedFilters(it.context)
            } else {
                if (navigationHostViewModel.notificationCount.value == 1) {
                    clearAllAppliedFilters(it.context)
                } else {
                    updateNotificationCountFilteredTopics(filterList, filteredTopic)
                }
            }
            // Both values are set on every click, after the count and topic selections in the view
            // model have already been changed above.
            navigationHostViewModel.filteredTopicCount.value = filterList.size
            navigationHostViewModel.applyFilterLiveData.value = filterList
            // Rebinds every row from filteredTopicsList, which on the single-removal path no
            // longer holds the cleared topic.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = filteredTopicsList.size

    internal class FilteredTopicsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val topicNameTv: TextView = itemView.findViewById(R.id.filter_tv)
        val clearFilterCl: ConstraintLayout = itemView.findViewById(R.id.clear_filter_cl)

        fun bind(filteredTopic: String) {
            topicNameTv.text = filteredTopic
        }

        companion object {
            /**
             * Inflated without attaching to parent, since RecyclerView attaches row views itself.
             */
            fun create(parent: ViewGroup): FilteredTopicsViewHolder {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.seelectricianlearning_filter_row_item, parent, false)
                return FilteredTopicsViewHolder(view)
            }
        }
    }
}
