/*
 * Shows filter labels as radio rows and reports each tap to the caller as the row position,
 * checking only the row whose position equals selectedIndex.
 */
package com.welvibex.torvaTro.onYourRadar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvibex.qrcode.tocase.databinding.ItemFilterRadioBinding

class FilterAdapter(
    private val items: List<String>,
    private val selectedIndex: Int,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<FilterAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemFilterRadioBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFilterRadioBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder.binding) {
        val label = items[position]
        tvFilterTitle.text = label
        // The adapter never changes selectedIndex, so a tap does not move the check by itself; a
        // value outside 0 until items.size, such as -1, leaves every row unchecked.
        rbFilter.isChecked = position == selectedIndex
        root.setOnClickListener {
            onClick(position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
