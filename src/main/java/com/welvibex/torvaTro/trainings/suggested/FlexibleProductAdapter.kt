/*
 * Adapter for a horizontal or nested list in which each row is a group of TipContent items, bound
 * through one flexible product card view holder. The click listener, section name and total count
 * are passed to every holder.
 */
package com.welvibex.torvaTro.trainings.suggested

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.ExternalClickData
import com.welvibex.torvaTro.base.model.TipContent
import com.welvibex.qrcode.tocase.databinding.ItemTrainingFlexibleProductCardRootBinding

/**
 * The row count equals the number of groups, not the number of TipContent entries; an empty outer
 * list shows nothing.
 */
class FlexibleProductAdapter(
    val items: List<List<TipContent>>,
    private val externalLinkClickListener: (ExternalClickData) -> Unit,
    private val sectionName: String?,
    private val totalCount: Int?
) : RecyclerView.Adapter<FlexibleProductAdapterVH>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlexibleProductAdapterVH {
        val inflater = LayoutInflater.from(parent.context)
        return FlexibleProductAdapterVH(
            ItemTrainingFlexibleProductCardRootBinding.inflate(inflater, parent, false),
            externalLinkClickListener,
            sectionName,
            totalCount
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FlexibleProductAdapterVH, position: Int) {
        // Binds the whole group at this position, so one holder shows several TipContent items.
        holder.bind(items[position])
    }
}
