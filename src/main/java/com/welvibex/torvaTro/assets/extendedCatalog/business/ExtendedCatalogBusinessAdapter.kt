/*
 * Shows extended catalog components as a list of names and reports a tapped component to
 * itemClickListener. The adapter keeps its own list, which setItems replaces wholesale. Each view
 * holder turns a click into an adapter position, and the adapter maps that position back to an
 * item.
 */
package com.welvibex.torvaTro.assets.extendedCatalog.business

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.ExtendedCatalogComponent
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.qrcode.tocase.databinding.ItemExtendedCatalogRangePlaintextBinding

class ExtendedCatalogBusinessAdapter : RecyclerView.Adapter<ExtendedCatalogBusinessAdapter.ViewHolder>() {

    var itemClickListener: ((ExtendedCatalogComponent) -> Unit)? = null

    private val items = arrayListOf<ExtendedCatalogComponent>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            ItemExtendedCatalogRangePlaintextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
    ) {
        // The item is looked up at click time, so it matches the list as it stands after any
        // setItems call.
        itemClickListener?.invoke(items[it])
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.count()

    fun setItems(items: List<ExtendedCatalogComponent>) {
        // Copies the given list instead of keeping a reference to it, then redraws every row.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }


    inner class ViewHolder(
            binding: ItemExtendedCatalogRangePlaintextBinding,
            listener: ((Int) -> Unit),
    ) : RecyclerView.ViewHolder(binding.root) {

        val itemName: TextView = binding.itemName

        init {
            // Clicks are dropped when currentPosition() gives null.
            binding.root.setOnClickListener { listener(currentPosition() ?: return@setOnClickListener) }
        }

        fun bind(item: ExtendedCatalogComponent) {
            itemName.text = item.name
        }
    }

}
