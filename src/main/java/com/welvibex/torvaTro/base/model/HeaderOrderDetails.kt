/*
 * Adds customer, delivery, terms and shipping address fields to the order tracking data, and
 * parcels the whole object as one Gson JSON string, so the Parcel holds a single string instead of
 * field-by-field values.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

open class HeaderOrderDetails : OrderTrack() {
    var customerName: String? = null
    var quoteName: String? = null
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


    /**
     * Gson maps this address block as a JSON object nested inside the header, with up to five
     * address lines plus city, state, country and zip code.
     */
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
     * The header, the order fields it extends included, is written as its JSON, the form it is
     * read from.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Gson reflects over every field, the nested address included; by Gson's default settings
        // null fields are left out of the JSON and come back as null when read.
        parcel.writeString(Gson().toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<HeaderOrderDetails> {
        /**
         * Must read exactly the one string written above to keep the parcel aligned.
         */
        override fun createFromParcel(parcel: Parcel): HeaderOrderDetails {
            return Gson().fromJson(parcel.readString(), HeaderOrderDetails::class.java)
        }

        override fun newArray(size: Int): Array<HeaderOrderDetails?> {
            return arrayOfNulls(size)
        }
    }
}
