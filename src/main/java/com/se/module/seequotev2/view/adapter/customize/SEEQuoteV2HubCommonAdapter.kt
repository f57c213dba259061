/*
 * Shows the hub section of a quote as one list that mixes header, product body and footer rows,
 * with each row's layout chosen by the product's viewType field. Body rows carry a quantity
 * stepper that reports changes through onSelected and onQuantityTap rather than editing the
 * product, while header and footer rows show fixed text. updateData swaps the whole list, so the
 * new list must already hold the changed quantities. Product type 264 is kept between 1 and 2
 * units, and while isWiserOffAndHubPresent is set no body row can be incremented.
 */
package com.se.module.seequotev2.view.adapter.customize

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2HubCommonBodyBinding
import com.se.module.seequotev2.databinding.Seequotev2HubCommonFooterBinding
import com.se.module.seequotev2.databinding.Seequotev2HubCommonHeaderBinding
import com.se.module.seequotev2.helper.PlusMinus
import com.se.module.seequotev2.helper.getToProductImageUrl
import com.se.module.seequotev2.helper.setProductReferenceSpannableString
import com.se.module.seequotev2.model.product.Product

class SEEQuoteV2HubCommonAdapter(
    private var list: List<Product>,
    private val smartHomeSolutionLocale: String,
    private val homeLocale: String,
    private val refLocale: String,
    private val isWiserOffAndHubPresent: Boolean,
    private val onSelected: (PlusMinus, Int, Product) -> Unit,
    private val onQuantityTap: (Product) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Values read from Product.viewType; any other value gets a footer layout in
     * onCreateViewHolder but matches no branch in onBindViewHolder, so it is left unbound.
     */
    companion object {
        const val TYPE_BODY = 0
        const val TYPE_HEADER = 1
        const val TYPE_FOOTER = 2
    }

    fun updateData(list: List<Product>) {
        this.list = list
        // Redraws every row without diffing, so a single quantity change rebinds the whole list.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_BODY -> {
                val binding = Seequotev2HubCommonBodyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return BodyViewHolder(binding)
            }

            TYPE_HEADER -> {
                val binding = Seequotev2HubCommonHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return HeaderViewHolder(binding)
            }

            else -> {
                val binding = Seequotev2HubCommonFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return FooterViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch uses the same viewType as getItemViewType, so each cast matches the holder
        // created for that position.
        when (list[position].viewType) {
            TYPE_BODY -> {
                (holder as BodyViewHolder).bind(list[position])
            }

            TYPE_FOOTER -> {
                (holder as FooterViewHolder).bind(list[position])
            }

            TYPE_HEADER -> {
                (holder as HeaderViewHolder).bind()
            }
        }

    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        return list[position].viewType
    }

    private fun bindData(item: Product, binding: Seequotev2HubCommonBodyBinding) {
        if (!item.description.isNullOrEmpty()) {
            // E.g. description "Switch" and refLocale "Ref " give "Switch (Ref " then the
            // reference text and ")"; with no description only the bracketed part is shown.
            binding.info.text = "${item.description} (${refLocale.trim()} ${
                setProductReferenceSpannableString(
                    item.reference,
                    item.secondaryReference,
                    binding.root.context
                )
            })"
        } else {
            binding.info.text = "(${refLocale.trim()} ${
                setProductReferenceSpannableString(
                    item.reference,
                    item.secondaryReference,
                    binding.root.context
                )
            })"
        }
        binding.seequotev2Textview38.text = smartHomeSolutionLocale
        binding.txtQuantity.text = "${item.quantity}"

        //  Plus Minus increase and decrease icon
        //  Product type 264 is kept between 1 and 2 units
        binding.txtPlus.text = if (this.isWiserOffAndHubPresent) {
            //  Wiser is off while a hub is present
            ""
        } else {
            // Because && binds tighter than ||, the next branch reads (type 264 at 2) or quantity
            // >= 99: type 264 at 1 shows plus, at 2 shows nothing, and another type at 99 shows
            // nothing.
            if (item.productTypeId == 264 && item.quantity < 2) {
                binding.root.context.resources.getString(R.string.seequotev2_icon_plus)
            } else if (item.productTypeId == 264 && item.quantity == 2 || item.quantity >= 99) {
                ""
            } else {
                binding.root.context.resources.getString(R.string.seequotev2_icon_plus)
            }
        }
        // Minus is hidden at 0, and for type 264 also at 1, so that type cannot be stepped below
        // one.
        binding.txtMinus.text =
            if (item.quantity == 0) ""
            else if (item.quantity == 1 && item.productTypeId == 264) ""
            else binding.root.context.resources.getString(R.string.seequotev2_icon_minus)

        // The listener is attached even when the label is blank, so it repeats the limits: type
        // 264 at 1 proposes 0 and fails the first test, while any type at 0 proposes -1 and fails
        // the second.
        binding.txtMinus.setOnClickListener {
            val quantity: Int = item.quantity - 1
            if (quantity >= 1 || item.productTypeId != 264) {
                if (quantity >= 0) {
                    onSelected(PlusMinus.DECREMENT, item.quantity - 1, item)
                }
            }
        }

        // E.g. type 264 at 2 proposes 3 and is blocked by quantity < 2; another type at 99
        // proposes 100 and is blocked by the 99 cap.
        binding.txtPlus.setOnClickListener {
            if (!isWiserOffAndHubPresent) {
                val quantity: Int = item.quantity + 1
                if ((item.productTypeId != 264 ||
                            item.quantity < 2) &&
                    quantity <= 99
                ) {
                    onSelected(PlusMinus.INCREMENT, item.quantity + 1, item)
                }
            }
        }

        binding.txtQuantity.setOnClickListener {
            // Type 264 rows ignore taps on the number, so their quantity only changes through the
            // stepper.
            if (item.productTypeId != 264) {
                onQuantityTap(item)
            }
        }

        // Without a reference both the pending Glide request and the drawable are cleared, so a
        // reused row shows no stale image.
        item.reference?.let { reference ->
            Glide.with(binding.root.context)
                .load(reference.getToProductImageUrl())
                .into(binding.img)
        } ?: run {
            Glide.with(binding.root.context).clear(binding.img)
            binding.img.setImageDrawable(null)
        }
    }

    inner class BodyViewHolder(private val binding: Seequotev2HubCommonBodyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Product) {
            bindData(item, binding)
        }
    }

    /**
     * Footer rows show only the product's description; no quantity or image is bound.
     */
    inner class FooterViewHolder(private val binding: Seequotev2HubCommonFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Product) {
            binding.seequotev2Textview37.text = item.description
        }
    }

    inner class HeaderViewHolder(private val binding: Seequotev2HubCommonHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The header takes its text from the homeLocale passed at construction, not from the list
         * item.
         */
        fun bind() {
            binding.seequotev2Textview11.text = homeLocale
        }
    }

}
