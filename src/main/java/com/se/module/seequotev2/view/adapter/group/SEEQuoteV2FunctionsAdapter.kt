/*
 * Shows a list of Product entries as either title rows or quantity-picker rows, choosing the row
 * kind from each product's viewType. getItemViewType, onCreateViewHolder and onBindViewHolder all
 * test that same field against VIEW_TYPE_HEADER, so the holder cast in binding matches the holder
 * that was created. Plus and minus taps change pseudoQuantity directly on the Product objects in
 * the list passed in, so the caller reads the chosen quantities from that same list.
 */
package com.se.module.seequotev2.view.adapter.group

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.se.module.seequotev2.databinding.Seequotev2AdapterFunctionsItemBinding
import com.se.module.seequotev2.databinding.Seequotev2FunctionGroupProductTitleOnlyBinding
import com.se.module.seequotev2.helper.getToProductImageUrl
import com.se.module.seequotev2.helper.setProductReferenceSpannableString
import com.se.module.seequotev2.model.product.Product

class SEEQuoteV2FunctionsAdapter(private val list: List<Product>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any viewType other than VIEW_TYPE_HEADER, for example 0 or 7, is treated as an item row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position].viewType == VIEW_TYPE_HEADER) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            val binding = Seequotev2FunctionGroupProductTitleOnlyBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            SEEQuoteV2TitleViewHolder(binding)
        } else {
            val binding = Seequotev2AdapterFunctionsItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            SEEQuoteV2InstallationTypeViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because this test is the same one getItemViewType used to pick the holder
        // type for this position.
        if (list[position].viewType == VIEW_TYPE_HEADER) (holder as SEEQuoteV2TitleViewHolder).bind(
            list[position]
        )
        else (holder as SEEQuoteV2InstallationTypeViewHolder).bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Header rows show only the product description.
     */
    inner class SEEQuoteV2TitleViewHolder(private val binding: Seequotev2FunctionGroupProductTitleOnlyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Product) {
            binding.tvTitle.text = item.description
        }
    }

    inner class SEEQuoteV2InstallationTypeViewHolder(private val binding: Seequotev2AdapterFunctionsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Product) {
            binding.txtTitle.text = setProductReferenceSpannableString(
                item.reference,
                item.secondaryReference,
                binding.root.context
            )
            binding.txtInfo.text = item.description

            // With no reference the image is cleared, so a recycled row does not keep the picture
            // of the product it showed before.
            item.reference?.let {
                Glide.with(binding.root.context).load(it.getToProductImageUrl()).into(binding.img)
            } ?: Glide.with(binding.root.context).clear(binding.img)
            binding.txtQuantity.text = item.pseudoQuantity.toString()

            // A tap at zero does nothing, so from 1 the count goes to 0 and further minus taps
            // leave it there.
            binding.txtMinus.setOnClickListener {
                if (item.pseudoQuantity != 0) {
                    item.pseudoQuantity--
                    binding.txtQuantity.text = item.pseudoQuantity.toString()
                }
            }
            // No upper bound is applied, and only this row's quantity text is refreshed, not the
            // adapter.
            binding.txtPlus.setOnClickListener {
                item.pseudoQuantity++
                binding.txtQuantity.text = item.pseudoQuantity.toString()
            }
        }
    }

    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_HEADER = 1
    }
}
