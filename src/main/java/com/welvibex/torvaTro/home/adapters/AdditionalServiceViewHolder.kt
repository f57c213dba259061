/*
 * Binds one additional-service row. The title is always set, while the description and image are
 * shown only when they are non-null. The secondary constructor adds a row click that reports the
 * holder's current position, and the adapter maps that position back to an item.
 */
package com.welvibex.torvaTro.home.adapters

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.AdditionalService
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.inflate
import androidx.core.view.isVisible
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.qrcode.tocase.R

class AdditionalServiceViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        parent.inflate(R.layout.item_additional_service),
    ) {

    private val title: TextView = itemView.findViewById(R.id.title)
    private val description: TextView = itemView.findViewById(R.id.description)
    private val image: ImageView = itemView.findViewById(R.id.image)

    /**
     * Only this constructor attaches a click listener, so a holder built with the primary
     * constructor alone does not respond to taps.
     */
    constructor(parent: ViewGroup, clickListener: (Int) -> Unit) : this(parent) {
        itemView.setOnClickListener { onItemClick(clickListener) }
    }

    /**
     * Holders are recycled, so visibility is set again on every bind. When the description is
     * null, the earlier text stays in the view but is hidden.
     */
    fun bind(item: AdditionalService) {
        title.text = item.title
        item.description?.let { description.text = it }
        item.image?.let { image.loadImage(it) }

        description.isVisible = item.description != null
        image.isVisible = item.image != null
    }

    companion object {
        private fun AdditionalServiceViewHolder.onItemClick(clickListener: (Int) -> Unit) {
            // When currentPosition() yields null, the click is dropped and the listener is not
            // called.
            this.currentPosition()?.let { clickListener(it) }
        }
    }
}
