/*
 * Shows recent zip searches as a list with a delete control on each row, and reports taps to two
 * optional callbacks set by the owner. refresh replaces the whole list and redraws every row.
 */
package com.welvibex.torvaTro.product.commerceConnector.search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.qrcode.tocase.R

class RecentZipSearchAdapter : RecyclerView.Adapter<RecentZipSearchAdapter.RecentZipSearchViewHolder>() {

    /**
     * A private copy that refresh clears and refills, so the caller's list object is never kept.
     */
    private var data = arrayListOf<String>()
    var clickListener: ((String) -> Unit)? = null
    var removeListener: ((String) -> Unit)? = null

    fun refresh(data: List<String>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentZipSearchViewHolder {
        // Listeners are set once per holder and look up the row when clicked, so a recycled holder
        // reports the zip it shows now. When currentPosition() gives null, no callback is sent.
        return RecentZipSearchViewHolder(parent).apply {
            itemView.setOnClickListener {
                currentPosition()?.also { clickListener?.invoke(data[it]) }
            }
            delete.setOnClickListener {
                currentPosition()?.also { removeListener?.invoke(data[it]) }
            }
        }
    }

    override fun onBindViewHolder(holder: RecentZipSearchViewHolder, position: Int) = holder.bind(data[position])

    class RecentZipSearchViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.item_zip_search)
    ) {
        val value: TextView = itemView.findViewById(R.id.value)
        val delete: View = itemView.findViewById(R.id.delete)
        fun bind(zip: String) {
            Sydalio.setText(value, zip)
        }
    }
}
