/*
 * Shows each topic as a row with its name, its video count and a checkbox, and toggles the topic's
 * selectionState when the row is tapped. The adapter edits the FilterByTopicModel objects in the
 * list it was given, so anyone holding the same list sees the selection changes. On each tap, "All
 * videos" and the other topics are kept from being selected together.
 */
package com.se.module.seelectricianlearning.learning.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.se.module.seelectricianlearning.R
import com.se.module.seelectricianlearning.databinding.SeelectricianlearningFilterByTopicRowItemBinding
import com.se.module.seelectricianlearning.learning.models.FilterByTopicModel

/**
 * topicList is read by position and changed in place but never replaced, so its size always fixes
 * the row count.
 */
internal class FilterByTopicAdapter(private var topicList: ArrayList<FilterByTopicModel>) :
    RecyclerView.Adapter<FilterByTopicAdapter.FilterByTopicViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterByTopicViewHolder {
        return FilterByTopicViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return topicList.size
    }

    override fun onBindViewHolder(holder: FilterByTopicViewHolder, position: Int) {
        val model = topicList[position]
        // The string resource is used as a format pattern, with the topic name and then the video
        // count as its arguments in that order.
        holder.filterTopicTv.text =
            String.format(
                holder.itemView.context.getString(R.string.seelectricianlearning_topic_count),
                model.topicName,
                model.videoCount
            )
        // The checkbox image is set on every bind because recycled view holders may still show the
        // previous row's state.
        updateCheckBox(holder.checkIv, model)
        holder.itemView.setOnClickListener {
            // "All videos" clears every other selection; any other topic clears "All videos" (first entry)
            if (model.topicName == holder.itemView.resources.getString(R.string.seelectricianlearning_all_videos)) {
                // This loop also clears "All videos" itself, so with the toggle below a tap on it
                // always leaves it selected: true becomes false then true, and false stays false
                // then becomes true.
                for (data in topicList) {
                    if (data.selectionState)
                        data.selectionState = false
                }
            } else if (topicList[0].selectionState) {
                topicList[0].selectionState = false
            }
            // Schedules a rebind of every row so that rows cleared above redraw; the tapped row is
            // toggled only after this and redrawn directly below, so its checkbox changes at once.
            notifyDataSetChanged()

            model.selectionState = !model.selectionState
            updateCheckBox(holder.checkIv, model)
        }
    }

    private fun updateCheckBox(
        checkIv: ImageView,
        filterByTopicModel: FilterByTopicModel
    ) {
        if (filterByTopicModel.selectionState) {
            checkIv.setImageResource(R.drawable.seelectricianlearning_checkedbox)
        } else {
            checkIv.setImageResource(R.drawable.seelectricianlearning_uncheckedbox)
        }
    }

    /**
     * Caches the two child views looked up by id, so binding does not search the layout again.
     */
    internal class FilterByTopicViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val filterTopicTv: TextView = itemView.findViewById(R.id.topicNamesTv)
        val checkIv: ImageView = itemView.findViewById(R.id.checkIv)

        companion object {
            // Inflates through data binding without attaching to parent, since RecyclerView
            // attaches row views itself; only the root is kept and children are found by id.
            fun create(parent: ViewGroup): FilterByTopicViewHolder {
                val binding: SeelectricianlearningFilterByTopicRowItemBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.seelectricianlearning_filter_by_topic_row_item, parent, false
                    )
                return FilterByTopicViewHolder(binding.root)
            }
        }
    }
}
