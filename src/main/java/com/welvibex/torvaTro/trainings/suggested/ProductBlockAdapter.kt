/*
 * Supplies one card view per inner list of SliderItems, so each position binds a whole group of
 * slider items. Every holder receives the same click listener, section name and totalCount, which
 * are passed through unchanged rather than derived from items.
 */
package com.welvibex.torvaTro.trainings.suggested

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.ExternalClickData
import com.welvibex.torvaTro.base.model.SliderItems
import com.welvibex.qrcode.tocase.databinding.ItemTrainingFlexibleProductCardRootBinding

class ProductBlockAdapter(
    val items: List<List<SliderItems>>,
    private val externalLinkClickListener: (ExternalClickData) -> Unit,
    private val sectionName: String?,
    private val totalCount: Int?
) : RecyclerView.Adapter<ProductBlockAdapterVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductBlockAdapterVH {
        val binding = ItemTrainingFlexibleProductCardRootBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProductBlockAdapterVH(binding, externalLinkClickListener, sectionName, totalCount)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ProductBlockAdapterVH, position: Int) {
        // position indexes the outer list, and the inner list is handed to the holder as it is.
        holder.bind(items[position])
    }
}
