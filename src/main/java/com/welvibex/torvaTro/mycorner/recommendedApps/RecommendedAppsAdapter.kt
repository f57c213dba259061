/*
 * Feeds a fixed list of RecommendedApp items into RecommendedAppViewHolder rows and maps a row
 * click back to its item.
 */
package com.welvibex.torvaTro.mycorner.recommendedApps

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.welvibex.torvaTro.base.data.model.RecommendedApp

class RecommendedAppsAdapter(val items: List<RecommendedApp>, val listener: (RecommendedApp) -> Unit) : RecyclerView.Adapter<RecommendedAppViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedAppViewHolder = RecommendedAppViewHolder(parent) {
        // it is the clicked holder's position, used as an index into items.
        listener(items[it])
    }

    override fun onBindViewHolder(holder: RecommendedAppViewHolder, position: Int) = holder.bind(items[position])
}
