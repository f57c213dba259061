/*
 * Shows user addresses as cards, each with a numbered label, multi-line address text, and edit and
 * delete buttons. setItems replaces the whole backing list and rebinds every card. At tap time
 * each view holder reads that list and hands the address to one of two optional callbacks. One
 * handles a whole-card tap. The other handles the buttons and is told which button fired through
 * TYPE_EDIT_ADDRESS or TYPE_DELETE_ADDRESS. While a callback is null, its taps do nothing.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welvibex.torvaTro.base.model.RewardsUserAddress
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.RewardsAddressesCardviewBinding

class AddressAdapter: RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {

    private var itemClickListener: ((item: RewardsUserAddress) -> Unit)? = null
    /**
     * Gets TYPE_EDIT_ADDRESS or TYPE_DELETE_ADDRESS as its first argument, so one callback serves
     * both buttons.
     */
    private var editAddressButtonPressListener: ((editOrDeleteAddress: Int, item: RewardsUserAddress)->Unit)? = null
    private val mItems: MutableList<RewardsUserAddress> = arrayListOf()

    companion object {
        const val TYPE_EDIT_ADDRESS = 0
        const val TYPE_DELETE_ADDRESS = 1
    }

    /**
     * The holder reports only a position, and this lambda looks the item up in mItems when the
     * card is tapped, not when the holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AddressViewHolder(
        RewardsAddressesCardviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) { position -> itemClickListener?.invoke(mItems[position]) }



    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val item = mItems[position]
        holder.bind(item, position)
    }

    override fun getItemCount() = mItems.size

    /**
     * notifyDataSetChanged rebinds every card, which also renumbers the labels that bind builds
     * from the position.
     */
    fun setItems(items: List<RewardsUserAddress>) {
        mItems.clear()
        mItems.addAll(items)
        notifyDataSetChanged()
    }

    inner class AddressViewHolder(
        val binding: RewardsAddressesCardviewBinding,
        listener: (pos: Int) -> Unit
    ): RecyclerView.ViewHolder(binding.root){
        private val addressType: TextView = binding.cvRewardsAddressType
        private val addressFullText: TextView = binding.cvRewardsAddressDefaultValue
        private val btnEditAddress: Button = binding.btnCvEditAddress
        private val btnDeleteAddress: ImageView = binding.btnCvRewardsAddressDelete

        fun bind(item: RewardsUserAddress, position: Int){

            addressType.setVisible(true)
            // Each part is skipped when null and carries its own separator. For example, street
            // "Main St", city "Oslo", null state, country "Norway", zip "0150" and no phone give
            // "Main St, Oslo, " then "Norway 0150" and an empty last line, because appendLine
            // always runs.
            val stringBuilder: StringBuilder = StringBuilder()
            stringBuilder.append("${item.street?.let { "${it}" + ", " } ?: ""}")
            stringBuilder.append("${item.city?.let { "${it}" + ", " } ?: ""}")
            stringBuilder.append("${item.stateName?.let { "${it}" } ?: ""}")
            stringBuilder.appendLine()
            stringBuilder.append("${item.countryName?.let { "${it}" + " " } ?: ""}")
            stringBuilder.append("${item.zipCode?.let { "${it}" } ?: ""}")
            stringBuilder.appendLine()
            stringBuilder.append("${item.phoneNumber?.let { "${itemView.context.resources.getString(R.string.giftshop_rewards_phone_number_label)}: ${it}" } ?: ""}")

            addressFullText.text = stringBuilder.toString()
            // Numbering starts at 1, so the card at position 0 shows the address label followed by
            // 1.
            addressType.text = String.format("${itemView.context.getString(R.string.giftshop_address_label)} ${position + 1}")
        }

        /**
         * Listeners are set once per holder and resolve the position at tap time, so they stay
         * right after the holder is rebound to another item. NO_POSITION, which is reported while
         * the holder has no current adapter position, is ignored.
         */
        init {
            binding.root.setOnClickListener { currentPosition()?.let { listener(it) } }
            btnDeleteAddress.setOnClickListener {
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { editAddressButtonPressListener?.invoke(TYPE_DELETE_ADDRESS, mItems[it]) }
            }
            btnEditAddress.setOnClickListener {
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { editAddressButtonPressListener?.invoke(TYPE_EDIT_ADDRESS, mItems[it]) }
            }
        }


    }

    fun setItemClickListener(itemClickListener: ((item: RewardsUserAddress) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    fun getItemClickListener(): ((item: RewardsUserAddress) -> Unit)? {
        return itemClickListener
    }

    fun setEditAddressButtonPressListener(editAddressButtonPressListener: ((editOrDeleteAddress: Int, item: RewardsUserAddress)->Unit)?) {
        this.editAddressButtonPressListener = editAddressButtonPressListener
    }

    fun getEditAddressButtonPressListener(): ((editOrDeleteAddress: Int, item: RewardsUserAddress) -> Unit)?{
        return editAddressButtonPressListener
    }
}
