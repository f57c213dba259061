/*
 * Divider row holder whose root view gets the given elevation in pixels. It applies a background
 * resource only when colorRes is given; otherwise the layout's own background stays.
 */
package com.welvibex.torvaTro.utils

import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.qrcode.tocase.databinding.ItemDividerTransparentBinding

class SeparatorViewHolder(binding: ItemDividerTransparentBinding, elevation: Int = 0, @ColorRes colorRes: Int? = null) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.elevation = elevation.toFloat()
        colorRes?.run {
            binding.root.setBackgroundResource(this)
        }
    }
}
