package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

open class HeaderOrderDetails : OrderTrack() {
    var customerName: String? = null
    var quoteName: String? = null
    /**
     * These Booleans are nullable, so null stays distinct from false.
     */
    var completeDelivery: Boolean? = null
    var expressDelivery: Boolean? = null
    var orderTracking: Boolean? = null
    var shippingAddress: ShippingAddress? = null
    var carrierName: String? = null
    var specialTerms: String? = null
    var paymentTerms: String? = null
    var orderPlacedThrough: String? = null
    var accountDescription: String? = null
    var purchaserId: String? = null


    class ShippingAddress {
        var shipToAddress1: String? = null
        var shipToAddress2: String? = null
        var shipToAddress3: String? = null
        var shipToAddress4: String? = null
        var shipToAddress5: String? = null
        var shipToCity: String? = null
        var shipToCountry: String? = null
        var shipToState: String? = null
        var shipToZipcode: String? = null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only a single marker int is written. None of the properties below go into the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<HeaderOrderDetails> {
        /**
         * Must read exactly the one int written above to keep the parcel aligned. The result has
         * every property at its null default.
         */
        override fun createFromParcel(parcel: Parcel): HeaderOrderDetails {
            parcel.readInt()
            return HeaderOrderDetails()
        }

        override fun newArray(size: Int): Array<HeaderOrderDetails?> {
            return arrayOfNulls(size)
        }
    }
}
