/*
 * Renders one compared characteristic as a title plus a stack of value views that are inflated
 * anew on every bind. Each value shows optional before and after text and a style picked by the
 * highlight flag. A value that has a URL is shown in link color and, when tapped, passes that URL
 * to the caller's callback. The divider shows only when the row is expanded.
 */
package com.welvibex.torvaTro.product.comparison

import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import com.welvibex.torvaTro.utils.setTextStyle
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemValuesProductComparisonBinding
import com.welvibex.qrcode.tocase.databinding.ItemValuesTextProductComparisonBinding

class ValuesProductCharacteristicsViewHolder(
    private val binding: ItemValuesProductComparisonBinding,
    private val inflater: LayoutInflater
) : ProductCharacteristicsViewHolder(binding.root) {
    fun bind(
        characteristic: ComparedCharacteristics,
        isExpanded: Boolean,
        shouldHighlight: Boolean,
        linkClick: (url: String) -> Unit
    ) {
        binding.characteristic.setText(characteristic.title)
        // Clearing first keeps value views from an earlier bind from piling up when the holder is
        // reused for another item.
        binding.valueLayout.removeAllViews()
        for (value in characteristic.values) {
            val valueBinding = ItemValuesTextProductComparisonBinding.inflate(inflater)
            // "[RETURN]" markers become line breaks, and labelUrl is appended after a space. The
            // trim drops that space when labelUrl is empty, so "5 kg" plus "" gives "5 kg".
            val valueText = (value.value.replace("[RETURN]", "\n") + " " + value.labelUrl).trim()
            valueBinding.text.setText(valueText)
            valueBinding.textBefore.setText(value.textBefore)
            valueBinding.textBefore.setVisible(value.textBefore.isNotBlank())
            valueBinding.textAfter.setText(value.textAfter)
            valueBinding.textAfter.setVisible(value.textAfter.isNotBlank())
            valueBinding.text.setTextStyle(valueBinding.text.context, if (shouldHighlight) R.style.SubTitle else R.style.TextStyle)
            // Values with a URL are clickable and shown in link color
            val colorId = if (value.url.isNotBlank()) {
                valueBinding.root.setOnClickListener {
                    onLinkClick(linkClick, value, it)
                }
                R.color.blue_0079A7
            } else {
                R.color.black
            }
            valueBinding.text.setTextColor(valueBinding.text.context.getColor(colorId))
            // Each value view gets the same weight of 1 inside the value layout.
            valueBinding.root.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT, 1f)
            binding.valueLayout.addView(valueBinding.root)
        }
        binding.divider.setVisible(isExpanded)
    }

    /**
     * Only the value's URL reaches the callback.
     */
    private fun onLinkClick(linkClick: (url: String) -> Unit, value: CharacteristicCategoriesValue, view: View) {
        linkClick.invoke(value.url)
    }
}
