/*
 * Renders an order's details in a RecyclerView as one header row followed by one row per line
 * item. setOrderDetail is the only entry point for data: it casts the order to HeaderOrderDetails,
 * copies its line items into a list, records the shipping-schedule flag and refreshes every row.
 * Position 0 maps to the header holder and each later position maps to the line item one index
 * lower. Both holders are inner classes, so at bind time they read the adapter's shippingSchedule
 * flag and click listeners. The QuantityType enum picks the title and text for each line item's
 * quantity row.
 */
package com.welvibex.torvaTro.cart.orderdetails

import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.model.HeaderOrderDetails
import com.welvibex.torvaTro.base.model.OrderDetails
import com.welvibex.torvaTro.base.model.OrderLineItem
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.LocaleUtils
import com.welvibex.torvaTro.utils.appendWithComma
import com.welvibex.torvaTro.utils.appendWithSpace
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.setEndDrawable
import com.welvibex.torvaTro.utils.setStartDrawable
import com.welvibex.torvaTro.utils.setTextOrHide
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.TitledTextView
import com.welvibex.qrcode.tocase.R
import java.util.Locale

class OrderDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; the header
     * uses 0 and line items use 1.
     */
    private val TYPE_ITEM = 1
    private var TYPE_HEADER = 0
    private var headerOrderDetails: HeaderOrderDetails? = null
    private var orderDetailsList = ArrayList<OrderLineItem>()
    /**
     * Copied from the header in setOrderDetail and read by every ItemViewHolder.bind to decide
     * whether the delivery-details link is shown and wired.
     */
    private var shippingSchedule: Boolean = false
    /**
     * Called with a line item's tracking URL when its tracking row is tapped; nothing is called
     * when that item has no URL.
     */
    var trackingInfoClickListener: ((url: String) -> Unit)? = null
    /**
     * Called with the tapped line item from its delivery-details link, which is wired only while
     * shippingSchedule is true.
     */
    var deliveryDetailsClickListener: ((orderLineItem: OrderLineItem) -> Unit)? = null

    /**
     * viewType comes from getItemViewType, so only the two known codes arrive here; any other
     * value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(parent)
            TYPE_ITEM -> ItemViewHolder(parent)
            else -> throw IllegalArgumentException("Unknown viewType !")
        }
    }

    /**
     * The header adds one row to the line items. For example, a header with 3 line items gives 4
     * rows. After setOrderDetail(null), both the header and the list are empty, so the count is 0.
     */
    override fun getItemCount(): Int = orderDetailsList.size.let { countItem -> if (headerOrderDetails != null) countItem + 1 else countItem }

    // the header always occupies position 0
    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_HEADER else TYPE_ITEM

    /**
     * Line items are offset by one because the header holds position 0. For example, position 3
     * binds orderDetailsList[2].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(headerOrderDetails)
            is ItemViewHolder -> holder.bind(orderDetailsList[position - 1])
        }
    }

    /**
     * A non-null argument that is not a HeaderOrderDetails fails the cast with a
     * ClassCastException. A null argument clears the header, the flag and the list together.
     */
    fun setOrderDetail(orderDetails: OrderDetails?) {
        headerOrderDetails = orderDetails as HeaderOrderDetails?
        shippingSchedule = headerOrderDetails?.shippingSchedule ?: false
        // Clearing before adding makes each call replace the previous order's items instead of
        // appending to them.
        orderDetailsList.clear()
        orderDetails?.lineItems?.let { orderDetailsList.addAll(it) }
        // Rebinds every row, including line items whose delivery-details link depends on the new
        // shippingSchedule value.
        notifyDataSetChanged()
    }

    /**
     * Inflates the header layout and passes it to Sydalio for localization before any field
     * lookups run.
     */
    inner class HeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_order_detail_header).also { Sydalio.localizeViewFromLayoutInflater(null, it) }) {
        private val proposalName: TextView = itemView.findViewById(R.id.valueProposalName)
        private val orderId: TitledTextView = itemView.findViewById(R.id.valueOrderId)
        private val releaseDate: TitledTextView = itemView.findViewById(R.id.valueReleaseDate)
        private val customer: TitledTextView = itemView.findViewById(R.id.valueCustomer)
        private val purchaserId: TitledTextView = itemView.findViewById(R.id.valuePurchaserId)
        private val distributor: TitledTextView = itemView.findViewById(R.id.valueDistributor)
        private val address: TitledTextView = itemView.findViewById(R.id.valueAddress)
        private val deliveryService: TitledTextView = itemView.findViewById(R.id.valueDeliveryService)
        private val specialTerms: TitledTextView = itemView.findViewById(R.id.valueSpecialTerms)
        private val paymentTerms: TitledTextView = itemView.findViewById(R.id.valuePaymentTerms)
        private val orderPlaced: TitledTextView = itemView.findViewById(R.id.valueOrderPlaced)
        private val quoteName: TextView = itemView.findViewById(R.id.valueQuoteName)
        private val frameContainer: FrameLayout = itemView.findViewById(R.id.containerFrame)
        private val flagsContainer: LinearLayout = itemView.findViewById(R.id.containerFlags)
        private val expressDelivery: CheckBox = itemView.findViewById(R.id.valueExpressDelivery)
        private val orderTracking: CheckBox = itemView.findViewById(R.id.valueOrderTracking)
        private val groupShipping: CheckBox = itemView.findViewById(R.id.valueGroupShipping)
        private val status: TextView = itemView.findViewById(R.id.valueStatus)
        private val statusContainer: View = itemView.findViewById(R.id.containerOrderStatusHeader)
        private val itemCount: TextView = itemView.findViewById(R.id.valueItemCount)
        private val itemCountContainer: LinearLayout = itemView.findViewById(R.id.containerItemCount)

        init {
            Sydalio.localizeView(itemView)
        }

        // A null header returns early, so the views keep whatever a previous bind set.
        fun bind(orderDetails: HeaderOrderDetails?) {
            if (orderDetails == null) return
            // The proposal name wins. Without it, the label is the localized PO title, a space and
            // the PO number. If both are null, the view is hidden.
            proposalName.setTextOrHide(orderDetails.proposalName ?: orderDetails.poNumber?.let { "${Sydalio.getStringNoDefaultValue(itemView.resources, R.string.orders_po_title)} $it" })

            // The title switches to the order-title string whenever a PO number exists, even
            // though the value is still orderNumber.
            orderId.setTitle(Sydalio.getStringNoDefaultValue(itemView.resources, if (orderDetails.poNumber == null) R.string.orders_order_number else R.string.orders_schneider_order_title))
            orderId.setStringOrHide(orderDetails.orderNumber)
            releaseDate.setStringOrHide(DateTimeUtils.convertStringToDateForOrders(orderDetails.releaseDate))
            // The title depends only on whether customerId exists, while the value prefers
            // customerName. For example, a name with a null id shows the name under the plain
            // customer title.
            customer.setTitle(Sydalio.getStringNoDefaultValue(itemView.resources, if (orderDetails.customerId == null) R.string.orders_customer else R.string.orders_customer_id))
            customer.setStringOrHide(orderDetails.customerName ?: orderDetails.customerId)
            purchaserId.setStringOrHide(orderDetails.purchaserId)
            distributor.setStringOrHide(orderDetails.accountDescription)
            // The address string is built only when a shipping address object is present;
            // otherwise the row is hidden.
            address.setStringOrHide(orderDetails.shippingAddress?.let { createShippingAddress(it) })
            deliveryService.setStringOrHide(orderDetails.carrierName)
            specialTerms.setStringOrHide(orderDetails.specialTerms)
            orderPlaced.setStringOrHide(orderDetails.orderPlacedThrough)
            paymentTerms.setStringOrHide(orderDetails.paymentTerms)

            // A quote name takes the place of the flag checkboxes. In this branch the flags row is
            // hidden.
            if (orderDetails.quoteName != null) {
                frameContainer.visibility = View.VISIBLE
                flagsContainer.setVisible(false)
                expressDelivery.setVisible(false)
                orderTracking.setVisible(false)
                groupShipping.setVisible(false)
                quoteName.visibility = View.VISIBLE
                Sydalio.setText(quoteName, orderDetails.quoteName)
            } else {
                // The frame and flags row appear only if at least one flag is non-null. A null
                // flag hides its checkbox.
                quoteName.visibility = View.GONE
                // Holders are recycled, so all three checkboxes are hidden first and each non-null
                // flag shows its own again.
                expressDelivery.setVisible(false)
                orderTracking.setVisible(false)
                groupShipping.setVisible(false)
                // Becomes true as soon as any flag is non-null. It then drives the frame and the
                // flags row together.
                var isContainerVisible = false

                (orderDetails.expressDelivery)?.let {
                    isContainerVisible = true
                    expressDelivery.typeface = ResourcesCompat.getFont(expressDelivery.context, R.font.nunito_regular)
                    expressDelivery.setVisible(true)
                    // The checked state mirrors the flag value, so false shows an unchecked but
                    // visible box.
                    expressDelivery.isChecked = it
                }

                (orderDetails.orderTracking)?.let {
                    isContainerVisible = true
                    orderTracking.typeface = ResourcesCompat.getFont(expressDelivery.context, R.font.nunito_regular)
                    orderTracking.setVisible(true)
                    orderTracking.isChecked = it
                }

                (orderDetails.completeDelivery)?.let {
                    isContainerVisible = true
                    groupShipping.typeface = ResourcesCompat.getFont(expressDelivery.context, R.font.nunito_regular)
                    groupShipping.setVisible(true)
                    groupShipping.isChecked = it
                }

                frameContainer.setVisible(isContainerVisible)
                flagsContainer.setVisible(isContainerVisible)
            }

            // The status row appears only when the order has a status. The item count row is shown
            // or hidden only inside that branch, so when the status is null its visibility is left
            // as the last bind set it.
            orderDetails.orderStatus?.let {
                statusContainer.visibility = View.VISIBLE
                Sydalio.setText(status, it.statusName)
                status.setStartDrawable(it.iconDrawableId)

                if (orderDetails.itemCount != null) {
                    itemCountContainer.visibility = View.VISIBLE
                    Sydalio.setText(itemCount, orderDetails.itemCount)
                } else {
                    itemCountContainer.visibility = View.GONE
                }
            } ?: run {
                statusContainer.visibility = View.GONE
            }
        }

        // Builds one display line from the address parts. The five address lines are joined
        // through appendWithSpace. That block, the city, the state and the zip code are joined
        // through appendWithComma. The country name comes last.
        private fun createShippingAddress(shippingAddress: HeaderOrderDetails.ShippingAddress): String {
            val zipCode = shippingAddress.shipToZipcode
            val state = shippingAddress.shipToState

            val address = StringBuilder()
                .appendWithSpace(shippingAddress.shipToAddress1)
                .appendWithSpace(shippingAddress.shipToAddress2)
                .appendWithSpace(shippingAddress.shipToAddress3)
                .appendWithSpace(shippingAddress.shipToAddress4)
                .appendWithSpace(shippingAddress.shipToAddress5)

            val city = shippingAddress.shipToCity
            // Builds a Locale from the default language and the ship-to country code, so
            // displayCountry gives a country name instead of the raw code.
            val country = Locale(LocaleUtils.getDefaultLanguage(), shippingAddress.shipToCountry).displayCountry

            val sb = StringBuilder()
                .appendWithComma(address)
                .appendWithComma(city)
                .appendWithComma(state)
                .appendWithComma(zipCode)
                .append(country)
                .toString()

            return sb
        }

    }

    /**
     * Inflates and localizes one line item row the same way as the header holder.
     */
    inner class ItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_order_detail_item).also { Sydalio.localizeViewFromLayoutInflater(null, it) }) {
        private val lineNumber: TitledTextView = itemView.findViewById(R.id.valueLineNumber)
        private val catalogDesc: TextView = itemView.findViewById(R.id.valueCatalogDesc)
        private val valueDescription: TextView = itemView.findViewById(R.id.valueDescription)
        private val orderTrackQtyShipped: TitledTextView = itemView.findViewById(R.id.otQtyShipped)
        private val productNumber: TitledTextView = itemView.findViewById(R.id.valueProductNumber)
        private val trackingInfo: TitledTextView = itemView.findViewById(R.id.valueTrackingInfo)
        private val reqDeliveryDate: TitledTextView = itemView.findViewById(R.id.valueReqDeliveryDate)
        private val estDeliveryDate: TitledTextView = itemView.findViewById(R.id.valueEstDeliveryDate)
        private val rescheduledDate: TitledTextView = itemView.findViewById(R.id.valueRescheduledDate)
        private val notaFiscal: LinearLayout = itemView.findViewById(R.id.containerNotaFiscal)
        private val deliveryDetails: TextView = itemView.findViewById(R.id.refDeliveryDetails)
        private val qtyShipped: TitledTextView = itemView.findViewById(R.id.valueQtyShipped)
        private val status: TextView = itemView.findViewById(R.id.valueStatus)
        private val itemCountContainer: LinearLayout = itemView.findViewById(R.id.containerItemCount)
        private val orderStatusContainer: View = itemView.findViewById(R.id.containerOrderStatus)

        init {
            Sydalio.localizeView(itemView)
        }

        // A null item returns early and leaves the recycled row's previous content in place.
        fun bind(orderDetails: OrderLineItem?) {
            if (orderDetails == null) return
            Sydalio.setText(catalogDesc, orderDetails.catalogNumber)
            lineNumber.setStringOrHide(orderDetails.itemNumber)
            valueDescription.setTextOrHide(orderDetails.catalogDescription)

            // Chooses the quantity title and value from the shipped and ordered counts before
            // deciding which of the two quantity views shows them.
            val qtyStringType = getQtyStringType(orderDetails.totalQtyShipped, orderDetails.totalQtyOrdered)

            // Without a catalog description, the quantity is shown in the orderTrack view and
            // qtyShipped is hidden. With a description, the reverse applies. Only one quantity
            // view is visible at a time.
            if (orderDetails.catalogDescription.isNullOrEmpty()) {
                qtyShipped.setVisible(false)
                orderTrackQtyShipped.setTitle(Sydalio.getStringNoDefaultValue(qtyShipped.resources, qtyStringType.title))
                orderTrackQtyShipped.setStringOrHide(qtyStringType.value)
            } else {
                orderTrackQtyShipped.setVisible(false)
                qtyShipped.setTitle(Sydalio.getStringNoDefaultValue(qtyShipped.resources, qtyStringType.title))

                qtyShipped.setStringOrHide(qtyStringType.value)
            }

            productNumber.setStringOrHide(orderDetails.productNumber)

            // The carrier name is preferred over the tracking number. The row is hidden only when
            // both are null.
            trackingInfo.setStringOrHide(orderDetails.carrierName ?: orderDetails.trackingNumber)

            // The listener is replaced on every bind and captures this item. A tap does nothing
            // when trackingUrl is null.
            trackingInfo.setOnClickListener {
                orderDetails.trackingUrl?.let {
                    trackingInfoClickListener?.invoke(it)
                }
            }
            trackingInfo.valueTextView.compoundDrawablePadding = 8
            trackingInfo.valueTextView.setEndDrawable(R.drawable.ic_disclosure_indicator_blue)

            estDeliveryDate.setStringOrHide(DateTimeUtils.convertStringToDateForOrders(orderDetails.estimatedDeliveryDate))
            rescheduledDate.setStringOrHide(DateTimeUtils.convertStringToDateForOrders(orderDetails.itemDate))
            reqDeliveryDate.setStringOrHide(DateTimeUtils.convertStringToDateForOrders(orderDetails.requestedDeliveryDate))

            val notaFiscals = orderDetails.notaFiscals

            // Invoice views are created at bind time, so old ones must be removed or a recycled
            // row would pile up invoices from earlier items.
            notaFiscal.removeAllViews()

            if (!notaFiscals.isNullOrEmpty()) {
                notaFiscal.setVisible(true)

                // Numbers invoices from 1 in list order. For example, two entries are titled "#1:"
                // and "#2:" after the localized invoice word.
                var i = 0

                notaFiscals.forEach { notaFiscalItem ->
                    i++
                    val titledTextView = TitledTextView(itemView.context)

                    // 8.px converts the bottom spacing through the px extension, and both text
                    // sizes are fixed at 12sp.
                    titledTextView.setPadding(0, 0, 0, 8.px)
                    titledTextView.valueTextView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    titledTextView.titleTextView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    titledTextView.setTitle("${Sydalio.getString(R.string.invoice, "")} #$i:")
                    titledTextView.setText(notaFiscalItem)
                    // Makes the invoice number selectable so the user can copy it.
                    titledTextView.valueTextView?.setTextIsSelectable(true)
                    notaFiscal.addView(titledTextView)
                }
            } else {
                notaFiscal.setVisible(false)
            }

            // The link's visibility follows the adapter-wide flag that setOrderDetail set, the
            // same for every line item.
            deliveryDetails.setVisible(shippingSchedule)

            if (shippingSchedule) {
                deliveryDetails.setEndDrawable(R.drawable.ic_disclosure_indicator_blue)
                deliveryDetails.setOnClickListener {
                    deliveryDetailsClickListener?.invoke(orderDetails)
                }
            }

            // Shows the item's status text and icon only when the item has a status; otherwise the
            // whole status row is hidden.
            orderDetails.itemStatus?.let {
                orderStatusContainer.setVisible(true)
                Sydalio.setText(status, it.statusName)
                status.setStartDrawable(it.iconDrawableId)
            } ?: run {
                orderStatusContainer.setVisible(false)
            }

            // The item count row belongs to the shared layout but is never shown on line items.
            itemCountContainer.setVisible(false)
        }

        // Maps the two counts to a quantity type. 0 of 0 gives NOTHING, with no value. 0 shipped
        // of 5 ordered gives ONLY_ORDERED, shown as "5". 3 shipped of 0 ordered gives
        // ONLY_SHIPPED, shown as "3". Any other pair, such as 2 of 5 or negative counts, falls to
        // SHIPPED_OF_ORDERED.
        private fun getQtyStringType(qtyShipped: Int, qtyOrdered: Int): QuantityType {
            return when {
                qtyShipped == 0 && qtyOrdered == 0 -> {
                    QuantityType.NOTHING.getQuantityType(qtyShipped, qtyOrdered)
                }
                qtyShipped == 0 && qtyOrdered > 0 -> {
                    QuantityType.ONLY_ORDERED.getQuantityType(qtyShipped, qtyOrdered)
                }
                qtyShipped > 0 && qtyOrdered == 0 -> {
                    QuantityType.ONLY_SHIPPED.getQuantityType(qtyShipped, qtyOrdered)
                }
                else -> {
                    QuantityType.SHIPPED_OF_ORDERED.getQuantityType(qtyShipped, qtyOrdered)
                }
            }
        }

    }

    /**
     * Each constant is a single shared instance, and qtyShipped and qtyOrdered are mutable fields
     * on it. Every getQuantityType call overwrites them, so value reflects the most recent call
     * for that constant. It must be read before the next bind uses the same constant, as
     * ItemViewHolder.bind does.
     */
    private enum class QuantityType(var qtyShipped: Int = 0, var qtyOrdered: Int = 0) {
        NOTHING {
            override val title: Int
                get() = R.string.orders_qty_ordered

            override val value: String?
                get() = null
        },
        ONLY_ORDERED {
            override val title: Int
                get() = R.string.orders_qty_ordered
            // Computed on each read from the counts stored by the last getQuantityType call.
            override val value get() = qtyOrdered.toString()
        },
        ONLY_SHIPPED {
            override val title: Int
                get() = R.string.orders_qty_shipped
            override val value get() = qtyShipped.toString()
        },
        SHIPPED_OF_ORDERED {
            override val title: Int
                get() = R.string.orders_qty_shipped
            // Fills the orders_qty_value string's quantity1 and quantity2 placeholders with the
            // shipped and ordered counts, through Sydalio.getString with an empty default.
            override val value
                get() = Sydalio.getString(R.string.orders_qty_value, "",
                        hashMapOf(
                                "quantity1" to qtyShipped.toString(),
                                "quantity2" to qtyOrdered.toString()
                        )
                )
        };

        /**
         * apply stores both counts on this constant and returns the same constant. No new object
         * is created.
         */
        fun getQuantityType(qtyShipped: Int = 0, qtyOrdered: Int = 0): QuantityType {
            return apply {
                this.qtyOrdered = qtyOrdered
                this.qtyShipped = qtyShipped
            }
        }


        /**
         * Base defaults. Each of the four constants overrides both title and value, so these
         * getters are never reached through them.
         */
        open val title: Int
            get() = 0
        open val value: String?
            get() = null
    }
}
