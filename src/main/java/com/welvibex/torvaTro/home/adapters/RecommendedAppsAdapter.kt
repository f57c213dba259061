/*
 * Shows recommended apps from the adapter's own copy of the list and turns a clicked position back
 * into the item at that position before calling listener.
 */
package com.welvibex.torvaTro.home.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.RecommendedApp

class RecommendedAppsAdapter(
    val listener: (RecommendedApp) -> Unit
) :
    RecyclerView.Adapter<RecommendedAppViewHolder>() {

    val items = ArrayList<RecommendedApp>()
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RecommendedAppViewHolder(parent, { position -> listener(items[position]) })

    override fun onBindViewHolder(holder: RecommendedAppViewHolder, position: Int) = holder.bind(items[position])

    /**
     * Replaces the whole list and redraws every row, so an empty list clears the view.
     */
    fun refresh(apps: List<RecommendedApp>) {
        items.clear()
        items.addAll(apps)
        notifyDataSetChanged()
    }
}
