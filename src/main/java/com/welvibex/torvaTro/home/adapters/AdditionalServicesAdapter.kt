/*
 * Keeps its own copy of the services, and refresh is the only way to change it. A tap becomes a
 * position in the holder and then an item here.
 */
package com.welvibex.torvaTro.home.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.AdditionalService

class AdditionalServicesAdapter : RecyclerView.Adapter<AdditionalServiceViewHolder>() {

    private val items: ArrayList<AdditionalService> = arrayListOf()
    var clickListener: ((AdditionalService) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdditionalServiceViewHolder {
        // The item is looked up at click time, so a clickListener set after the holders are
        // created is still used.
        return AdditionalServiceViewHolder(parent) { position ->
            clickListener?.invoke(items[position])
        }
    }

    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(vh: AdditionalServiceViewHolder, position: Int) {
        vh.bind(items[position])
    }

    /**
     * Replaces the whole list and rebinds every row, with no diffing. An empty list clears the
     * section.
     */
    fun refresh(services: List<AdditionalService>) {
        items.clear()
        this.items.addAll(services)
        notifyDataSetChanged()
    }
}
