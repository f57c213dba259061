/*
 * Adapts a fixed list of additional services to rows and turns a clicked row's position back into
 * its service for the listener.
 */
package com.welvibex.torvaTro.mycorner.additionalServices

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.welvibex.torvaTro.base.data.model.AdditionalService

class AdditionalServicesAdapter(
    val items: List<AdditionalService>,
    val listener: (AdditionalService) -> Unit
) : RecyclerView.Adapter<AdditionalServiceViewHolder>() {

  override fun getItemCount() = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdditionalServiceViewHolder {
    // The position from the holder indexes items directly, so items must match what the list
    // shows.
    return AdditionalServiceViewHolder(parent) { listener(items[it]) }
  }

  override fun onBindViewHolder(holder: AdditionalServiceViewHolder, position: Int) {
    holder.bind(items[position])
  }
}
