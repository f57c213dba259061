/*
 * Shows every gift in itemArrayList with its name, the digital or physical image chosen by
 * category, and a points label. Taps travel from the holder's init handler, through the position
 * lambda built in onCreateViewHolder, to viewAllItemClickListener with the GiftsDto itself. Unlike
 * SingleRowCatalogueAdapter, binding here never replaces that handler.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.GiftsDto
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toRewardPointsString
import com.welvibex.qrcode.tocase.R

class ViewAllItemsAdapter(
    context: Context, private val itemArrayList: ArrayList<GiftsDto>
) : RecyclerView.Adapter<ViewAllItemsAdapter.ItemViewHolder>() {

    /**
     * Kept only to resolve the points suffix string during binding.
     */
    private val mContext = context

    /**
     * Called with the tapped GiftsDto. If it is unset, taps do nothing.
     */
    var viewAllItemClickListener: ((GiftsDto) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent) {
            viewAllItemClickListener?.invoke(itemArrayList[it])
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val dto = itemArrayList[position]

        holder.tvRewardsName.text = dto.name

        // Exact match on "Digital Gift". Every other value, null included, shows the physical
        // image, and each bind resets both visibilities for recycled holders.
        if (dto.category == "Digital Gift") {
            holder.ivDigitalGift.setVisible(true)
            holder.ivPhysicalGift.setVisible(false)
            holder.ivDigitalGift.loadImage(dto.image, R.drawable.ic_image_placeholder)
        } else {
            holder.ivPhysicalGift.setVisible(true)
            holder.ivDigitalGift.setVisible(false)
            holder.ivPhysicalGift.loadImage(dto.image, R.drawable.ic_image_placeholder)
        }

        // Gifts with subcategories get blank points text. Otherwise null points count as 0.0, so
        // the label still shows a formatted zero followed by the suffix.
        if (!dto.subCategories.isNullOrEmpty())
        {
            holder.tvViewPoints.text = ""
        } else {
            holder.tvViewPoints.text = "${(dto.points ?: 0.0).toDouble().toRewardPointsString()} ${mContext.getString(R.string.giftshop_rewards_points)}"
        }
    }

    override fun getItemCount() = itemArrayList.size

    /**
     * Inflates all_items_rewards and caches its views. The listener receives the current position,
     * and a null position ignores the tap.
     */
    inner class ItemViewHolder(parent: ViewGroup, listener: (Int) -> Unit) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.all_items_rewards)) {
        val tvRewardsName: AppCompatTextView = itemView.findViewById(R.id.tv_rewards_item_type)
        val tvViewPoints: AppCompatTextView = itemView.findViewById(R.id.tv_rewards_all_points)
        val ivDigitalGift: ImageView = itemView.findViewById(R.id.iv_digital_gift)
        val ivPhysicalGift: ImageView = itemView.findViewById(R.id.iv_physical_gift)

        init {
            itemView.setOnClickListener {
                currentPosition()?.let(listener)
            }
        }
    }
}
