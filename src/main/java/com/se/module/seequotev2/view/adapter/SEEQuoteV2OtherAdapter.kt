/*
 * Lists additional BOM items with reference, description, whole-number quantity and a line total
 * in the given currency, and labels quantity with quantityLocale. A delete tap calls onSelected
 * with the bound position, the item and PlusMinus.DELETE. The adapter does not remove the item
 * itself; the caller must change the list and notify. The price stays in the layout but is made
 * invisible when isBackendV2CountrySweden() is true.
 */
package com.se.module.seequotev2.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seequotev2.databinding.Seequotev2AdapterOtherBinding
import com.se.module.seequotev2.helper.PlusMinus
import com.se.module.seequotev2.helper.isBackendV2CountrySweden
import com.se.module.seequotev2.helper.setProductReferenceSpannableString
import com.se.module.seequotev2.model.product.AdditionalBomCategory
import java.math.BigDecimal
import java.math.RoundingMode

class SEEQuoteV2OtherAdapter(private val list: List<AdditionalBomCategory>, private val currency: String, private val quantityLocale: String, private val onSelected: (Int, AdditionalBomCategory, PlusMinus) -> Unit) : RecyclerView.Adapter<SEEQuoteV2OtherAdapter.ItemViewHolder>() {
    inner class ItemViewHolder(private val binding: Seequotev2AdapterOtherBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Evaluated once when each holder is created, not on every bind.
         */
        private val isCountrySweden = isBackendV2CountrySweden()
        fun bind(pos: Int, item: AdditionalBomCategory) {
            binding.reference.text = setProductReferenceSpannableString(item.reference, item.eanReference, binding.root.context)
            binding.description.text = item.description
            // The quantity is truncated to an integer, so 2.7 shows as 2. A missing quantity shows
            // an empty text.
            binding.quantity.text = item.quantity?.toDouble()?.toInt()?.toString() ?: ""
            binding.seequotev2Textview41.text = "$quantityLocale :"
            // The unit price is multiplied by the truncated quantity, and a missing value counts
            // as 0: price 12.5 with quantity 3.0 gives 37.5.
            val price: Double = (item.price?.toDouble() ?: 0.0) * (item.quantity?.toDouble()?.toInt() ?: 0)
            binding.price.visibility = if (isCountrySweden) View.INVISIBLE else View.VISIBLE
            if (price > 0.0) {
                // BigDecimal is built from the double's string to avoid its binary expansion. 37.5
                // becomes "37.50", and HALF_EVEN turns 2.345 into 2.34.
                binding.price.text = BigDecimal(price.toString()).setScale(2, RoundingMode.HALF_EVEN).toString() + " " + currency
            } else {
                binding.price.text = "0.0 $currency"
            }

            // pos is the position captured at bind time, not looked up when the click happens.
            binding.delete.setOnClickListener { onSelected(pos, item,
                PlusMinus.DELETE
            ) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(Seequotev2AdapterOtherBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(position, list[position])
    }

    override fun getItemCount(): Int = list.size
}
