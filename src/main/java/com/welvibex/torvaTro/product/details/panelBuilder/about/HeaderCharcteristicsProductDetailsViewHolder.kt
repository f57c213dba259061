/*
 * Holder for the characteristics header row; bind writes the category name, which may be null,
 * into the header text view.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.about

import com.welvibex.qrcode.tocase.databinding.ItemCharcteristicsProductDetailsHeaderBinding

class HeaderCharcteristicsProductDetailsViewHolder(val binding: ItemCharcteristicsProductDetailsHeaderBinding) :
    CharcteristicsProductDetailsViewHolder(binding.root) {
    fun bind(title: String?) {
        binding.header.text = title
    }
}
