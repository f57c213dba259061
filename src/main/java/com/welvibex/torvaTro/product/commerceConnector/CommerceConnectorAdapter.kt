/*
 * Shows dealers in a RecyclerView, each row with a logo, a name and a stock status styled by
 * product availability. The adapter owns a mutable items list that refresh replaces wholesale
 * before a full redraw. View holders read that same list on click to hand the tapped dealer to
 * clickListener.
 */
package com.welvibex.torvaTro.product.commerceConnector

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.model.network.DealerResponse
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setTintImg
import com.welvibex.qrcode.tocase.R

class CommerceConnectorAdapter : RecyclerView.Adapter<CommerceConnectorAdapter.ViewHolder>() {

    val items = ArrayList<DealerResponse>()
    /**
     * When null, tapping a row does nothing.
     */
    var clickListener: ((DealerResponse) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(parent)


    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            parent.inflate(R.layout.item_commerce_connector).also {
                /**
                 * Localizes the freshly inflated row before the holder looks up its child views.
                 */
                Sydalio.localizeViewFromLayoutInflater(null, it)
            }
    ) {

        private val logo: ImageView = itemView.findViewById(R.id.dealerLogo)
        private val name: TextView = itemView.findViewById(R.id.dealerName)
        private val stock: TextView = itemView.findViewById(R.id.dealerStock)
        private val stockIcon: ImageView = itemView.findViewById(R.id.dealerStockIcon)
        private val root: LinearLayout = itemView.findViewById(R.id.root)

        init {
            root.setOnClickListener {
                val position = adapterPosition
                // adapterPosition is negative while a row is being removed or is not yet laid out,
                // so this check avoids an out-of-range lookup into items.
                if (position >= 0) {
                    clickListener?.invoke(items[position])
                }
            }
        }

        fun bind(dealer: DealerResponse) {
            logo.loadImage(dealer.logoUrl)
            name.setText(dealer.name)
            // Both branches set the text, color and icon, so a recycled holder does not keep the
            // previous dealer's stock styling.
            if (dealer.product.isAvailable) {
                stock.setText(Sydalio.getString(R.string.commerce_connector_status_in_stock, ""))
                stock.setTextColor(ContextCompat.getColor(stock.context,R.color.slate_grey))
                stockIcon.setTintImg(R.drawable.icon_done_small,R.color.cool_green)
            } else {
                stock.setText(Sydalio.getString(R.string.commerce_connector_status_under_order, ""))
                stock.setTextColor(ContextCompat.getColor(stock.context,R.color.cool_grey))
                stockIcon.setImageResource(R.drawable.icon_close_supersmall)
            }
        }
    }

    fun refresh(items: List<DealerResponse>) {
        this.items.clear()
        this.items.addAll(items)
        // Rebinds every row, because no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }
}
