/*
 * Shows a list of dealers as rows with a logo, a name and a stock line, and reports taps on a row.
 * Callers replace the whole list through refresh, which first passes the new count to
 * dataSetChangedListener and then redraws every row. Each holder sets its tap handler once and
 * reads the dealer from the current list at tap time.
 */
package com.welvibex.torvaTro.product.commerceConnector.base

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.model.network.DealerResponse
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setTintImg
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemCommerceConnectorBinding

class CommerceConnectorAdapter : RecyclerView.Adapter<CommerceConnectorAdapter.ViewHolder>() {
    /**
     * The adapter keeps its own list: refresh copies the given entries in, so the caller's list
     * object is not held.
     */
    private val items: ArrayList<DealerResponse> = ArrayList()


    /**
     * Gets the new item count on every refresh, before notifyDataSetChanged runs.
     */
    var dataSetChangedListener: ((Int) -> Unit)? = null
    var clickListener: ((DealerResponse) -> Unit)? = null


    /**
     * Inside this method the plain name items is the parameter, so the field is reached through
     * the qualified this.
     */
    fun refresh(items: List<DealerResponse>) {
        this@CommerceConnectorAdapter.items.clear()
        this@CommerceConnectorAdapter.items.addAll(items)
        // The parameter's size is the same as the field's size after addAll.
        dataSetChangedListener?.invoke(items.size)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCommerceConnectorBinding
            .inflate(LayoutInflater.from(parent.context),
                parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }


    inner class ViewHolder(binding: ItemCommerceConnectorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val root = binding.root
        private val logo: ImageView = binding.dealerLogo
        private val name: TextView = binding.dealerName
        private val stock: TextView = binding.dealerStock
        private val stockIcon: ImageView = binding.dealerStockIcon

        init {
            // Set once per holder rather than in bind, so a recycled holder looks up its dealer by
            // position when tapped.
            root.setOnClickListener {
                val position = adapterPosition
                // adapterPosition is negative (NO_POSITION) while the holder is being removed or
                // an update is still pending, and those taps are ignored.
                if (position >= 0) {
                    clickListener?.invoke(items[position])
                }
            }
        }


        fun bind(dealer: DealerResponse) {
            logo.loadImage(dealer.logoUrl)
            name.text = dealer.name
            // Both branches set the text, the colour and the icon, so a recycled row never keeps
            // the other state's look.
            if (dealer.product.isAvailable()) {
                stock.text = Sydalio.getString(R.string.commerce_connector_status_in_stock, "")
                stock.setTextColor(ContextCompat.getColor(stock.context, R.color.slate_grey))
                stockIcon.setTintImg(R.drawable.icon_done_small, R.color.cool_green)
            } else {
                stock.text =
                    Sydalio.getString(R.string.commerce_connector_status_under_order, "")
                stock.setTextColor(ContextCompat.getColor(stock.context, R.color.cool_grey))
                stockIcon.setImageResource(R.drawable.icon_close_supersmall)
            }
        }

    }

}
