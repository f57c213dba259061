/*
 * Gives the two video card holders a common parent, so MoreVideosAdapter can bind either layout
 * through one bind call that takes a picture and an optional click callback.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.help

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.Product

abstract class BaseMoreVideosViewHolder(binding: View) : RecyclerView.ViewHolder(binding) {

    abstract fun bind(
        item: Product.Picture,
        onYoutubeCardClick: ((String?) -> Unit)?
    )
}
