/*
 * Displays an order's delivery details in a RecyclerView: a header row with the line number,
 * catalog number and description, followed by one row per shipment schedule. setDeliveryDetails
 * stores the details and description, recomputes the row count and rebinds everything.
 * getItemViewType sends position 0 to the header holder and every other position to a shipment
 * holder, whose index is shifted by one in onBindViewHolder. Shipment rows build their
 * tracking-number views at bind time and report taps through trackNumClickListener.
 */
package com.welvibex.torvaTro.cart.orderdetails.delivery

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.model.OrderDeliveryDetails
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.setEndDrawable
import com.welvibex.torvaTro.utils.setTextOrHide
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.widget.TitledTextView
import com.welvibex.qrcode.tocase.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_order_delivery_details.view.*
import kotlinx.android.synthetic.main.item_order_delivery_header.view.*

class DeliveryDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_ORDER = 0
        private const val TYPE_ITEM = 1
    }

    // Called when a tracking row that has a URL is tapped; it receives the mobile tracking URL
    // when that is non-empty, otherwise the general tracking URL.
    var trackNumClickListener: ((trackUrl: String) -> Unit)? = null

    private var description: String? = null
    // Cached row count returned by getItemCount; it stays 0 when shipmentSchedules is null, so not
    // even the header shows, while 3 schedules give 4 rows.
    private var itemCount = 0
    private var deliveryDetails: OrderDeliveryDetails? = null

    fun setDeliveryDetails(deliveryDetails: OrderDeliveryDetails, description: String?) {
        // Reset before adding so that repeated calls replace the count instead of accumulating it.
        this.itemCount = 0
        this.deliveryDetails = deliveryDetails
        this.description = description
        // One header row followed by one row per shipment
        deliveryDetails.shipmentSchedules?.let {
            itemCount += (1 + it.size)
        }
        // A full refresh is used because both the row count and every row's content may change.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ORDER -> {
                val view = parent.inflate(R.layout.item_order_delivery_header)
                Sydalio.localizeViewFromLayoutInflater(null, view)
                OrderViewHolder(view)
            }
            TYPE_ITEM -> {
                val view = parent.inflate(R.layout.item_order_delivery_details)
                Sydalio.localizeViewFromLayoutInflater(null, view)
                ItemViewHolder(view)
            }
            else -> {
                // Only reachable for view types other than the two that getItemViewType returns.
                throw IllegalArgumentException("Unknown viewType !")
            }
        }
    }

    override fun getItemCount(): Int = itemCount

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OrderViewHolder) {
            holder.bind(deliveryDetails?.lineNumber, deliveryDetails?.catalogNumber, description)
        } else if (holder is ItemViewHolder) {
            // Position 1 maps to schedule index 0; with n schedules, positions 1..n cover indices
            // 0..n-1, matching the count set in setDeliveryDetails.
            holder.bind(deliveryDetails?.shipmentSchedules?.get(position - 1))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The header is always the first row, regardless of how many schedules there are.
        return if (position == 0) TYPE_ORDER else TYPE_ITEM
    }

    inner class OrderViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        init {
            Sydalio.localizeView(containerView)
        }

        fun bind(lineNumber: String?, catalogNum: String?, description: String?) {
            containerView.viewLineNumber.setStringOrHide(lineNumber)
            containerView.viewCatalogNum.setTextOrHide(catalogNum)
            containerView.viewDescription.setTextOrHide(description)
        }

    }

    inner class ItemViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        init {
            Sydalio.localizeView(containerView)
        }

        fun bind(shipmentSchedule: OrderDeliveryDetails.ShipmentSchedule?) {
            // When the schedule is null nothing is rebound, so a recycled row keeps the views from
            // its previous binding.
            shipmentSchedule?.run {
                // The shipment label is the localized shipment_num string with the shipment number
                // appended.
                Sydalio.setText(
                    containerView.viewShipmentNum,
                    Sydalio.getStringNoDefaultValue(
                        containerView.context,
                        R.string.shipment_num
                    ) + this.shipmentNumber
                )
                containerView.viewShipmentQnt.setNonZeroIntOrHide(this.shippedQuantity)
                containerView.viewShipmentDate.setStringOrHide(
                    DateTimeUtils.convertStringToDateForOrders(
                        this.shipmentDate
                    )
                )
                containerView.viewShipmentLocation.setStringOrHide(this.shipmentLocation)
                containerView.viewCarrier.setStringOrHide(this.carrier)
                containerView.viewRouting.setStringOrHide(this.routing)
                val tracks = trackingNumbers
                // Holders are recycled, so tracking views from the previous binding are cleared
                // first; otherwise they would pile up on each rebind.
                containerView.containerTrackingNumber.removeAllViews()
                if (tracks != null && tracks.isNotEmpty()) {
                    containerView.containerTrackingNumber.visible = true
                    // One-based counter used in each title, so the second tracking number is
                    // titled with " #2:".
                    var itemNum = 0
                    for (track in tracks) {
                        itemNum++
                        var item: TitledTextView? = null
                        LayoutInflater.from(containerView.context).run {
                            // Inflated with no parent and attachToRoot false, then added manually
                            // below; the cast requires the layout's root to be a TitledTextView.
                            item = this.inflate(
                                R.layout.item_order_delivery_tracking_num,
                                null, false
                            ).also {
                                Sydalio.localizeViewFromLayoutInflater(this, it)
                            } as TitledTextView
                            // The mobile URL wins unless it is null or empty, in which case the
                            // general tracking URL is used.
                            val trackUrl = track.trackingUrlMobile?.takeIf { it.isNotEmpty() } ?: track.trackingUrl
                            // Without any URL the number is only made selectable so it can be
                            // copied; with a URL the value is styled as a link with a disclosure
                            // icon and blue text, and the row becomes clickable.
                            if (trackUrl.isNullOrEmpty()) {
                                item?.valueTextView?.setTextIsSelectable(true)
                            } else {
                                item?.valueTextView?.compoundDrawablePadding = 8
                                item?.valueTextView?.setEndDrawable(R.drawable.ic_disclosure_indicator_blue)
                                item?.valueTextView?.setTextColor(
                                    ContextCompat.getColor(
                                        containerView.context,
                                        com.torvaTro.login.R.color.dark_sky_blue
                                    )
                                )
                                item?.setOnClickListener {
                                    // Recomputes the same URL choice as trackUrl at the moment of
                                    // the tap.
                                    trackNumClickListener?.invoke(
                                        track.trackingUrlMobile?.takeIf { it.isNotEmpty() } ?: track.trackingUrl
                                    )
                                }
                            }
                        }
                        item?.setTitle(Sydalio.getStringNoDefaultValue(containerView.context, R.string.order_delivery_tracking_number) + " #$itemNum:")
                        item?.setText(track.trackingNumber)
                        // Views are appended in the order of the tracking list, matching the
                        // numbering in the titles.
                        containerView.containerTrackingNumber.addView(item)
                    }
                } else {
                    // The container is hidden when the tracking list is null or empty.
                    containerView.containerTrackingNumber.visible = false
                }
            }
        }

    }

}
