/*
 * Feeds a RecyclerView with an optional company header row, one row per order and a trailing
 * progress footer that is counted in every state. Row positions depend on isCompanyVisible: with
 * the header shown it sits at 0 and orders shift down by one, while the footer is always the last
 * position. Callers replace or append orders through setItems and addItems, toggle the header
 * through setCompany, and flip isLoading to show or collapse the footer. Clicks leave the adapter
 * through orderListener and companyClickListener.
 */
package com.welvibex.torvaTro.projects.orderlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.model.OrderTrack
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.setStartDrawable
import com.welvibex.torvaTro.utils.setTextOrHide
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemOrderBinding
import com.welvibex.qrcode.tocase.databinding.ItemPriceCompanyBinding

class OrderListAdapter(private val userManager: UserManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index here equals adapter position minus one while the header is shown, or the adapter
     * position itself otherwise.
     */
    private var orders = ArrayList<OrderTrack>()
    private var company: TemporaryAccount? = null
    /**
     * Decides both whether row 0 is the header and whether getItemCount adds a second extra slot.
     */
    private var isCompanyVisible = false
    /**
     * Read only when the footer is bound; assigning it calls no notify method, so the footer
     * changes only on its next rebind.
     */
    var isLoading = false
    /**
     * Receives the raw adapter position, header included, together with the order looked up by its
     * mapped index.
     */
    var orderListener: ((position: Int, order: OrderTrack)-> Unit)? = null
    var companyClickListener: (()-> Unit)? = null

    fun clearOrderTrackList() {
        orders.clear()
        notifyDataSetChanged()
    }

    fun setItems(list: List<OrderTrack>) {
        orders.clear()
        orders.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends after the existing orders and then redraws every row, header and footer included.
     */
    fun addItems(list: List<OrderTrack>) {
        orders.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Example: header hidden before and visible now gives notifyItemInserted(0), and with 3 orders
     * the count goes from 4 to 5.
     */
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

    /**
     * viewType comes from getItemViewType; any value other than the three constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_COMPANY) {
            val binding = ItemPriceCompanyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CompanyViewHolder(binding)
        } else if (viewType == TYPE_ORDER) {
            val orderListBinding = ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            OrderViewHolder(orderListBinding)
        } else if (viewType == TYPE_FOOTER_PROGRESS) {
            // The footer is a bare ProgressBar with no inflated layout; FooterViewHolder sets its
            // layout params.
            FooterViewHolder(ProgressBar(parent.context))
        } else {
            throw IllegalArgumentException("Unknown viewType !")
        }
    }

    /**
     * One extra slot for the footer, one more for the header; 3 orders with the header give 5 rows
     * (0 header, 1 to 3 orders, 4 footer), and an empty list without it gives just the footer.
     */
    override fun getItemCount(): Int = if (isCompanyVisible) orders.size + 2 else orders.size + 1

    val ordersCount: Int get() = orders.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CompanyViewHolder) {
            holder.bind(company?.accountName)
        } else if (holder is OrderViewHolder) {
            val truePosition = getTruePosition(position)
            // If the mapped index falls outside the list, binding is skipped and the holder keeps
            // its previous contents.
            if (truePosition in 0 until ordersCount) {
                holder.bind(orders[truePosition])
            }
        } else if (holder is FooterViewHolder) {
            holder.bind(isLoading = isLoading)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The header test runs first, so with the header shown and no orders, position 0 is
            // the header and position 1 the footer.
            position == 0 && isCompanyVisible -> TYPE_COMPANY
            itemCount - 1 == position -> TYPE_FOOTER_PROGRESS
            else -> TYPE_ORDER
        }
    }

    private fun getTruePosition(position: Int): Int {
        // Turns an adapter position into an index in orders; position 3 with the header shown maps
        // to index 2.
        return if (isCompanyVisible) position - 1 else position
    }

    inner class CompanyViewHolder(val binding: ItemPriceCompanyBinding) : RecyclerView.ViewHolder(binding.root) {

        private val company: TextView = binding.company

        init {
            // Fills the text once at creation from userManager.mySeAccount, with ", " and the
            // location appended when a location exists.
            userManager.mySeAccount.let { account ->
                val location = account?.location?.let { ", $it" } ?: ""
                company.text = account?.accountName + location
                binding.root.setOnClickListener { companyClickListener?.invoke() }
            }
        }

        fun bind(accountName: String?) {
            // A null name keeps the text set in init rather than clearing it.
            if (accountName != null)
                company.text = accountName
        }
    }

    inner class OrderViewHolder(val binding: ItemOrderBinding) : RecyclerView.ViewHolder(binding.root) {

        private val proposalName = binding.valueProposalName
        private val orderId = binding.valueOrderId
        private val customerId = binding.valueCustomerId
        private val releaseDate = binding.valueReleaseDate
        private val totalPrice = binding.valueTotalPrice
        private val status = binding.containerOrderStatus.valueStatus
        private val statusContainer = binding.containerOrderStatus
        private val itemCount = binding.containerOrderStatus.valueItemCount
        private val itemCountContainer = binding.containerOrderStatus.containerItemCount

        init {
            binding.root.setOnClickListener {
                // adapterPosition is read at click time, and clicks are ignored while it is
                // NO_POSITION.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    orderListener?.invoke(adapterPosition, orders[getTruePosition(adapterPosition)])
                }
            }
        }

        fun bind(order: OrderTrack) {
            proposalName.setTextOrHide(
                order.proposalName ?: order.poNumber?.let { "${itemView.resources.getString(R.string.orders_po_title)} $it" }
            )

            // The order-number title switches to the other string whenever a PO number is present.
            val stringResId = if (order.poNumber == null) {
                R.string.orders_order_number
            } else {
                R.string.orders_schneider_order_title
            }

            orderId.title = binding.root.resources.getString(stringResId)
            orderId.setStringOrHide(order.orderNumber)
            customerId.setStringOrHide(order.customerId)
            releaseDate.setStringOrHide(DateTimeUtils.convertStringToDateForOrders(order.releaseDate))
            // totalAmount wins over totalAmountWithTax; "120.00" with currency "EUR" gives "120.00
            // EUR", no currency gives "120.00", no amount gives null.
            totalPrice.setStringOrHide(createPriceString(order.totalAmount ?: order.totalAmountWithTax, order.currency))

            val orderStatus = order.orderStatus
            if (orderStatus != null) {
                statusContainer.root.visibility = View.VISIBLE
                status.text = orderStatus.statusName
                status.setStartDrawable(orderStatus.iconDrawableId)

                // The item count only shows inside a visible status block; without a status it is
                // hidden along with the container.
                if (order.itemCount != null) {
                    itemCountContainer.visibility = View.VISIBLE
                    itemCount.text = order.itemCount
                } else {
                    itemCountContainer.visibility = View.GONE
                }
            } else {
                statusContainer.root.visibility = View.GONE
            }
        }

        private fun createPriceString(totalAmount: String?, currency: String?): String? {
            return totalAmount?.plus(currency?.let { " $it" } ?: "")
        }
    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Full span makes the footer stretch across every column of a staggered grid.
            itemView.layoutParams = StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                isFullSpan = true
            }
        }

        val progress: View = itemView

        fun bind(isLoading: Boolean) {
            progress.setVisible(isLoading)
            // A zero height collapses the idle footer so it takes no space below the last order.
            itemView.layoutParams.height = if (isLoading) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        }
    }

    companion object {
        /**
         * These three values must differ; onCreateViewHolder maps each one to its holder.
         */
        private const val TYPE_COMPANY = 1
        private const val TYPE_ORDER = 2
        private const val TYPE_FOOTER_PROGRESS = 3
    }
}
