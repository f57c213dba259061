/*
 * Holds the fields of one delivery record and lets Android move it between components as a
 * Parcelable. writeToParcel flattens every field in declaration order. The secondary constructor
 * reads the values back in that same order, so the two must be changed together. CREATOR hands
 * each incoming parcel to that constructor.
 */
package com.se.module.sedeliverynote.model.deliveriApi

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field has a default, so an empty instance can be built with no arguments; shipTo defaults
 * to a ShipTo of four empty strings.
 */
data class DeliveryApi(
    val carrierId: String = "",
    val carrierName: String = "",
    val customer: String = "",
    val customerId: String = "",
    val deliveryItemList: List<DeliveryItem> = emptyList(),
    val deliveryNoteDate: String = "",
    val deliveryNoteDetailPDFDataBeanList: List<DeliveryNoteDetailPDFDataBean> = emptyList(),
    val deliveryNoteNumber: String = "",
    val deliveryServiceCode: String = "",
    val deliveryServiceLabel: String = "",
    val expeditionDate: String = "",
    val hasPackingList: Boolean = false,
    val hasPdf: Boolean = false,
    val numberOfPackages: String = "",
    val purchaserId: String = "",
    val shipTo: ShipTo = ShipTo("","","",""),
    val trackingNumber: String = "",
    val volume: Double = 0.0,
    val volumeUnit: String = "",
    val warehouseName: String = "",
    val weight: Double = 0.0,
    val weightUnit: String = ""
) : Parcelable {
    /**
     * Each read must line up with the matching write in writeToParcel. A null string becomes "",
     * and the two lists are filled by readList using their element class loaders.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        mutableListOf<DeliveryItem>().apply { parcel.readList(this, DeliveryItem::class.java.classLoader) },
        parcel.readString() ?: "",
        mutableListOf<DeliveryNoteDetailPDFDataBean>().apply { parcel.readList(this, DeliveryNoteDetailPDFDataBean::class.java.classLoader) },
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable<ShipTo>(ShipTo::class.java.classLoader) ?: ShipTo("","","",""),
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carrierId)
        parcel.writeString(carrierName)
        parcel.writeString(customer)
        parcel.writeString(customerId)
        parcel.writeList(deliveryItemList)
        parcel.writeString(deliveryNoteDate)
        parcel.writeList(deliveryNoteDetailPDFDataBeanList)
        parcel.writeString(deliveryNoteNumber)
        parcel.writeString(deliveryServiceCode)
        parcel.writeString(deliveryServiceLabel)
        parcel.writeString(expeditionDate)
        // Booleans take one byte, 1 or 0, and the constructor treats any nonzero byte as true.
        parcel.writeByte(if (hasPackingList) 1 else 0)
        parcel.writeByte(if (hasPdf) 1 else 0)
        parcel.writeString(numberOfPackages)
        parcel.writeString(purchaserId)
        // A null shipTo read back through readParcelable becomes the same empty ShipTo as the
        // default.
        parcel.writeParcelable(shipTo, flags)
        parcel.writeString(trackingNumber)
        parcel.writeDouble(volume)
        parcel.writeString(volumeUnit)
        parcel.writeString(warehouseName)
        parcel.writeDouble(weight)
        parcel.writeString(weightUnit)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android looks up to unparcel this
     * class.
     */
    companion object CREATOR : Parcelable.Creator<DeliveryApi> {
        override fun createFromParcel(parcel: Parcel): DeliveryApi {
            return DeliveryApi(parcel)
        }

        /**
         * The array starts with every slot null; the caller fills it.
         */
        override fun newArray(size: Int): Array<DeliveryApi?> {
            return arrayOfNulls(size)
        }
    }
}
