/*
 * Backs a search dropdown with one row per OrderSearchType, and every row shows the same query.
 * setItems replaces the query and the rows, then notifies the widget to redraw. Its filter does
 * nothing, so typing never changes the rows by itself. getItem returns the query for every
 * position, and the row's category comes from getSearchType.
 */
package com.welvibex.torvaTro.cart.orderlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.sydalio.android.Sydalio
import com.welvibex.qrcode.tocase.R

class SearchOrderAdapter : BaseAdapter(), Filterable {
    private val searchTypesList: MutableList<OrderSearchType> = mutableListOf()
    /**
     * Shown in every row and returned by getItem.
     */
    private var query: String = ""

    // No filtering happens here; the shown items are set through setItems
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Returns empty results, so publishResults has nothing to apply.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults = FilterResults()

            override fun publishResults(charSequence: CharSequence?, filterResults: Filter.FilterResults?) {
            }
        }
    }

    override fun getCount(): Int = searchTypesList.size

    override fun getItem(i: Int): String = query

    override fun getItemId(i: Int): Long = i.toLong()

    /**
     * Throws for any index outside 0 until getCount().
     */
    fun getSearchType(i: Int): OrderSearchType = searchTypesList[i]

    fun setItems(query: String, items: List<OrderSearchType>) {
        this.query = query
        this.searchTypesList.clear()
        this.searchTypesList.addAll(items)
        notifyDataSetChanged()
    }

    override fun getView(i: Int, existingView: View?, viewGroup: ViewGroup): View {
        val viewHolder: OrderViewHolder
        val view: View
        // A new row is inflated, localized and given its holder in the tag. A recycled row reuses
        // the holder it already carries.
        if (existingView == null) {
            val layoutInflater = LayoutInflater.from(viewGroup.context)
            view = layoutInflater.inflate(R.layout.item_search_order_list, viewGroup, false)
            Sydalio.localizeViewFromLayoutInflater(layoutInflater, view)
            viewHolder = OrderViewHolder(view)
            view.tag = viewHolder
        } else {
            // Assumes every recycled view was created by this adapter and so carries an
            // OrderViewHolder.
            viewHolder = existingView.tag as OrderViewHolder
            view = existingView
        }
        val filterType = getSearchType(i)
        // The category label is resolved from stringId and substituted for the "filterName"
        // placeholder of the orders-in-filter string.
        Sydalio.setText(viewHolder.typeOrder, Sydalio.getString(R.string.orders_in_filter_name, "", hashMapOf("filterName" to Sydalio.getStringNoDefaultValue(view.resources, filterType.stringId))))
        Sydalio.setText(viewHolder.searchText, query)
        // A count of 5 displays as "(5)".
        Sydalio.setText(viewHolder.searchItemCount, "(" + filterType.count + ")")
        return view
    }

    inner class OrderViewHolder(itemView: View) {
        val typeOrder: TextView = itemView.findViewById(R.id.typeOrder)
        val searchText: TextView = itemView.findViewById(R.id.searchText)
        val searchItemCount: TextView = itemView.findViewById(R.id.searchItemCount)
    }
}
