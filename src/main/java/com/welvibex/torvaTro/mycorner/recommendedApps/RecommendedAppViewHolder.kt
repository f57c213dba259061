/*
 * Holds one recommended-app row. It inflates and localizes the row layout, looks up the title,
 * description and image views, and fills them from a RecommendedApp in bind. The adapter supplies
 * a click callback that receives the holder's position.
 */
package com.welvibex.torvaTro.mycorner.recommendedApps

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.data.model.RecommendedApp
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.qrcode.tocase.R

/**
 * MyCorner RecommendedApp ViewHolder.
 */
class RecommendedAppViewHolder : RecyclerView.ViewHolder {

    /**
     * These lookups run after the super constructor has set itemView, so both constructors get
     * them.
     */
    val title = itemView.findViewById<TextView>(R.id.title)
    val description = itemView.findViewById<TextView>(R.id.description)
    val image = itemView.findViewById<ImageView>(R.id.image)

    constructor(parent: ViewGroup, clickListener: (Int) -> Unit) : this(parent) {
        itemView.setOnClickListener {
            // adapterPosition is read when the click happens, not when the holder is created, so a
            // recycled holder reports its current row.
            clickListener(adapterPosition)
        }
    }

    constructor(parent: ViewGroup) : super(inflateItem(parent))

    fun bind(item: RecommendedApp) {

        image.loadImage(item.image)
        Sydalio.setText(title, item.title)
        Sydalio.setText(description, item.description)
    }


    companion object {

        private fun inflateItem(parent: ViewGroup): View {
            val view = parent.inflate(R.layout.item_recommended_app)
            // Localizes the layout's static texts once per inflated view; bind sets the per-item
            // texts through Sydalio.setText.
            Sydalio.localizeViewFromLayoutInflater(null, view)
            return view
        }

    }

}
