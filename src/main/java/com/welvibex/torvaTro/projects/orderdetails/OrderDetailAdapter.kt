/*
 * Shows one order in a RecyclerView, with a header row at position 0 followed by one row per order
 * line item. setOrderDetail is the only entry point: it replaces the header, the line items and
 * the shippingSchedule flag, then asks for a full rebind. HeaderViewHolder fills labelled order
 * fields, optional flags and the order status. ItemViewHolder fills quantities, tracking, dates,
 * invoices and the line status for each line item. Both holders read shared adapter state, and
 * taps are passed out through the two nullable callbacks that the caller assigns.
 */
package com.welvibex.torvaTro.projects.orderdetails

import com.welvibex.torvaTro.utils.setVisible
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.model.HeaderOrderDetails
import com.welvibex.torvaTro.base.model.OrderDetails
import com.welvibex.torvaTro.base.model.OrderLineItem
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.LocaleUtils
import com.welvibex.torvaTro.utils.appendWithComma
import com.welvibex.torvaTro.utils.appendWithSpace
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.setEndDrawable
import com.welvibex.torvaTro.utils.setStartDrawable
import com.welvibex.torvaTro.utils.setTextOrHide
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.widget.TitledTextView
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemOrderDetailHeaderBinding
import com.welvibex.qrcode.tocase.databinding.ItemOrderDetailItemBinding
import java.util.Locale

class OrderDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only setOrderDetail writes this, so it is null only when no order is set, and in that case
     * orderDetailsList is empty too.
     */
    private var headerOrderDetails: HeaderOrderDetails? = null
    private val orderDetailsList = arrayListOf<OrderLineItem>()
    /**
     * Copied from the header so that every ItemViewHolder can decide whether to show and wire the
     * delivery-details link.
     */
    private var shippingSchedule: Boolean = false

    /**
     * Receives the line item's trackingUrl when its tracking row is tapped, and is not called when
     * that URL is null.
     */
    var trackingInfoClickListener: ((String) -> Unit)? = null
    /**
     * Receives the bound line item, but the click handler is only attached while shippingSchedule
     * is true.
     */
    var deliveryDetailsClickListener: ((OrderLineItem) -> Unit)? = null

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    /**
     * viewType comes from getItemViewType, so only the two constants are expected here; any other
     * value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(
                ItemOrderDetailHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            TYPE_ITEM -> ItemViewHolder(
                ItemOrderDetailItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("Unknown viewType !")
        }

    /**
     * Position 0 is always treated as the header, which matches getItemCount because rows exist
     * only when a header is set.
     */
    override fun getItemViewType(position: Int) = if (position == 0) TYPE_HEADER else TYPE_ITEM

    // The header occupies the first position when present
    override fun getItemCount() =
        if (headerOrderDetails != null) orderDetailsList.size + 1 else orderDetailsList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(headerOrderDetails)
            }
            is ItemViewHolder -> {
                // Subtracts one for the header row, so for example position 3 binds
                // orderDetailsList[2].
                holder.bind(orderDetailsList[position - 1])
            }
        }
    }

    fun setOrderDetail(orderDetails: OrderDetails?) {
        // The cast needs the object to be a HeaderOrderDetails; any other OrderDetails subtype
        // throws ClassCastException, while null gives a null header.
        headerOrderDetails = orderDetails as HeaderOrderDetails?
        shippingSchedule = headerOrderDetails?.shippingSchedule ?: false
        // Cleared before refilling so items from a previous order never remain; a null order
        // leaves the adapter with zero rows.
        orderDetailsList.clear()
        // An order with 3 line items produces 4 rows once the header is counted.
        orderDetails?.let { orderDetailsList.addAll(orderDetails.lineItems) }
        // The whole data set is replaced, so every row is rebound rather than reporting individual
        // changes.
        notifyDataSetChanged()
    }


    inner class HeaderViewHolder(val binding: ItemOrderDetailHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val proposalName = binding.valueProposalName
        private val orderId = binding.valueOrderId
        private val releaseDate = binding.valueReleaseDate
        private val customer = binding.valueCustomer
        private val purchaserId = binding.valuePurchaserId
        private val distributor = binding.valueDistributor
        private val address = binding.valueAddress
        private val deliveryService = binding.valueDeliveryService
        private val specialTerms = binding.valueSpecialTerms
        private val paymentTerms = binding.valuePaymentTerms
        private val orderPlaced = binding.valueOrderPlaced
        private val quoteName = binding.valueQuoteName
        private val frameContainer = binding.containerFrame
        private val flagsContainer = binding.containerFlags
        private val expressDelivery = binding.valueExpressDelivery
        private val orderTracking = binding.valueOrderTracking
        private val groupShipping = binding.valueGroupShipping

        /**
         * The status views sit in an included layout, so they are reached through its nested
         * binding.
         */
        private val status = binding.containerOrderStatusHeader1.valueStatus
        private val statusContainer = binding.containerOrderStatusHeader1
        private val itemCount = binding.containerOrderStatusHeader1.valueItemCount
        private val itemCountContainer = binding.containerOrderStatusHeader1.containerItemCount

        fun bind(orderDetails: HeaderOrderDetails?) {
            // The details label lets the nested orderStatus.run block below refer back to this
            // order.
            orderDetails?.run details@{
                // Uses proposalName if present; otherwise it uses the PO title string, a space and
                // poNumber; if both are null, null is passed on.
                val header = proposalName ?: poNumber?.let {
                    binding.root.resources.getString(R.string.orders_po_title) + " " + it
                }

                // Inside run, unqualified names resolve to the order's properties, so
                // this@HeaderViewHolder is needed to reach the view fields with the same names.
                this@HeaderViewHolder.proposalName.setTextOrHide(header)

                // The label depends on whether a PO number exists, while the value is always
                // orderNumber.
                orderId.title =
                    binding.root.resources.getString(
                        if (poNumber == null) R.string.orders_order_number else R.string.orders_schneider_order_title
                    )
                orderId.setStringOrHide(orderNumber)
                this@HeaderViewHolder.releaseDate.setStringOrHide(DateTimeUtils.convertStringToDateForOrders(releaseDate))
                // The label switches to the ID wording when customerId is set, yet the value still
                // prefers customerName over customerId.
                customer.title =
                    binding.root.resources.getString(
                        if (customerId == null) R.string.orders_customer else R.string.orders_customer_id
                    )
                customer.setStringOrHide(customerName ?: customerId)
                this@HeaderViewHolder.purchaserId.setStringOrHide(purchaserId)
                distributor.setStringOrHide(accountDescription)
                address.setStringOrHide(shippingAddress?.createShippingAddress())
                deliveryService.setStringOrHide(carrierName)
                this@HeaderViewHolder.specialTerms.setStringOrHide(specialTerms)
                orderPlaced.setStringOrHide(this.orderPlacedThrough)
                this@HeaderViewHolder.paymentTerms.setStringOrHide(paymentTerms)

                // When there is a quote, the frame shows only the quote name and every delivery
                // flag stays hidden.
                if(quoteName != null){
                    frameContainer.visibility = View.VISIBLE
                    flagsContainer.setVisible(false)
                    this@HeaderViewHolder.expressDelivery.setVisible(false)
                    this@HeaderViewHolder.orderTracking.setVisible(false)
                    groupShipping.setVisible(false)
                    this@HeaderViewHolder.quoteName.visibility = View.VISIBLE
                    this@HeaderViewHolder.quoteName.text = quoteName
                } else {
                    // All flag views are hidden first because a recycled holder may still show
                    // flags from an earlier bind.
                    this@HeaderViewHolder.quoteName.visibility = View.GONE
                    this@HeaderViewHolder.expressDelivery.setVisible(false)
                    this@HeaderViewHolder.orderTracking.setVisible(false)
                    this@HeaderViewHolder.groupShipping.setVisible(false)
                    this@HeaderViewHolder.quoteName.visibility = View.GONE
                    // Set when any of the three nullable flags is non-null; for example,
                    // expressDelivery = false with the others null still shows the frame with one
                    // unchecked box.
                    var flagVisible = false
                    expressDelivery?.let {
                        flagVisible = true
                        this@HeaderViewHolder.expressDelivery.run {
                            typeface =
                                ResourcesCompat.getFont(context, R.font.nunito_regular)
                            setVisible(true)
                            isChecked = it
                        }
                    }
                    orderTracking?.let {
                        flagVisible = true
                        this@HeaderViewHolder.orderTracking.run {
                            typeface =
                                ResourcesCompat.getFont(this@HeaderViewHolder.expressDelivery.context, R.font.nunito_regular)
                            setVisible(true)
                            isChecked = it
                        }
                    }
                    completeDelivery?.let {
                        flagVisible = true
                        // groupShipping has no matching order property, so it needs no qualifier;
                        // its checked state comes from completeDelivery.
                        groupShipping.run {
                            typeface =
                                ResourcesCompat.getFont(this@HeaderViewHolder.expressDelivery.context, R.font.nunito_regular)
                            setVisible(true)
                            isChecked = it
                        }
                    }
                    frameContainer.setVisible(flagVisible)
                    flagsContainer.setVisible(flagVisible)
                }

                // When there is no orderStatus, the elvis branch hides the whole status container.
                orderStatus?.run {
                    statusContainer.root.visibility = View.VISIBLE
                    status.text = statusName
                    status.setStartDrawable(iconDrawableId)
                    // Qualified with details so that the order's itemCount is read instead of the
                    // holder's itemCount view field.
                    if (this@details.itemCount != null) {
                        itemCountContainer.visibility = View.VISIBLE
                        this@HeaderViewHolder.itemCount.text = this@details.itemCount
                    } else {
                        itemCountContainer.visibility = View.GONE
                    }
                } ?: run {
                    statusContainer.root.visibility = View.GONE
                }
            }
        }


        /**
         * Joins the five street lines with appendWithSpace, then city, state and zipcode with
         * appendWithComma, and appends the country name last without a separator.
         */
        private fun HeaderOrderDetails.ShippingAddress.createShippingAddress(): String {
            val street = StringBuilder()
                .appendWithSpace(shipToAddress1)
                .appendWithSpace(shipToAddress2)
                .appendWithSpace(shipToAddress3)
                .appendWithSpace(shipToAddress4)
                .appendWithSpace(shipToAddress5)
            val city = shipToCity
            val zipcode = shipToZipcode
            val state = shipToState
            // The country name comes from Locale.displayCountry for the shipToCountry code.
            val countryName = Locale(LocaleUtils.getDefaultLanguage(), shipToCountry).displayCountry

            return StringBuilder().appendWithComma(street).appendWithComma(city).appendWithComma(state).appendWithComma(zipcode).append(countryName).toString()
        }
    }

    /**
     * Each constant is a single shared instance with mutable quantities, so the values hold
     * whatever the most recent getQuantityType call stored there; getValue must be read right
     * after that call.
     */
    private enum class QuantityType(var qtyShipped: Int = 0, var qtyOrdered: Int = 0) {
        NOTHING {
            override fun getTitle(): Int = R.string.orders_qty_ordered

            // When both quantities are zero, there is no value to show under the ordered title.
            override fun getValue(): String? = null
        },
        ONLY_ORDERED {
            override fun getValue(): String = qtyOrdered.toString()

            override fun getTitle(): Int = R.string.orders_qty_ordered

        },
        ONLY_SHIPPED {
            override fun getValue(): String = qtyShipped.toString()

            override fun getTitle(): Int = R.string.orders_qty_shipped

        },
        /**
         * Formats the Sydalio string with the placeholders quantity1 and quantity2; for example, 3
         * shipped of 5 ordered passes "3" and "5".
         */
        SHIPPED_OF_ORDERED {
            override fun getValue(): String? =
                Sydalio.getString(
                    R.string.orders_qty_value,
                    "",
                    hashMapOf(
                        "quantity1" to qtyShipped.toString(),
                        "quantity2" to qtyOrdered.toString()
                    )
                )

            override fun getTitle(): Int = R.string.orders_qty_shipped
        };


        open fun getTitle(): Int = 0
        open fun getValue(): String? = null

        /**
         * Stores both counts on this shared constant and returns the constant itself, so callers
         * can chain getTitle and getValue.
         */
        fun getQuantityType(qtyShipped: Int = 0, qtyOrdered: Int = 0): QuantityType {
            this.qtyOrdered = qtyOrdered
            this.qtyShipped = qtyShipped
            return this
        }
    }

    inner class ItemViewHolder(val binding: ItemOrderDetailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val lineNumber = binding.valueLineNumber
        private val catalogDesc = binding.valueCatalogDesc
        private val valueDescription = binding.valueDescription
        private val orderTrackQtyShipped = binding.otQtyShipped
        private val productNumber = binding.valueProductNumber
        private val trackingInfo = binding.valueTrackingInfo
        private val reqDeliveryDate = binding.valueReqDeliveryDate
        private val estDeliveryDate = binding.valueEstDeliveryDate
        private val rescheduledDate = binding.valueRescheduledDate
        private val notaFiscal = binding.containerNotaFiscal
        private val deliveryDetails = binding.refDeliveryDetails

        private val qtyShipped = binding.valueQtyShipped
        private val status = binding.containerOrderStatusItem.valueStatus
        private val itemCountContainer = binding.containerOrderStatusItem.containerItemCount
        private val orderStatusContainer = binding.containerOrderStatusItem

        fun bind(orderDetails: OrderLineItem?) {
            orderDetails?.run {
                // The catalogDesc view is given catalogNumber, whereas catalogDescription goes to
                // valueDescription.
                catalogDesc.setText(catalogNumber)
                lineNumber.setStringOrHide(itemNumber)
                valueDescription.setTextOrHide(catalogDescription)
                // Computed once so that both the title and the value come from the same counts.
                val quantityType = getQtyStringType(totalQtyShipped, totalQtyOrdered)

                // Only one quantity view is used per row: qtyShipped when there is a description,
                // otherwise orderTrackQtyShipped; the other is hidden explicitly.
                if (!catalogDescription.isNullOrEmpty()) {
                    orderTrackQtyShipped.setVisible(false)
                    qtyShipped.title = qtyShipped.resources.getString(
                        quantityType.getTitle()
                    )
                    qtyShipped.setStringOrHide(quantityType.getValue())
                } else {
                    qtyShipped.setVisible(false)
                    // Resources are taken from the qtyShipped view, which shares the context of
                    // the other view.
                    orderTrackQtyShipped.title = qtyShipped.resources.getString(
                        quantityType.getTitle()
                    )
                    orderTrackQtyShipped.setStringOrHide(quantityType.getValue())
                }

                this@ItemViewHolder.productNumber.setStringOrHide(productNumber)
                // Shows the carrier name when available and falls back to the tracking number.
                trackingInfo.setStringOrHide(carrierName ?: trackingNumber)

                // The listener is reassigned on every bind, so a recycled row always reports the
                // current item's URL.
                trackingInfo.setOnClickListener {
                    trackingUrl?.let {
                        trackingInfoClickListener?.invoke(it)
                    }
                }
                // compoundDrawablePadding takes raw pixels, unlike the 8.px conversion used for
                // the invoice padding below.
                trackingInfo.valueTextView.compoundDrawablePadding = 8
                trackingInfo.valueTextView.setEndDrawable(R.drawable.ic_disclosure_indicator_blue)

                estDeliveryDate.setStringOrHide(DateTimeUtils.convertStringToDateForOrders(estimatedDeliveryDate))
                // The rescheduled date is taken from itemDate.
                rescheduledDate.setStringOrHide(DateTimeUtils.convertStringToDateForOrders(itemDate))
                reqDeliveryDate.setStringOrHide(DateTimeUtils.convertStringToDateForOrders(requestedDeliveryDate))

                val invoiceList = notaFiscals

                // Recycled holders keep the invoice views they added before, so they are removed
                // first to stop rows from accumulating.
                notaFiscal.removeAllViews()
                if (invoiceList.isNullOrEmpty()) {
                    notaFiscal.setVisible(false)
                } else {
                    notaFiscal.setVisible(true)
                    // Adds one titled view per invoice with a 1-based number, so the second
                    // invoice is labelled #2; the value text can be selected.
                    invoiceList.forEachIndexed { index, invoice ->
                        val titledTextView = TitledTextView(binding.root.context, null, 0)
                        titledTextView.setPadding(0, 0, 0, 8.px)
                        titledTextView.valueTextView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        titledTextView.titleTextView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        titledTextView.title = "${Sydalio.getString(R.string.invoice, "")} #${index + 1}:"
                        titledTextView.text = invoice

                        titledTextView.valueTextView?.setTextIsSelectable(true)

                        notaFiscal.addView(titledTextView)
                    }
                }
                // Visibility follows the adapter flag on every bind, but the click listener is
                // only attached when the flag is true.
                deliveryDetails.setVisible(this@OrderDetailAdapter.shippingSchedule)
                if(this@OrderDetailAdapter.shippingSchedule){
                    deliveryDetails.setEndDrawable(R.drawable.ic_disclosure_indicator_blue)
                    deliveryDetails.setOnClickListener {
                        // this@run is the bound OrderLineItem, so the callback receives the whole
                        // line item.
                        deliveryDetailsClickListener?.invoke(this@run)
                    }
                }

                // Same pattern as the header: a null itemStatus hides the status container.
                itemStatus?.run {
                    orderStatusContainer.root.setVisible(true)
                    status.text = statusName
                    status.setStartDrawable(iconDrawableId)
                } ?: run {
                    orderStatusContainer.root.setVisible(false)
                }
                // The shared status layout includes an item-count block that is never shown on
                // line rows.
                itemCountContainer.setVisible(false)

            }
        }

        /**
         * Chooses a type from the counts, for example (0,0) NOTHING, (0,4) ONLY_ORDERED, (3,0)
         * ONLY_SHIPPED and (3,5) SHIPPED_OF_ORDERED; a negative count falls through to
         * SHIPPED_OF_ORDERED.
         */
        private fun getQtyStringType(totalQtyShipped: Int, totalQtyOrdered: Int) =
            when {
                totalQtyShipped == 0 && totalQtyOrdered == 0 -> QuantityType.NOTHING.getQuantityType(totalQtyShipped, totalQtyOrdered)
                totalQtyShipped == 0 && totalQtyOrdered > 0 -> QuantityType.ONLY_ORDERED.getQuantityType(totalQtyShipped, totalQtyOrdered)
                totalQtyShipped > 0 && totalQtyOrdered == 0 -> QuantityType.ONLY_SHIPPED.getQuantityType(totalQtyShipped, totalQtyOrdered)
                else -> QuantityType.SHIPPED_OF_ORDERED.getQuantityType(totalQtyShipped, totalQtyOrdered)
            }
    }

}
