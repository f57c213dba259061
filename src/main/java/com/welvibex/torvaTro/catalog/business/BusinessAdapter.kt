/*
 * Shows a list of Business entries in a RecyclerView, each row holding a name and an icon looked
 * up by the entry's id. setItems replaces the whole backing list and redraws every row. Each view
 * holder reports clicks as an adapter position, which the adapter turns back into the Business at
 * that position and passes with the current listener to clickBus.proposeClick.
 */
package com.welvibex.torvaTro.catalog.business

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.Business
import com.welvibex.torvaTro.utils.ClickBus
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.qrcode.tocase.R

class BusinessAdapter(private val clickBus: ClickBus): RecyclerView.Adapter<BusinessAdapter.BusinessViewHolder>() {

    var listener: ((Business) -> Unit)? = null
    /**
     * Changes made to this list outside setItems are not announced to the RecyclerView.
     */
    val items = ArrayList<Business>()

    fun setItems(list: List<Business>) {
        items.clear()
        items.addAll(list)
        // The adapter has no per-item diff, so every visible row is rebound.
        notifyDataSetChanged()
    }

    fun isEmpty() = items.isEmpty()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusinessViewHolder {
        // items[it] and listener are read when the click happens, so later setItems calls or a
        // listener set afterwards are picked up.
        return BusinessViewHolder(parent, { clickBus.proposeClick(items[it], listener) })
    }

    override fun onBindViewHolder(holder: BusinessViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class BusinessViewHolder(parent: ViewGroup, listener:(Int) -> Unit):
            RecyclerView.ViewHolder(parent.inflate(R.layout.item_business)) {

        private val title: TextView = itemView.findViewById(R.id.business)
        private val logo: ImageView = itemView.findViewById(R.id.logo)

        init {
            itemView.setOnClickListener {
                // Clicks are dropped whenever currentPosition() gives null.
                currentPosition()?.let { listener(it) }
            }
        }

        fun bind(business: Business) {
            title.text = business.valueName
            // Ids missing from the map, such as "8", give null here.
            val resourceIcon = icons[business.valueId]
            if (resourceIcon != null){
                logo.setImageResource(resourceIcon)
            } else {
                // Holders are recycled, so clearing the image keeps a previous row's icon from
                // staying on an entry without one.
                logo.setImageDrawable(null)
            }
        }
    }

    companion object {
        val icons = hashMapOf(
                ("1" to R.drawable.ic_industrial_automation_and_control),
                ("2" to R.drawable.ic_building_automation_and_control),
                ("3" to R.drawable.ic_critical_power_cooling_and_racks),
                ("4" to R.drawable.ic_low_voltage_products_and_systems),
                ("5" to R.drawable.ic_residential_and_small_business),
                ("6" to R.drawable.ic_medium_voltage_distribution_and_grid_automation),
                ("7" to R.drawable.ic_solar_and_energy_storage),
                ("12" to R.drawable.ic_access_to_energy)
        )
    }

}
