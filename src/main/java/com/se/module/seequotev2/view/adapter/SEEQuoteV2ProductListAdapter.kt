/*
 * Renders each Product as a row showing its reference, description and quantity, plus a unit price
 * and a discounted line total unless isBackendV2CountrySweden() returns true. The adapter holds
 * one mutable discount percentage that every row reads at bind time, so calling
 * notifyOnDiscountApplied redraws all rows with the new value. For the Sweden case the row's
 * constraint end is cleared and both price texts are hidden; otherwise the texts are shown and the
 * constraint is reattached. The product image is loaded by reference through Glide.
 */
package com.se.module.seequotev2.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.se.module.seequotev2.databinding.Seequotev2AdapterProductListRowBinding
import com.se.module.seequotev2.helper.PlusMinus
import com.se.module.seequotev2.helper.getToProductImageUrl
import com.se.module.seequotev2.helper.isBackendV2CountrySweden
import com.se.module.seequotev2.helper.setProductReferenceSpannableString
import com.se.module.seequotev2.model.product.Product
import java.math.BigDecimal
import java.math.RoundingMode

class SEEQuoteV2ProductListAdapter(
    private val list: List<Product>,
    private var discount: Double,
    private val currency: String,
    private val unit: String,
    private val onSelected: (itemPosition: Int, order: Int, item: Product, selectedItem: PlusMinus) -> Unit
) :
    RecyclerView.Adapter<SEEQuoteV2ProductListAdapter.ItemVIewHolder>() {
    inner class ItemVIewHolder(private val binding: Seequotev2AdapterProductListRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(pos: Int, item: Product) {
            binding.txtTitle.text = setProductReferenceSpannableString(
                item.reference,
                item.secondaryReference, binding.root.context
            )
            binding.description.text = item.description
            binding.txtQuantity.text = item.quantity.toString()
            // A NaN or infinite price makes the BigDecimal constructor throw
            // NumberFormatException; the catch then leaves the remaining price text unchanged, and
            // the image is still loaded afterwards.
            try {
                if (isBackendV2CountrySweden()) {
                    // Rows are recycled, so each branch must set both the constraint and the
                    // visibility explicitly; otherwise a row would keep the layout left by its
                    // previous item.
                    binding.parent.getConstraintSet {
                        clear(binding.constraint.id, ConstraintSet.END)
                    }
                    binding.seequotev2Textview20.hideView()
                    binding.seequotev2Textview28.hideView()
                } else {
                    binding.seequotev2Textview20.showView()
                    binding.seequotev2Textview28.showView()
                    binding.parent.getConstraintSet {
                        connect(
                            binding.constraint.id,
                            ConstraintSet.END,
                            binding.seequotev2Textview28.id,
                            ConstraintSet.START,
                            0
                        )
                    }
                    // Converting through toString keeps the decimal form of the Double, so 19.999
                    // becomes "20.00" after rounding to two places.
                    binding.seequotev2Textview20.text =
                        "${
                            BigDecimal(item.price.toString()).setScale(2, RoundingMode.HALF_EVEN)
                        }" +
                                " $currency  / $unit"
                    // Line total is the price reduced by discount percent, multiplied by quantity.
                    // For example, price 100, discount 10 and quantity 3 give (100 - 10*100/100) *
                    // 3 = 270, shown as "270.00" followed by the currency.
                    binding.seequotev2Textview28.text =
                        "${
                            BigDecimal(
                                "${(item.price - discount * item.price / 100) * item.quantity}"
                            ).setScale(2, RoundingMode.HALF_EVEN)
                        }" +
                                " $currency "
                }
            } catch (_: java.lang.NumberFormatException) {

            }
            // Without a reference the image view is cleared, so a recycled row never keeps the
            // previous product's image.
            item.reference?.let {
                Glide.with(binding.root.context)
                    .load(it.getToProductImageUrl())
                    .into(binding.img)
            } ?: Glide.with(binding.root.context).clear(binding.img)
        }
    }

    /**
     * The argument is the new discount percentage. Every row is rebound because each line total
     * depends on it.
     */
    fun notifyOnDiscountApplied(flag: Double) {
        discount = flag
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVIewHolder {
        return ItemVIewHolder(
            Seequotev2AdapterProductListRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemVIewHolder, position: Int) {
        holder.bind(position, list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    private fun View.hideView() {
        this.visibility = View.GONE
    }

    private fun View.showView() {
        this.visibility = View.VISIBLE
    }

    // Clones the layout's constraints, lets the block modify them and applies the result back
    private fun ConstraintLayout.getConstraintSet(block: ConstraintSet.() -> Unit) {
        val set = ConstraintSet()
        set.clone(this)
        set.block()
        set.applyTo(this)
    }
}
