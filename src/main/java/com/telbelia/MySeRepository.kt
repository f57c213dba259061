/*
 * Declares suspend operations for order tracking and search, delivery details, price and
 * availability, and temporary accounts. Most order calls take nullable purchaser and business-unit
 * strings. Every result is a list except the delivery details.
 */
package com.telbelia

import com.welvibex.torvaTro.base.model.OrderDeliveryDetails
import com.welvibex.torvaTro.base.model.OrderDetails
import com.welvibex.torvaTro.base.model.OrderSearchCount
import com.welvibex.torvaTro.base.model.OrderTrack
import com.welvibex.torvaTro.base.model.PriceAndAvailabilityResponse
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.base.model.network.OrderDeliveryDetailsRequest
import com.welvibex.torvaTro.base.model.network.PriceAndAvailabilityRequest
import com.welvibex.torvaTro.base.model.network.TemporaryAccountRequest

interface MySeRepository {
    suspend fun getOrderTrack(page: Int, purchaserId: String?, businessUnit: String?): List<OrderTrack>
    /**
     * Returns OrderSearchCount items rather than orders, the same type that
     * getOrderAvailableFilters returns.
     */
    suspend fun getOrderTrackSearch(
        searchString: String, purchaserId: String?, businessUnit: String?
    ): List<OrderSearchCount>

    /**
     * Unlike getOrderTrack, both searchType and searchString may be null here.
     */
    suspend fun getOrderTrackBy(
        searchType: String?, searchString: String?, page: Int, purchaserId: String?, businessUnit: String?
    ): List<OrderTrack>

    /**
     * Here businessUnit comes before purchaserID, the reverse of the other order-track calls, so
     * positional callers must match this order.
     */
    suspend fun getOrderTrackByOrderNumber(
        orderNumber: String,
        businessUnit: String?,
        purchaserID: String?
    ): List<OrderDetails>

    /**
     * Takes one request object instead of separate parameters, as do the price and
     * temporary-account calls.
     */
    suspend fun getOrderDeliveryDetails(requestOrder: OrderDeliveryDetailsRequest): OrderDeliveryDetails

    suspend fun getOrderAvailableFilters(): List<OrderSearchCount>

    suspend fun getPriceAndAvailability(request: PriceAndAvailabilityRequest): List<PriceAndAvailabilityResponse>

    suspend fun getTemporaryAccount(
        temporaryAccountRequest: TemporaryAccountRequest
    ): List<TemporaryAccount>

}
