/*
 * Holder for one characteristic row; it shows the name and the nested value text, with each
 * [RETURN] marker turned into a line break.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.about

import com.welvibex.torvaTro.base.model.CharacteristicCategories
import com.welvibex.qrcode.tocase.databinding.ItemCharcteristicsProductDetailsBinding

class ValueCharcteristicsProductDetailsViewHolder(val binding: ItemCharcteristicsProductDetailsBinding):CharcteristicsProductDetailsViewHolder(binding.root) {
    fun bind(take: CharacteristicCategories.Characteristics) {
        binding.key.text = take.name
        binding.value.text = take.value?.value?.replace("[RETURN]","\n")
    }
}
