/*
 * Binds radar items to cards that show a reformatted date, the title, an underlined action link
 * and an image, and hands the tapped item to onActionClick when its link is pressed. updateData
 * swaps in a copy of a new list and redraws every row. ISO zoned date-time strings become
 * uppercase day-month-year text, and anything else is shown unchanged.
 */
package com.welvibex.torvaTro.onYourRadar.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvibex.torvaTro.base.model.onYourRadar.RadarItem
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.qrcode.tocase.databinding.ItemOnYourRadarCardBinding

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class OnYourRadarAdapter(
    private var items: List<RadarItem>,
    private val onActionClick: (RadarItem) -> Unit
    ) : RecyclerView.Adapter<OnYourRadarAdapter.RadarViewHolder>() {
        companion object {
            private const val EMPTY_STRING = ""
            /**
             * Locale.ENGLISH keeps month abbreviations in English whatever the device language.
             */
            private val OUTPUT_FORMATTER = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)
        }
    class RadarViewHolder(val binding: ItemOnYourRadarCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadarViewHolder {
        val binding = ItemOnYourRadarCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RadarViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RadarViewHolder, position: Int) {
        val item = items[position]

        with(holder.binding) {
            cardDate.text = formatRadarDate(item.activityDate)
            cardTitle.text = item.title
            cardActionText.text = item.linkLabel
            // OR-ing keeps the view's other paint flags, and binding a recycled card again just
            // sets the same bit.
            cardActionText.paintFlags = cardActionText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

           cardImage.loadImage(item.imagePath)

            cardActionText.setOnClickListener {
                onActionClick(item)
            }
        }
    }
    // Falls back to the raw string when it is not an ISO zoned date-time
    private fun formatRadarDate(dateString: String?): String {
        // Null, empty or whitespace-only input shows as empty text without reaching the parser.
        if (dateString.isNullOrBlank()) return EMPTY_STRING
        return try {
            val zonedDateTime = ZonedDateTime.parse(dateString)
            zonedDateTime.format(OUTPUT_FORMATTER).uppercase()
        } catch (e: Exception) {
            dateString
        }
    }

    override fun getItemCount() = items.size

    fun updateData(newItems: List<RadarItem>) {
        // toList takes a copy, so later edits to the caller's list only show after another
        // updateData call.
        items = newItems.toList()
        notifyDataSetChanged()
    }
}
