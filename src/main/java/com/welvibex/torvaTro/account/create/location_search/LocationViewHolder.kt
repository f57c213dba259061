/*
 * Shows one place-search suggestion as a list row and reports row taps by position; the
 * two-argument constructor wires the tap handler once, and bind refills the text views for each
 * prediction.
 */
package com.welvibex.torvaTro.account.create.location_search

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.qrcode.tocase.databinding.ItemLocationSearchBinding

class LocationViewHolder(binding: ItemLocationSearchBinding) : RecyclerView.ViewHolder(binding.root) {

    private val title: TextView = binding.title
    private val subtitle: TextView = binding.subtitle

    constructor(binding: ItemLocationSearchBinding, clickListener: (pos: Int) -> Unit) : this(binding) {
        binding.root.setOnClickListener {
            // The listener runs only when currentPosition() yields a non-null position.
            currentPosition()?.let { clickListener(it) }
        }
    }

    fun bind(item: AutocompletePrediction) {
        title.text = item.getSecondaryText(null)
        subtitle.text = item.getPrimaryText(null)
    }
}
