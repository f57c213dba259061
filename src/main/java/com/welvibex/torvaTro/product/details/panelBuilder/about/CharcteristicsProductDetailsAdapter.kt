/*
 * Shows one characteristic category as a short list: a header row with the category name, then up
 * to four characteristic rows. getItemViewType marks position 0 as HEADER and every later position
 * as VALUE. onCreateViewHolder inflates the matching layout for that type, and onBindViewHolder
 * checks the holder's subtype to bind either the name or one characteristic.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.about

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvibex.torvaTro.base.model.CharacteristicCategories
import com.welvibex.qrcode.tocase.databinding.ItemCharcteristicsProductDetailsBinding
import com.welvibex.qrcode.tocase.databinding.ItemCharcteristicsProductDetailsHeaderBinding

class CharcteristicsProductDetailsAdapter(val category: CharacteristicCategories) :
    RecyclerView.Adapter<CharcteristicsProductDetailsViewHolder>() {
    companion object {
        const val HEADER = 0
        const val VALUE = 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CharcteristicsProductDetailsViewHolder {
        if (viewType == HEADER) {
            val binding = ItemCharcteristicsProductDetailsHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return HeaderCharcteristicsProductDetailsViewHolder(binding)
        }
        val binding = ItemCharcteristicsProductDetailsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ValueCharcteristicsProductDetailsViewHolder(binding)
    }

    /**
     * With six characteristics getItemCount returns 5, so value positions 1 to 4 read indices 0 to
     * 3 and the last two are never shown; with an empty list only the header is bound.
     */
    override fun onBindViewHolder(holder: CharcteristicsProductDetailsViewHolder, position: Int) {
        if (holder is HeaderCharcteristicsProductDetailsViewHolder) {
            holder.bind(category.name)
        } else if (holder is ValueCharcteristicsProductDetailsViewHolder) {
            // Position 0 is the header, so values are shifted by one
            holder.bind(category.characteristics[position - 1])
        }
    }

    // Shows the header plus at most four characteristics
    override fun getItemCount(): Int = category.characteristics.take(4).size + 1

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return HEADER
        }
        return VALUE
    }
}
