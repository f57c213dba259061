/*
 * Inflates and fills one list row for an additional service, showing its title and, only when they
 * are present, its description and image.
 */
package com.welvibex.torvaTro.mycorner.additionalServices

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.data.model.AdditionalService
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R

/**
 * Holder for additional service list item
 */
class AdditionalServiceViewHolder : RecyclerView.ViewHolder {

  /**
   * The inflated row goes through Sydalio's layout localization before it becomes the item view.
   */
  constructor(parent: ViewGroup) : super(parent.inflate(R.layout.item_additional_service)
      .also { Sydalio.localizeViewFromLayoutInflater(null, it) })

  constructor(parent: ViewGroup, clickListener: (Int) -> Unit) : this(parent) {
    // adapterPosition is read at click time, so the callback gets the row's current position.
    itemView.setOnClickListener{ clickListener(adapterPosition) }
  }

  val title = itemView.findViewById<TextView>(R.id.title)
  val description = itemView.findViewById<TextView>(R.id.description)
  val image = itemView.findViewById<ImageView>(R.id.image)

  fun bind(item: AdditionalService) {
    Sydalio.setText(title, item.title)
    item.description?.let { Sydalio.setText(description, it) }
    item.image?.let { image.loadImage(it) }

    // Visibility is reset on every bind, so a recycled row that showed a description or image
    // hides it for an item without one.
    description.setVisible(item.description != null)
    image.setVisible(item.image != null)
  }
}
