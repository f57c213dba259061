/*
 * Binds a category header row of the product comparison list. It sets the title, turns the arrow
 * icon by expanded state, and shows the divider only while the row is collapsed.
 */
package com.welvibex.torvaTro.product.comparison

import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.databinding.ItemCategoryProductComparisonBinding

class CategoryProductCharacteristicsViewHolder(val binding: ItemCategoryProductComparisonBinding) :
    ProductCharacteristicsViewHolder(binding.root) {


    fun bind(title: String, isExpanded: Boolean) = with(binding) {
        appCompatTextView2.text = title
        // Expanded keeps the icon at 0 degrees, and collapsed flips it by 180.
        appCompatImageView.rotation = if (isExpanded) IC_EXPANDED_ROTATION_DEG else IC_COLLAPSED_ROTATION_DEG
        divider.setVisible(!isExpanded)
    }


    companion object {
        private const val IC_COLLAPSED_ROTATION_DEG = 180f
        private const val IC_EXPANDED_ROTATION_DEG = 0f
    }
}
