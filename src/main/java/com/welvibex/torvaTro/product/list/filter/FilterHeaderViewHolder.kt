/*
 * Holds one title view and sets its text from a string resource on each bind, looked up through
 * that view's own resources.
 */
package com.welvibex.torvaTro.product.list.filter

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.qrcode.tocase.databinding.ItemProductFilterHeaderBinding

class FilterHeaderViewHolder(binding: ItemProductFilterHeaderBinding): RecyclerView.ViewHolder(binding.root) {
    private val title = binding.title

    fun bind(@StringRes titleRes: Int) {
        title.text = title.resources.getString(titleRes)
    }
}
