/*
 * Shows one order line's delivery data in a RecyclerView. Position 0 is a header with the line
 * number, catalog number and description, and each later position shows one shipment schedule.
 * setDeliveryDetails stores the details and the description, sets the row count to the number of
 * schedules plus one, and refreshes the whole list. Each shipment row rebuilds its tracking-number
 * children on every bind, and rows that have a link report it through trackNumClickListener.
 */
package com.welvibex.torvaTro.projects.orderdetails.delivery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.base.model.OrderDeliveryDetails
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.setEndDrawable
import com.welvibex.torvaTro.utils.setTextOrHide
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.TitledTextView
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemOrderDeliveryDetailsBinding
import com.welvibex.qrcode.tocase.databinding.ItemOrderDeliveryHeaderBinding

class DeliveryDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    /**
     * Holders read this at bind time, so replacing it only shows after setDeliveryDetails calls
     * notifyDataSetChanged.
     */
    private var deliveryDetails: OrderDeliveryDetails? = null
    /**
     * This is the header plus one row per schedule, so three schedules give 4 rows and an empty
     * list gives 1 row holding only the header.
     */
    private var itemCount = 0
    private var description: String? = null
    /**
     * This receives the chosen tracking URL when a linked tracking row is tapped, and while it is
     * null, taps do nothing.
     */
    var trackNumClickListener: ((url: String?) -> Unit)? = null

    companion object {
        private const val TYPE_ORDER = 0
        private const val TYPE_ITEM = 1
    }

    fun setDeliveryDetails(deliveryDetails: OrderDeliveryDetails, description: String?) {
        // The count is reset first, so details whose schedule list is null show no rows, not even
        // the header.
        itemCount = 0
        this.deliveryDetails = deliveryDetails
        this.description = description
        // The header counts only when a schedule list exists: for example, a size of 2 gives
        // itemCount 3.
        deliveryDetails.shipmentSchedules?.size?.let {
            itemCount = it + 1
        }
        // A full refresh is used because both the row count and the header content may change.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ORDER -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val layoutOrderDelivery = ItemOrderDeliveryHeaderBinding.inflate(layoutInflater, parent, false)
                OrderViewHolder(layoutOrderDelivery)
            }
            TYPE_ITEM -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val layoutOrderDelivery = ItemOrderDeliveryDetailsBinding.inflate(layoutInflater, parent, false)
                ItemViewHolder(layoutOrderDelivery)
            }
            else -> {
                // getItemViewType returns only the two types above.
                throw IllegalArgumentException("Unknown viewType !")
            }
        }
    }

    override fun getItemCount(): Int = itemCount

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OrderViewHolder -> {
                holder.bind(deliveryDetails?.lineNumber, deliveryDetails?.catalogNumber, description)
            }
            is ItemViewHolder -> {
                // The header takes position 0, so the index is shifted down by one: position 1
                // reads schedule 0.
                val shipment = deliveryDetails?.shipmentSchedules?.get(position - 1)
                holder.bind(shipment)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the first row is the header, and every other position is a shipment.
        return if (position == 0) TYPE_ORDER else TYPE_ITEM
    }

    inner class OrderViewHolder(val binding: ItemOrderDeliveryHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(lineNumber: String?, catalogNum: String?, description: String?) {
            binding.viewLineNumber.setStringOrHide(lineNumber)
            binding.viewCatalogNum.setTextOrHide(catalogNum)
            binding.viewDescription.setTextOrHide(description)
        }
    }

    inner class ItemViewHolder(val binding: ItemOrderDeliveryDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(shipmentSchedule: OrderDeliveryDetails.ShipmentSchedule?) {
            if(shipmentSchedule != null){
                // The label and the shipment number are joined with nothing between them, so any
                // separator has to come from the string resource.
                binding.viewShipmentNum.text = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.shipment_num) + shipmentSchedule.shipmentNumber
                binding.viewShipmentQnt.setNonZeroIntOrHide(shipmentSchedule.shippedQuantity)
                binding.viewShipmentDate.setStringOrHide(DateTimeUtils.convertStringToDateForOrders(shipmentSchedule.shipmentDate))
                binding.viewShipmentLocation.setStringOrHide(shipmentSchedule.shipmentLocation)
                binding.viewCarrier.setStringOrHide(shipmentSchedule.carrier)
                binding.viewRouting.setStringOrHide(shipmentSchedule.routing)

                val trackingNumbers = shipmentSchedule.trackingNumbers
                // Holders are recycled, so tracking rows from an earlier bind are removed before
                // the new ones are added.
                binding.containerTrackingNumber.removeAllViews()
                if (!trackingNumbers.isNullOrEmpty()) {
                    binding.containerTrackingNumber.setVisible(true)
                    // This counter is 1-based and numbers the tracking rows in the title.
                    var numbers = 0
                    trackingNumbers.forEach { number ->
                        ++numbers
                        // The view is inflated without a parent, and the cast below requires the
                        // layout's root to be a TitledTextView.
                        val view = LayoutInflater.from(binding.root.context).inflate(R.layout.item_order_delivery_tracking_num, null, false)
                        val trackingView = view as TitledTextView
                        // The mobile tracking link is preferred over the regular one
                        val url = number.trackingUrlMobile?.takeIf { it.isNotEmpty() } ?: number.trackingUrl
                        // For example, an empty mobile link with a regular link of "u" gives url
                        // "u", so the row is styled as a link.
                        if(!url.isNullOrEmpty()) {
                            trackingView.valueTextView?.apply {
                                compoundDrawablePadding = 8
                                setEndDrawable(R.drawable.ic_disclosure_indicator_blue)
                                setTextColor(ContextCompat.getColor(binding.root.context, R.color.dark_sky_blue))
                            }
                            trackingView.setOnClickListener {
                                // The same choice as url is made again when the row is tapped.
                                trackNumClickListener?.invoke(number.trackingUrlMobile?.takeIf { it.isNotEmpty() } ?: number.trackingUrl)
                            }
                        } else {
                            // Rows without a link cannot be clicked, so their number is made
                            // selectable instead.
                            trackingView.valueTextView?.setTextIsSelectable(true)
                        }

                        // The title is the label followed by " #1:", " #2:" and so on, in list
                        // order.
                        trackingView.title = "${`$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.order_delivery_tracking_number)} #${numbers}:"
                        trackingView.text = number.trackingNumber
                        binding.containerTrackingNumber.addView(trackingView)
                    }
                } else {
                    // A null or empty tracking list hides the container.
                    binding.containerTrackingNumber.setVisible(false)
                }
            }
        }
    }
}
