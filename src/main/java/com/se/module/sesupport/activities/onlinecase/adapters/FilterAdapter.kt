/*
 * Shows one selectable row for each CaseCustomerStatus value in a RecyclerView and reports taps to
 * a callback the caller supplies. The adapter keeps the current choice in selectedFilter.
 * onBindViewHolder maps each position to an enum constant and passes both to
 * FilterViewHolder.bindFilter, which sets the label, the coloured bullet and the selected state. A
 * tap stores the new filter, rebinds every row so that only one stays selected, and then calls the
 * callback.
 */
package com.se.module.sesupport.activities.onlinecase.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.se.module.sesupport.R
import com.se.module.sesupport.databinding.SesupportItemCaseStatusBinding

class FilterAdapter(
    private val context: Context,
    initialSelectedFilter: CaseCustomerStatus, // This parameter will set the initial filter
    private val onItemClickListener: (CaseCustomerStatus) -> Unit // Define a click listener
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {


    /**
     * This is the only record of which row is highlighted. Only a tap changes it, and every bind
     * reads it.
     */
    private var selectedFilter: CaseCustomerStatus = initialSelectedFilter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = SesupportItemCaseStatusBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        // Use the enum value as the filter item
        val filter = CaseCustomerStatus.values()[position]
        holder.bindFilter(context, filter, selectedFilter)
        holder.itemView.setOnClickListener {
            // This is set before notifyDataSetChanged so that the rebinds see the new choice and
            // drop the old highlight.
            selectedFilter = filter
            notifyDataSetChanged() // Notify the adapter of the change
            onItemClickListener(filter) // Notify click listener of the selected filter
        }
    }

    override fun getItemCount(): Int {
        // This matches the number of enum constants, and the exhaustive when in bindFilter shows
        // there are four. Any other count would leave rows out or make values()[position] throw.
        return 4 // One item per filter: Open, Action required, Closed, All
    }

    class FilterViewHolder(private val binding: SesupportItemCaseStatusBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindFilter(
            context: Context,
            filter: CaseCustomerStatus,
            selectedFilter: CaseCustomerStatus
        ) {
            // Set the background and text based on filter
            binding.casesStatusItem.background =
                AppCompatResources.getDrawable(context, R.drawable.sesupport_case_status_filter)
            binding.casesStatusText.text = when (filter) {
                CaseCustomerStatus.OPEN -> context.getString(R.string.sesupport_case_open)
                CaseCustomerStatus.ACTION_REQUIRED -> context.getString(R.string.sesupport_case_action_required)
                CaseCustomerStatus.CLOSED -> context.getString(R.string.sesupport_case_closed)
                CaseCustomerStatus.ALL -> context.getString(R.string.sesupport_case_all)
            }

            // Set the bullet color using AppCompatResources
            val drawableResId = when (filter) {
                CaseCustomerStatus.OPEN -> R.drawable.sesupport_case_status_bullet_open
                CaseCustomerStatus.ACTION_REQUIRED -> R.drawable.sesupport_case_status_bullet_action_required
                CaseCustomerStatus.CLOSED -> R.drawable.sesupport_case_status_bullet_closed
                else -> null // Handle other statuses if necessary
            }

            if (drawableResId != null) {

                binding.casesStatusBullet.background =
                    AppCompatResources.getDrawable(context, drawableResId)
                binding.casesStatusBullet.visibility = View.VISIBLE
            } else {
                // The background is cleared because a recycled holder may still carry the bullet
                // of an earlier row.
                binding.casesStatusBullet.background = null
                binding.casesStatusBullet.visibility = View.GONE
            }

            // Set item selection state
            binding.casesStatusItem.isSelected = filter == selectedFilter
        }
    }
}
