package com.welvibex.torvaTro.utils

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.qrcode.tocase.databinding.ItemCalendarDayBinding
import java.util.Calendar
import java.util.Date

/**
 * Custom Calendar adapter for handles displaying day cells within a RecyclerView calendar layout.
 *
 * It supports custom date selection, range highlighting, and configurable click behavior.
 */
class CustomCalendarAdapter(
    private var days: List<Date>,
    var onDateSelected: ((Date) -> Unit)? = null,
) : RecyclerView.Adapter<CustomCalendarAdapter.DayViewHolder>() {

    // Stores currently selected start and end dates for range highlighting
    var startDate: Date? = null
    /**
     * Changing startDate or endDate does not refresh the list; the caller must notify the adapter
     * afterwards.
     */
    var endDate: Date? = null

    // Reusable Calendar instances to optimize date comparisons (avoids recreating objects)
    private val helperCal1 = Calendar.getInstance()
    /**
     * Shared by bind and isSameDay. Each call overwrites their time, so they are safe only on the
     * main thread.
     */
    private val helperCal2 = Calendar.getInstance()

    inner class DayViewHolder(private val binding: ItemCalendarDayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(date: Date?) {
            // Reset visibility and text color before binding
            binding.apply {
                // Holders are recycled, so state from the previous date must be cleared before
                // binding.
                viewBridgeLeft.setVisibility(View.INVISIBLE)
                viewBridgeRight.setVisibility(View.INVISIBLE)
                viewSelectionCircle.setVisibility(View.GONE)
                tvDay.setTextColor(Color.BLACK) // Default text color
            }

            // Handle empty cells (e.g., padding at the beginning of the month)
            if (date == null) {
                binding.tvDay.text = EMPTY_STRING
                // Drops the old listener so a recycled blank cell cannot report its previous date.
                binding.root.setOnClickListener(null)
                return
            }

            // Set the day-of-month number
            helperCal1.time = date
            // Read the day number before the isSameDay calls, which overwrite helperCal1.
            binding.tvDay.text = helperCal1.get(Calendar.DAY_OF_MONTH).toString()

            // Check if the date is a start, end, or within range
            val isStart = isSameDay(date, startDate)
            val isEnd = isSameDay(date, endDate)
            // after/before are strict and compare exact instants. The start and end cells are
            // excluded here and handled by isStart/isEnd. For start on day 3 and end on day 6,
            // days 4 and 5 match. When end precedes start, nothing matches.
            val isInRange = startDate != null && endDate != null &&
                    date.after(startDate) && date.before(endDate)

            // Order matters: a single-day selection must be caught before the plain start and end
            // cases.
            when {
                // Case: Start and end date are the same (single selection)
                isStart && isEnd -> {
                    binding.viewSelectionCircle.setVisibility(View.VISIBLE)
                    binding.tvDay.setTextColor(Color.WHITE)
                }
                // Case: Start date of a range
                isStart -> {
                    binding.viewSelectionCircle.setVisibility(View.VISIBLE)
                    binding.tvDay.setTextColor(Color.WHITE)
                    // A lone start shows only the circle; the bridge appears once an end exists.
                    if (endDate != null) binding.viewBridgeRight.setVisibility(View.VISIBLE)
                }
                // Case: End date of a range
                isEnd -> {
                    binding.viewSelectionCircle.setVisibility(View.VISIBLE)
                    binding.tvDay.setTextColor(Color.WHITE)
                    if (startDate != null) binding.viewBridgeLeft.setVisibility(View.VISIBLE)
                }
                // Case: Date within range
                isInRange -> {
                    binding.viewBridgeLeft.setVisibility(View.VISIBLE)
                    binding.viewBridgeRight.setVisibility(View.VISIBLE)
                }
            }

            // Set click listener for this day
            binding.root.setOnClickListener { onDateSelected?.invoke(date) }
        }
    }

    /**
     * Utility function to compare two dates by day and year.
     * Reuses existing Calendar instances for efficiency.
     */
    private fun isSameDay(date1: Date?, date2: Date?): Boolean {
        if (date1 == null || date2 == null) return false
        helperCal1.time = date1
        helperCal2.time = date2
        // Time of day is ignored, so 08:00 and 23:00 on the same date count as one day.
        return (helperCal1.get(Calendar.YEAR) == helperCal2.get(Calendar.YEAR)) &&
                (helperCal1.get(Calendar.DAY_OF_YEAR) == helperCal2.get(Calendar.DAY_OF_YEAR))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val binding = ItemCalendarDayBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        // Entries can be null (see updateDays), and bind renders them as blank cells.
        holder.bind(days[position])
    }

    override fun getItemCount(): Int = days.size

    /**
     * Replaces the current list of date cells with a new list and refreshes the view.
     */
    fun updateDays(newDays: List<Date?>) {
        // The cast is unchecked. Null padding entries stay in the list and reach bind as null.
        days = newDays as List<Date>
        // Rebinds every cell because the whole list may have changed.
        notifyDataSetChanged()
    }

    companion object {
        private const val EMPTY_STRING = ""
    }
}
