/*
 * Lists product videos as cards in one of two layouts, chosen once by isHorizontal, and forwards
 * the tapped video's YouTube id to onItemClickListener. onCreateViewHolder picks the holder class
 * from the view type, and onBindViewHolder dispatches on that class to bind the picture at the
 * position.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.help

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.qrcode.tocase.databinding.ItemMoreVideoHelpProductDetailsBinding
import com.welvibex.qrcode.tocase.databinding.ItemMoreVideoHorizontalHelpProductDetailsBinding
import com.se.module.seequotev2.helper.toInt

class MoreVideosAdapter(
    private val videos: List<Product.Picture>,
    private val isHorizontal: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Handed to each holder at bind time and captured there, so a listener set later does not
     * reach rows that are already bound.
     */
    var onItemClickListener: ((String?) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view type 1 means horizontal layout (see getItemViewType)
        return if (viewType == 1) {
            val binding = ItemMoreVideoHorizontalHelpProductDetailsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            MoreVideosHorizontalViewHolder(binding)
        } else {
            val binding = ItemMoreVideoHelpProductDetailsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            MoreVideosViewHolder(binding)
        }
    }

    /**
     * Every position gets the same type, so one adapter never mixes the two layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return isHorizontal.toInt
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other class is left unbound.
        when (holder) {
            is MoreVideosViewHolder -> holder.bind(videos[position], onItemClickListener)
            is MoreVideosHorizontalViewHolder -> holder.bind(videos[position], onItemClickListener)
        }
    }

    override fun getItemCount(): Int = videos.size
}
