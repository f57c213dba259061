/*
 * Shows temporary accounts in a RecyclerView and reports taps through listener. setItems replaces
 * the whole backing list and redraws, and clear empties it. Each bind compares the row's
 * purchaserID with currentAccount to decide the tick and the name colour. Setting currentAccount
 * does not redraw on its own, so it takes effect only on rows bound afterwards.
 */
package com.welvibex.torvaTro.product.price.temporaryAccount

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.qrcode.tocase.R

class TemporaryAccountAdapter : RecyclerView.Adapter<TemporaryAccountAdapter.ViewHolder>() {

    /**
     * Matched only by purchaserID in bind. Changing it leaves rows that are already bound showing
     * their old tick until they are rebound.
     */
    var currentAccount:TemporaryAccount? = null
    var listener: ((TemporaryAccount) -> Unit)? = null
    /**
     * setItems copies the given list into this private list, so later changes to the caller's list
     * do not reach the adapter.
     */
    private val items = ArrayList<TemporaryAccount>()

    fun setItems(items: List<TemporaryAccount>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], currentAccount)
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_temporary_account)) {
        private val accountName: TextView
        private val purchaserId: TextView
        private val location: TextView
        private val tick: View

        init {
            accountName = itemView.findViewById(R.id.accountName)
            purchaserId = itemView.findViewById(R.id.purchaserId)
            location = itemView.findViewById(R.id.accountLocation)
            tick = itemView.findViewById(R.id.tick)
            itemView.setOnClickListener {
                // getOrNull makes a tap do nothing when adapterPosition is NO_POSITION (-1) or
                // past the end after clear.
                items.getOrNull(adapterPosition)?.let { listener?.invoke(it) }
            }
        }

        fun bind(account: TemporaryAccount, currentAccount: TemporaryAccount?) {
            this.accountName.text = account.accountName
            this.purchaserId.text = "${Sydalio.getString(R.string.account, "")}: ${account.purchaserID}"
            // When currentAccount is null, the right side is null, so no row with a non-null
            // purchaserID is ticked.
            if(account.purchaserID == currentAccount?.purchaserID){
                tick.visibility = View.VISIBLE
                this.accountName.setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_sky_blue))
            }else{
                // INVISIBLE keeps the tick's layout space, so names line up whether or not they
                // are ticked.
                tick.visibility = View.INVISIBLE
                this.accountName.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            }

            // Both branches set visibility because a recycled holder may still carry the previous
            // row's state.
            if (account.location != null) {
                this.location.visibility = View.VISIBLE
                this.location.text = account.location
            } else {
                this.location.visibility = View.GONE
            }
        }
    }
}
