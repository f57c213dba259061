/*
 * Lists invoice accounts in a RecyclerView and narrows them by a search text. The items list holds
 * the full list last passed to setItems and is guarded by its own lock. The filtered list holds
 * the rows on screen. The Filter copies items on its worker thread, and publishResults replaces
 * filtered and redraws. A row click passes the shown account to listener.
 */
package com.welvibex.torvaTro.prm.reward.retailerAccount

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.model.InvoiceAccount
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.qrcode.tocase.R

import kotlinx.android.extensions.LayoutContainer

class RetailerAccountAdapter: RecyclerView.Adapter<RetailerAccountAdapter.RetailerAccountViewHolder>(), Filterable  {

    /**
     * This is the unfiltered source for searches. Every access locks on it, because
     * performFiltering reads it off the main thread.
     */
    private val items = ArrayList<InvoiceAccount>()

    /**
     * RecyclerView positions index into this list, so clicks and binding must read here and not
     * from items.
     */
    private val filtered = ArrayList<InvoiceAccount>()

    var listener: ((InvoiceAccount)->Unit)? = null

    /**
     * New data always shows in full, even when a search text is active. That text is not applied
     * again until the next filter call.
     */
    fun setItems(items: List<InvoiceAccount>) {
        synchronized(this.items) {
            this.items.clear()
            this.items.addAll(items)
        }
        setItemsInternal(items)
    }

    /**
     * This replaces only the visible rows and leaves items untouched, so a later search still
     * covers the whole list.
     */
    fun setItemsInternal(items: List<InvoiceAccount>) {
        this.filtered.clear()
        this.filtered.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = filtered.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = parent
            .inflate(R.layout.item_retailer_account)
            .also { Sydalio.localizeViewFromLayoutInflater(null, it) }
            .let { RetailerAccountViewHolder(it) }.apply {
                itemView.setOnClickListener {
                    // If currentPosition() gives null, the click is ignored.
                    currentPosition()?.let {
                        listener?.invoke(filtered[it])
                    }
                }
            }

    override fun onBindViewHolder(holder: RetailerAccountViewHolder, position: Int)
            = holder.bind(filtered[position])

    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val res = FilterResults()
            // Matching is a case-insensitive substring test against zip, company name, street and
            // city. For example, "ber" matches city "Berlin". An empty constraint matches every
            // account.
            val lowerCase = constraint.toString().toLowerCase()
            // The copy is taken under the lock so that setItems cannot change the list while it is
            // being filtered.
            res.values = synchronized(items) { ArrayList(items) }.filter {
                val lowerCaseCompanyName = it.companyName.toLowerCase()
                // A null zip or street becomes "", which matches only an empty search.
                val lowerCaseZip = it.zipPostalCode?.toLowerCase() ?: ""
                val lowerCaseStreet = it.street?.toLowerCase() ?: ""
                val lowerCaseCity = it.city.toLowerCase()
                (lowerCaseZip.contains(lowerCase))
                        || (lowerCaseCompanyName.contains(lowerCase))
                        || (lowerCaseStreet.contains(lowerCase))
                        || (lowerCaseCity.contains(lowerCase))
            }
            res.count = (res.values as List<InvoiceAccount>).size
            return res
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults)
                = setItemsInternal(filterResults.values as List<InvoiceAccount>)
    }

    class RetailerAccountViewHolder(override val containerView: View?) :
        RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        fun bind(item: InvoiceAccount) {
            itemView.findViewById<TextView>(R.id.companyName).setText(item.companyName)
            itemView.findViewById<TextView>(R.id.zip).setText(item.zipPostalCode)
            // City and street are joined by a space. A null street leaves "Berlin " with a
            // trailing space.
            itemView.findViewById<TextView>(R.id.location).setText("${item.city} ${item.street ?: ""}")
        }
    }
}
