/*
 * Shows place predictions in a list held by the adapter itself. Each row's tap reports only its
 * position, which the adapter turns into the prediction at that position.
 */
package com.welvibex.torvaTro.account.create.location_search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.welvibex.qrcode.tocase.databinding.ItemLocationSearchBinding

/** The place predictions of the location search; a tap hands the prediction to onItemClick. */
class LocationSearchAdapter : RecyclerView.Adapter<LocationViewHolder>() {

    /**
     * A private copy: setItems clears and refills it, so later changes to the list passed in do
     * not reach the adapter.
     */
    private val items = mutableListOf<AutocompletePrediction>()
    var onItemClick: ((AutocompletePrediction) -> Unit)? = null

    fun setItems(list: List<AutocompletePrediction>) {
        items.clear()
        items.addAll(list)
        // The whole list is redrawn on each update because no difference between the old and new
        // items is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The click lambda reads items when the tap happens, so a holder made before a later setItems
     * still reports the current prediction at its position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LocationViewHolder(ItemLocationSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)) { pos ->
            onItemClick?.invoke(items[pos])
        }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) = holder.bind(items[position])
}
