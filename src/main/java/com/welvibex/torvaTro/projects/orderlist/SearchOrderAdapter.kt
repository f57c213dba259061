/*
 * Backs a search suggestion dropdown. setItems stores the query and one row per search type, and
 * getView renders each row as the type's label, the query text and the type's count in
 * parentheses. The filter does nothing, so the rows change only through setItems.
 */
package com.welvibex.torvaTro.projects.orderlist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.sydalio.android.Sydalio
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemSearchOrderListBinding

class SearchOrderAdapter : BaseAdapter(), Filterable {

    private val searchTypesList: MutableList<OrderSearchType> = mutableListOf()
    private var query: String = ""

    override fun getFilter(): Filter {
        return object: Filter() {
            /**
             * Returns empty results and publishes nothing, which leaves the shown rows untouched
             * when the widget filters.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                return FilterResults()
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {}
        }
    }

    override fun getCount(): Int {
        return searchTypesList.size
    }

    /**
     * Every position yields the current query rather than a search type, so use getSearchType to
     * get a row's type.
     */
    override fun getItem(index: Int): String {
        return query
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun getSearchType(index: Int): OrderSearchType {
        return searchTypesList[index]
    }

    fun setItems(query: String, items: List<OrderSearchType>) {
        this.query = query
        // Replaces the whole list and then notifies so the dropdown redraws, and an empty list
        // shows no rows.
        searchTypesList.clear()
        searchTypesList.addAll(items)
        notifyDataSetChanged()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: OrderViewHolder

        // A recycled row already carries its holder in the tag, so inflation and view lookups
        // happen only for new rows.
        if (convertView == null) {
            val binding = ItemSearchOrderListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            view = binding.root
            holder = OrderViewHolder(binding)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as OrderViewHolder
        }

        val searchType = getSearchType(position)

        // Formats the orders_in_filter_name string, passing the type's label read from the view's
        // resources under the filterName key.
        holder.typeOrder.text = Sydalio.getString(R.string.orders_in_filter_name, "",
        hashMapOf(
                "filterName" to `$InternalALPlugin`.getStringNoDefaultValue(
                        view.resources,
                        searchType.stringId
                )
        ))

        holder.searchText.text = query
        // For example, a count of 5 shows as (5).
        holder.searchItemCount.text = "(${searchType.count})"

        return view
    }

    inner class OrderViewHolder(binding: ItemSearchOrderListBinding) {
        val typeOrder: TextView = binding.typeOrder
        val searchText: TextView = binding.searchText
        val searchItemCount: TextView = binding.searchItemCount
    }

}
