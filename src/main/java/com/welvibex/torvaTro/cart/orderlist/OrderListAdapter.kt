/*
 * Feeds a RecyclerView of order tracks with an optional company header row, one row per order and
 * a loading footer row that is always last. Callers replace or append orders with setItems and
 * addItems, switch the header with setCompany and set isLoading for the footer. getItemCount,
 * getItemViewType and getTruePosition all read the header flag to map adapter positions onto the
 * orders list, so every order position shifts by one while the header is shown. Taps on an order
 * row or on the header are passed on through the two optional listener lambdas.
 */
package com.welvibex.torvaTro.cart.orderlist

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.KClient
import com.welvibex.torvaTro.base.model.OrderTrack
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.setStartDrawable
import com.welvibex.torvaTro.utils.setTextOrHide
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.TitledTextView
import com.welvibex.qrcode.tocase.R

class OrderListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var TAG = "OrderListAdapter"
    private val TYPE_COMPANY = 1
    private val TYPE_ORDER = 2
    private val TYPE_FOOTER_PROGRESS = 3

    /**
     * Holds the rows' orders; index i is shown at adapter position i, or at i + 1 while the header
     * is visible.
     */
    internal var orders = ArrayList<OrderTrack>()

    /**
     * Receives the tapped order; while null, taps on order rows do nothing.
     */
    var orderListener: ((order: OrderTrack) -> Unit)? = null

    var companyClickListener: (() -> Unit)? = null

    private var company: TemporaryAccount? = null
    /**
     * Whether a header with company info is shown as the first item.
     */
    private var isCompanyVisible = false

    /**
     * Read only when the footer is bound; setting it does not notify the adapter, so the footer
     * shows a new value only once it is bound again.
     */
    var isLoading: Boolean = false

    fun clearOrderTrackList() {
        orders.clear()
        notifyDataSetChanged()
    }

    /**
     * Replaces all orders and redraws every row, including the header and footer.
     */
    fun setItems(list: List<OrderTrack>) {
        orders.clear()
        orders.addAll(list)

        notifyDataSetChanged()
    }

    /**
     * Appends a page of orders; the whole list is redrawn rather than only the inserted range.
     */
    fun addItems(list: List<OrderTrack>) {
        orders.addAll(list)

        notifyDataSetChanged()
    }

    fun setCompany(company: TemporaryAccount?, isCompanyVisible: Boolean) {
        val wasCompanyVisible = this.isCompanyVisible
        this.company = company
        this.isCompanyVisible = isCompanyVisible
        // Showing or hiding the header adds or removes row 0; otherwise only row 0 is refreshed.
        when {
            wasCompanyVisible == isCompanyVisible -> notifyItemChanged(0)
            isCompanyVisible -> notifyItemInserted(0)
            else -> notifyItemRemoved(0)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        // The footer is a bare ProgressBar built in code, not inflated; any other view type
        // throws.
        holder = if (viewType == TYPE_COMPANY) CompanyViewHolder(parent)
        else if (viewType == TYPE_ORDER) OrderViewHolder(parent)
        else if (viewType == TYPE_FOOTER_PROGRESS)
            FooterViewHolder(ProgressBar(parent.context))
        else throw IllegalArgumentException("Unknown viewType !")

        return holder
    }

    override fun getItemCount(): Int {
        // order count + footer progress + company
        var count = orders.size + 1

        // Example: 3 orders with the header shown give 5 rows: header at 0, orders at 1 to 3,
        // footer at 4. With no orders and no header the count is 1, the footer alone.
        if (isCompanyVisible) count += 1

        return count
    }

    fun getOrdersCount(): Int {
        return orders.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CompanyViewHolder) {
            holder.bind(company?.accountName)

        } else if (holder is OrderViewHolder) {
            // Positions outside the list are skipped, and the holder keeps whatever it showed
            // before.
            val truePosition = getTruePosition(position)
            if (truePosition < getOrdersCount()) {
                val order = orders[truePosition]
                holder.bind(order)
            }
        } else if (holder is FooterViewHolder) {
            holder.bind(isLoading)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The header check comes first, so with the header shown and no orders row 0 is the header
        // and row 1 the footer.
        return if (position == 0 && isCompanyVisible) TYPE_COMPANY
        else if (itemCount - 1 == position) TYPE_FOOTER_PROGRESS
        else TYPE_ORDER
    }

    /**
     * Maps an adapter position to an index in orders, skipping the company header.
     */
    internal fun getTruePosition(position: Int): Int {
        // Example: with the header shown, adapter position 2 maps to orders[1].
        return if (isCompanyVisible) position - 1
        else position
    }

    /**
     * Inflates and localizes the order row layout once when created; bind then fills it for each
     * order.
     */
    inner class OrderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_order).also { Sydalio.localizeViewFromLayoutInflater(null, it) }) {

        private val proposalName = itemView.findViewById<TextView>(R.id.valueProposalName)
        private val orderId = itemView.findViewById<TitledTextView>(R.id.valueOrderId)
        private val customerId = itemView.findViewById<TitledTextView>(R.id.valueCustomerId)
        private val releaseDate = itemView.findViewById<TitledTextView>(R.id.valueReleaseDate)
        private val totalPrice = itemView.findViewById<TitledTextView>(R.id.valueTotalPrice)
        private val status = itemView.findViewById<TextView>(R.id.valueStatus)
        private val statusContainer = itemView.findViewById<View>(R.id.containerOrderStatus)
        private val itemCount = itemView.findViewById<TextView>(R.id.valueItemCount)
        private val itemCountContainer = itemView.findViewById<LinearLayout>(R.id.containerItemCount)

        init {
            Sydalio.localizeView(itemView)

            itemView.setOnClickListener {
                // The position is read at click time rather than bind time, so it follows later
                // changes to the list. Before the next layout after a refresh it is unknown
                // (NO_POSITION) and the tap is ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val track = orders[getTruePosition(adapterPosition)]
                    orderListener?.invoke(track)
                }
            }
        }

        fun bind(order: OrderTrack) {
            /*
            Show proposal name, or the PO number if there is none
             */
            val name = if (order.proposalName != null) order.proposalName
            else {
                // With no proposal name, the localized PO title is put before the PO number; if
                // both are null, name is null and goes to setTextOrHide as is.
                order.poNumber?.let {
                    Sydalio.getStringNoDefaultValue(itemView.resources, R.string.orders_po_title) + " " + it
                }
            }

            setTextOrHide(proposalName, name)

            /*
            Show schneider ordernumber
             */
            orderId.setTitle(Sydalio.getStringNoDefaultValue(itemView.resources,
                    if (order.poNumber == null) R.string.orders_order_number
                    else R.string.orders_schneider_order_title)
            )
            // The title chosen above depends only on whether the order has a PO number; the value
            // shown is the order number in both cases.
            orderId.setStringOrHide(order.orderNumber)

            customerId.setStringOrHide(order.customerId)


            // The raw release date string is converted for display before it is shown.
            releaseDate.setStringOrHide(DateTimeUtils.convertStringToDateForOrders(order.releaseDate))


            // check for null object usage with elvis operator, if first value == null use the other.
            totalPrice.setStringOrHide(createPriceString(order.totalAmount
                    ?: order.totalAmountWithTax, order.currency))

            // Copied to a local so the null check smart-casts; the item count is shown or hidden
            // only inside this branch, so with no status its container keeps its earlier
            // visibility.
            val orderStatus = order.orderStatus
            if (orderStatus != null) {
                statusContainer.visibility = View.VISIBLE
                Sydalio.setText(status, orderStatus.statusName)
                status.setStartDrawable(orderStatus.iconDrawableId)

                if (order.itemCount != null) {
                    itemCountContainer.visibility = View.VISIBLE
                    Sydalio.setText(itemCount, order.itemCount)
                } else {
                    itemCountContainer.visibility = View.GONE
                }
            } else {
                statusContainer.visibility = View.GONE
            }
        }

        // Joins amount and currency with a space, so "12.50" and "EUR" give "12.50 EUR"; a null
        // currency gives the amount alone and a null amount gives null, which goes to
        // setStringOrHide.
        private fun createPriceString(totalAmount: String?, currency: String?): String? {
            var totalPrice: String? = null
            if (totalAmount != null) {
                totalPrice = totalAmount + (if (currency != null) " " + currency else "")
            }
            return totalPrice
        }
    }

    /**
     * Header row; its text is set once from KClient.mySeAccount when created and can later be
     * replaced by bind.
     */
    inner class CompanyViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_price_company).also { Sydalio.localizeViewFromLayoutInflater(null, it) }) {

        private val company = itemView.findViewById<TextView>(R.id.company)

        init {
            Sydalio.localizeView(itemView)

            val account = KClient.mySeAccount

            // The starting text is the account name, followed by ", " and the location when one
            // exists.
            Sydalio.setText(company, account?.accountName + (account?.location?.let { ", " + it } ?: ""))

            itemView.setOnClickListener {
                companyClickListener?.invoke()
            }
        }

        fun bind(accountName: String?) {
            // A null name leaves the text set at creation or by an earlier bind.
            if (accountName != null) {
                Sydalio.setText(company, accountName)
            }
        }
    }


    /**
     * Wraps the ProgressBar created in onCreateViewHolder.
     */
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val progress = itemView

        init {
            val params = StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Full span makes the footer cover every column when the list uses a staggered grid.
            params.isFullSpan = true
            itemView.layoutParams = params
        }

        fun bind(visible: Boolean) {
            progress.setVisible(visible)

            // A hidden footer gets zero height so it takes no space at the end of the list.
            itemView.layoutParams.height = if (visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        }
    }

}
