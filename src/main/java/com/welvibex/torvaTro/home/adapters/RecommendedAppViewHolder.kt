/*
 * Holds one recommended-app row: it inflates the row layout, keeps the title, description and
 * image views, and bind fills them from a RecommendedApp.
 */
package com.welvibex.torvaTro.home.adapters

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.RecommendedApp
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.qrcode.tocase.R

class RecommendedAppViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.item_recommended_app)) {

    private val title = itemView.findViewById<TextView>(R.id.title)
    private val description = itemView.findViewById<TextView>(R.id.description)
    private val image = itemView.findViewById<ImageView>(R.id.image)

    /**
     * Each click reports the holder's current adapter position at click time; when currentPosition
     * gives null, no callback fires.
     */
    constructor(parent: ViewGroup, clickListener: (Int) -> Unit) : this(parent) {
        itemView.setOnClickListener { this.currentPosition()?.let { pos -> clickListener(pos) } }
    }

    fun bind(item: RecommendedApp) {
        image.loadImage(item.image)
        title.text = item.title
        description.text = item.description
    }
}
