/*
 * Shows a list of profile contact entries as cards, one per item. Phone-number entries get a
 * title, an optional description and a call-icon placeholder. Support-email entries get a title
 * and a mail-icon placeholder. Card clicks go to the optional listener, which the host sets after
 * construction.
 */
package com.welvibex.torvaTro.more.callMenu

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.ProfileContact
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.qrcode.tocase.R

/**
 * isNorwayElectrician only picks the title color: black when true, primaryColor otherwise.
 */
class CallMenuAdapter(
    private val callMenuList: List<ProfileContact.ProfileContactItem>,
    private val isNorwayElectrician:Boolean
) : RecyclerView.Adapter<CallMenuAdapter.CallMenuViewHolder>() {

    /**
     * Read when a card is clicked, so setting it after rows are bound still works; while it is
     * null, taps do nothing.
     */
    var listener: ((ProfileContact.ProfileContactItem) -> Unit)? = null
    class CallMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.item_img)
        val cardView: CardView = itemView.findViewById(R.id.item_card)
        val title: TextView = itemView.findViewById(R.id.title)
        val description: TextView = itemView.findViewById(R.id.description)
    }

    override fun getItemCount(): Int = callMenuList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallMenuViewHolder {
        return CallMenuViewHolder(parent.inflate(R.layout.item_call_menu))
    }

    override fun onBindViewHolder(holder: CallMenuViewHolder, position: Int) {
        val callMenuItem = callMenuList[position]
        val context = holder.itemView.context
        holder.title.setTextColor(
            ContextCompat.getColor(
                context,
                if (isNorwayElectrician) R.color.black else R.color.primaryColor
            )
        )

        // Only ProfilePhoneNumber and ProfileSupportEmail items are bound; an item of any other
        // type leaves the holder's views as they were.
        if (callMenuItem is ProfileContact.ProfilePhoneNumber) {
            // A null title skips let and sets the text to null.
            holder.title.text = callMenuItem.title?.let { it.getSydalioString() }
            callMenuItem.phoneInfo.let {
                // A null or empty phoneInfo (for example "") hides the description, and any other
                // value shows it; the text is still assigned, so a recycled row drops its old
                // content.
                holder.description.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                holder.description.text = it
            }
            holder.image.loadImage(callMenuItem.pictureUrl,placeholderId = R.drawable.icon_call)
            holder.cardView.setOnClickListener { listener?.invoke(callMenuItem) }
        }else if (callMenuItem is ProfileContact.ProfileSupportEmail){
            holder.title.text = callMenuItem.title?.let { it.getSydalioString() }
            // Email rows always hide the description, which also resets a view recycled from a
            // visible phone row.
            holder.description.visibility=View.GONE
            holder.image.loadImage(callMenuItem.pictureUrl,placeholderId = R.drawable.icon_mail)
            holder.cardView.setOnClickListener { listener?.invoke(callMenuItem) }
        }
    }
}
