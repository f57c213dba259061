/*
 * Shows each AdditionalBomCategory as a labour row with its description, quantity of hours and
 * total cost, and reports delete taps through onSelected with PlusMinus.DELETE. The cost text is
 * hidden when isBackendV2CountrySweden() returns true, but its space in the layout is kept.
 */
package com.se.module.seequotev2.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seequotev2.databinding.Seequotev2AdapterLaboursBinding
import com.se.module.seequotev2.helper.PlusMinus
import com.se.module.seequotev2.helper.isBackendV2CountrySweden
import com.se.module.seequotev2.model.product.AdditionalBomCategory
import java.math.BigDecimal
import java.math.RoundingMode

class SEEQuotev2LabourAdapter(
    private val list: List<AdditionalBomCategory>,
    private val currency: String,
    private val hoursLocale: String,
    private val onSelected: (itemPosition: Int, item: AdditionalBomCategory, selectedItem: PlusMinus) -> Unit
) :
    RecyclerView.Adapter<SEEQuotev2LabourAdapter.ItemViewHolder>() {
    inner class ItemViewHolder(private val binding: Seequotev2AdapterLaboursBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Evaluated once when the holder is created and reused on every bind of that holder.
         */
        private val isCountrySweden = isBackendV2CountrySweden()

        fun bind(pos: Int, item: AdditionalBomCategory) {
            binding.description.text = item.description
            binding.hours.text = "${item.quantity}"
            binding.seequotev2Textview41.text = "$hoursLocale :"
            // A null price or quantity counts as 0, which makes the total 0. For example, price
            // 250 and quantity 2 give 500.0, shown as "500.00" plus the currency.
            val result = (item.price?.toDouble() ?: 0.0) * (item.quantity?.toDouble() ?: 0.0)
            binding.price.visibility = if (isCountrySweden) {
                // INVISIBLE rather than GONE keeps the price view's space, so the rest of the
                // row's layout does not shift.
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            if (result > 0) {
                binding.price.text = buildString {
                    append("${BigDecimal(result.toString()).setScale(2, RoundingMode.HALF_EVEN)}")
                    append(" $currency")
                }
            } else {
                // A zero or negative total is shown as "0.0" with one decimal place, unlike the
                // two-decimal format used for positive totals.
                binding.price.text = buildString {
                    append("${0.0} $currency")
                }
            }
            // The callback receives the position given at bind time together with the item.
            binding.delete.setOnClickListener {
                onSelected(pos, item, PlusMinus.DELETE)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            Seequotev2AdapterLaboursBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(position, list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
