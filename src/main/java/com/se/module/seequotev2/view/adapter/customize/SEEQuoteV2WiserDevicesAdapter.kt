package com.se.module.seequotev2.view.adapter.customize

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2AdapterDevicesHeaderBinding
import com.se.module.seequotev2.databinding.Seequotev2AdapterDevicesItemBinding
import com.se.module.seequotev2.databinding.Seequotev2AdapterDevicesWiserHeaderBinding
import com.se.module.seequotev2.helper.PlusMinus
import com.se.module.seequotev2.helper.getToProductImageUrl
import com.se.module.seequotev2.helper.setProductReferenceSpannableString
import com.se.module.seequotev2.model.product.Product

/**
 * This is customize adapter for inserting the wiser devices model data into RecyclerViews
 *
 * @property TYPE_ITEM show the rv item & plus .
 * @property TYPE_HEADER show only the title.
 * @property WISER_HEADER show the title with switches which indicate the Product is selectible.
 */
class SEEQuoteV2WiserDevicesAdapter(
    private val list:List<Product>,
    private val onSelected:(PlusMinus, Int, Product)->Unit,
    private val onQuantityTap:(Product)->Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the values of Product.viewType. Any value other than 1 or 2 is drawn as an item
     * row.
     */
    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_HEADER = 1
        const val WISER_HEADER = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType, which is the product's own viewType. That keeps the
        // holder type in step with the casts in onBindViewHolder.
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = Seequotev2AdapterDevicesHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(
                    binding
                )
            }
            WISER_HEADER ->{
                val binding = Seequotev2AdapterDevicesWiserHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                WiserHeaderViewHolder(
                    binding
                )
            }
            else -> {
                val binding = Seequotev2AdapterDevicesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(
                    binding
                )
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on the same product viewType having chosen the holder in
        // onCreateViewHolder.
        when (list[position].viewType) {
            TYPE_HEADER -> (holder as HeaderViewHolder).bind(list[position])
            WISER_HEADER -> (holder as WiserHeaderViewHolder).bind(list[position])
            else   -> (holder as ItemViewHolder).bind(list[position])
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].viewType
    }

    /**
     * This is for connecting the wiser devices model data to the Android UI
     *
     * @property binding Data Binding layout of wiser header
     */
    inner class WiserHeaderViewHolder(private val binding:Seequotev2AdapterDevicesWiserHeaderBinding)
        :RecyclerView.ViewHolder(binding.root){
        /**
         * This is bind all the UI & layout setup
         *
         * @param item wiser devices model data.
         */
        fun bind(item: Product){

            val reference = "${item.description}"

            binding.title.text = reference
            // The checked state is set from isSelected on every bind, so a recycled toggle never
            // keeps another row's state.
            binding.toggle.isChecked = item.isSelected
            binding.toggle.setOnClickListener {
                // The click listener runs after the toggle has flipped, so isChecked already holds
                // the new state. The quantity argument is always 0 for toggles.
                onSelected(
                    if (binding.toggle.isChecked) PlusMinus.TOGGLE_ON
                    else PlusMinus.TOGGLE_OFF,
                    0,item)
            }
        }
    }

    /**
     * This is for connecting the wiser devices model data to the Android UI
     *
     * @property binding Data Binding layout of header
     */
    inner class HeaderViewHolder(private val binding: Seequotev2AdapterDevicesHeaderBinding):RecyclerView.ViewHolder(binding.root)
    {
        /**
         * This is bind all the UI & layout setup
         *
         * @param item wiser devices model data.
         */
        fun bind(item:Product){
            // The title is the reference followed by the quantity, for example quantity 3 ends in
            // " (3)".
            val reference = "${setProductReferenceSpannableString(item.reference, item.secondaryReference,binding.root.context)} (${item.quantity})"
            binding.txtTitle.text = reference

            //Note: If the product is a function, a symbol appears.
            if (item.isFunction==1){
                binding.txtAdd.visibility = View.VISIBLE
            }else{
                // INVISIBLE keeps the symbol's space, so titles line up whether or not it shows.
                binding.txtAdd.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * This is for connecting the wiser devices model data to the Android UI
     *
     * @property binding Data Binding layout of item (RecyclerView)
     */
    inner class ItemViewHolder(private val binding: Seequotev2AdapterDevicesItemBinding):RecyclerView.ViewHolder(binding.root)
    {
        /**
         * This is bind all the UI & layout setup
         *
         * @param item wiser devices model data.
         */
        fun bind(item: Product){
            val reference = setProductReferenceSpannableString(item.reference, item.secondaryReference,binding.root.context)
            binding.txtTitle.text = reference
            binding.description.text = item.description
            binding.txtQuantity.text = item.quantity.toString()
            // Minus shows only at quantity 1 or more, and a tap sends quantity - 1. For example, 3
            // sends 2.
            if (item.quantity >= 1){
                binding.txtMinus.text = binding.root.context.resources.getString(R.string.seequotev2_icon_minus)

                binding.txtMinus.setOnClickListener {
                    onSelected(PlusMinus.DECREMENT,(item.quantity - 1),item)
                }
            }
            else{
                binding.txtMinus.text = ""
                binding.txtMinus.setOnClickListener(null)
            }

            // 99 is the cap. The plus icon is blanked at 99, and the click below sends nothing
            // once quantity + 1 would exceed 99.
            if (item.quantity>=99){
                binding.txtPlus.text = ""
            }else{
                binding.txtPlus.text = binding.root.context.resources.getString(R.string.seequotev2_icon_plus)
            }

            binding.txtPlus.setOnClickListener {
                val quantity = item.quantity+1
                if (quantity<=99){
                    onSelected(PlusMinus.INCREMENT,quantity,item)
                }
            }

            binding.txtQuantity.setOnClickListener {
                onQuantityTap(item)
            }

            // Unselected products are dimmed to 60% and their plus/minus disabled. Tapping the
            // quantity still calls onQuantityTap.
            if (item.isSelected){
                binding.root.alpha = 1.0f
                binding.txtMinus.isEnabled = true
                binding.txtPlus.isEnabled = true
            }
            else if (!item.isSelected){
                binding.root.alpha = 0.6f
                binding.txtMinus.isEnabled = false
                binding.txtPlus.isEnabled = false
            }

            //load image
            item.reference?.let {
                Glide.with(binding.root.context)
                    .load(it.getToProductImageUrl())
                    .into(binding.img)
            } ?: Glide.with(binding.root.context).clear(binding.img)
        }
    }
}
