/*
 * Shows a mixed list of hub entries, each drawn as either a product row with a label and a
 * Glide-loaded picture or a room row with a quantity stepper. Each entry's own viewType picks the
 * layout: getItemViewType returns it, and both onCreateViewHolder and onBindViewHolder branch on
 * it. The stepper never changes an item itself. It reports the wanted quantity through onSelected,
 * and a tap on the number goes to onQuantityTap, so the caller must update the list and rebind.
 */
package com.se.module.seequotev2.view.adapter.customize

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2AdapterHubProductBinding
import com.se.module.seequotev2.databinding.Seequotev2AdapterHubRoomBinding
import com.se.module.seequotev2.helper.PlusMinus
import com.se.module.seequotev2.helper.getToProductImageUrl
import com.se.module.seequotev2.helper.loadUserDwellingRoomImage
import com.se.module.seequotev2.model.HubItem

class SEEQuotev2HubWiserAdapter(
    private val list: List<HubItem>,
    private val onSelected: (plusMinus: PlusMinus, qty: Int, item: HubItem) -> Unit,
    private val onQuantityTap: (item: HubItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any viewType other than PRODUCT is treated as a room row, both when holders are created and
     * when they are bound.
     */
    companion object{
        const val PRODUCT = 0
        const val ROOM = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when(viewType){
            PRODUCT -> {
                ProductViewHolder(
                    Seequotev2AdapterHubProductBinding.inflate(
                        LayoutInflater.from(parent.context),parent,false
                        )
                )
            }
            else -> {
                RoomViewHolder(
                    Seequotev2AdapterHubRoomBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when(list[position].viewType){
            PRODUCT -> (holder as ProductViewHolder).bind(list[position])
            else -> (holder as RoomViewHolder).bind(list[position])
        }
    }

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int): Int = list[position].viewType

    inner class ProductViewHolder(private val binding: Seequotev2AdapterHubProductBinding): RecyclerView.ViewHolder(binding.root){

        fun bind(item: HubItem){
            // Kotlin string templates print a null field as the word null, so an entry without a
            // name shows "(null)" here.
            binding.name.text = "${item.description} (${item.name})"

            item.name?.let {
                Glide.with(binding.root.context)
                    .load(it.getToProductImageUrl())
                    .into(binding.img)
            }
        }
    }

    inner class RoomViewHolder(private val binding: Seequotev2AdapterHubRoomBinding): RecyclerView.ViewHolder(binding.root){

        fun bind(item: HubItem){
            binding.title.text = item.name
            binding.txtQuantity.text = "${item.quantity}"

            // Minus is offered from quantity 1 upward, so a decrement never reports less than 0.
            // At 0 the button text is blanked.
            if(item.quantity >= 1) {
                binding.txtMinus.text =
                    binding.root.context.resources.getString(R.string.seequotev2_icon_minus)
                binding.txtMinus.setOnClickListener {
                    onSelected(PlusMinus.DECREMENT, item.quantity - 1, item)
                }
            } else {
                binding.txtMinus.text = ""
                // This empty listener replaces any decrement listener left by an earlier bind of
                // this recycled holder, so a tap at quantity 0 does nothing.
                binding.txtMinus.setOnClickListener {

                }
            }

            if(item.quantity >= 99) {
                binding.txtPlus.text = ""
            } else {
                binding.txtPlus.text =
                    binding.root.context.resources.getString(R.string.seequotev2_icon_plus)
            }
            // The plus listener is set at every quantity. At 99 the label is blank and the guard
            // below blocks the callback, because 99 + 1 = 100 exceeds the cap.
            binding.txtPlus.setOnClickListener {
                if((item.quantity + 1) <= 99) {
                    onSelected(PlusMinus.INCREMENT, item.quantity + 1, item)
                }
            }

            binding.txtQuantity.setOnClickListener { onQuantityTap(item)}
            // Clearing the view when there is no image stops a recycled holder from still showing
            // the previous room's picture.
            item.image?.let { loadUserDwellingRoomImage(it, binding.img, binding.root.context) } ?: Glide.with(binding.root.context).clear(binding.img)
        }
    }
}
