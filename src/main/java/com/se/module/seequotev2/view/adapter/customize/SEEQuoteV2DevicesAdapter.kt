/*
 * Lists quote products as rows with reference, description, image and a quantity stepper, and
 * reports each requested change through callbacks instead of changing the product. Minus and plus
 * call onSelected with the direction and the proposed new quantity, and a tap on the number calls
 * onQuantityTap. The row never writes item.quantity, so the shown count only changes when the row
 * is bound again with an updated product.
 */
package com.se.module.seequotev2.view.adapter.customize

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2AdapterDevicesItemBinding
import com.se.module.seequotev2.helper.PlusMinus
import com.se.module.seequotev2.helper.getToProductImageUrl
import com.se.module.seequotev2.helper.setProductReferenceSpannableString
import com.se.module.seequotev2.model.product.Product

class SEEQuoteV2DevicesAdapter(
    private val list: List<Product>,
    private val onSelected: (PlusMinus, Int, Product) -> Unit,
    private val onQuantityTap: (Product) -> Unit
) : RecyclerView.Adapter<SEEQuoteV2DevicesAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = Seequotev2AdapterDevicesItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    inner class ItemViewHolder(private val binding: Seequotev2AdapterDevicesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Product) {
            binding.txtTitle.text = setProductReferenceSpannableString(
                item.reference,
                item.secondaryReference,
                binding.root.context
            )
            binding.description.text = item.description
            binding.txtQuantity.text = "${item.quantity}"

            // At zero the minus label is blanked and its listener replaced with a no-op, because
            // reused holders would otherwise keep the previous product's decrement listener.
            if (item.quantity >= 1) {
                binding.txtMinus.text = binding.root.context.resources.getString(R.string.seequotev2_icon_minus)
                binding.txtMinus.setOnClickListener {
                    onSelected(PlusMinus.DECREMENT, item.quantity - 1, item)
                }
            } else {
                binding.txtMinus.text = ""
                binding.txtMinus.setOnClickListener { }
            }

            // Frames and boxes allow a higher maximum quantity
            val maxQuantity = if (item.isFrame == 1 || item.isBox == 1) {
                999
            } else {
                99
            }
            // At the cap only the label is blanked; the listener stays attached and its own check
            // stops the call, e.g. a box at 999 proposes 1000, which fails quantity <= 999.
            if (item.quantity >= maxQuantity) {
                binding.txtPlus.text = ""
            } else {
                binding.txtPlus.text = binding.root.context.resources.getString(R.string.seequotev2_icon_plus)
            }
            binding.txtPlus.setOnClickListener {
                val quantity: Int = item.quantity + 1
                if (quantity <= maxQuantity) {
                    onSelected(PlusMinus.INCREMENT, item.quantity + 1, item)
                }
            }

            binding.txtQuantity.setOnClickListener {
                onQuantityTap(item)
            }

            // With no reference the Glide target is cleared, so a reused row does not keep the
            // previous product's image.
            item.reference?.let { reference ->
                Glide.with(binding.root.context)
                    .load(reference.getToProductImageUrl())
                    .centerCrop()
                    .into(binding.img)
            } ?: Glide.with(binding.root.context).clear(binding.img)
        }
    }
}
