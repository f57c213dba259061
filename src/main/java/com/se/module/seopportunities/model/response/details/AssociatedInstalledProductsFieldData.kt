/*
 * Holds one associated installed product record that Gson builds from the serialized keys, and
 * lets it pass between Android components as a Parcelable. writeToParcel writes the thirteen
 * nullable strings in declaration order, and Creator reads them back by position into the
 * constructor in that same order. Adding, removing or reordering a field means changing both
 * sequences together.
 */
package com.se.module.seopportunities.model.response.details

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills each field from its SerializedName key rather than the property name, so the "Name"
 * and "SKU" keys land in name and sku. A missing key leaves its field null.
 */
data class AssociatedInstalledProductsFieldData(
        @SerializedName("deviceType") val deviceType: String?,
        @SerializedName("oppLineName") val oppLineName: String?,
        @SerializedName("serialNumber") val serialNumber: String?,
        @SerializedName("productId") val productId: String?,
        @SerializedName("range") val range: String?,
        @SerializedName("oppLineId") val oppLineId: String?,
        @SerializedName("productName") val productName: String?,
        @SerializedName("Name") val name: String?,
        @SerializedName("installedAtAccountName") val installedAtAccountName: String?,
        @SerializedName("location") val location: String?,
        @SerializedName("SKU") val sku: String?,
        @SerializedName("brand") val brand: String?,
        @SerializedName("lifeCycleStatus") val lifeCycleStatus: String?
) : SEOpportunitiesBaseSubFieldData(), Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AssociatedInstalledProductsFieldData> = Creator()
    }

    /**
     * writeString accepts null, so absent values come back as null after unparceling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceType)
        dest.writeString(oppLineName)
        dest.writeString(serialNumber)
        dest.writeString(productId)
        dest.writeString(range)
        dest.writeString(oppLineId)
        dest.writeString(productName)
        dest.writeString(name)
        dest.writeString(installedAtAccountName)
        dest.writeString(location)
        dest.writeString(sku)
        dest.writeString(brand)
        dest.writeString(lifeCycleStatus)
    }

    class Creator : Parcelable.Creator<AssociatedInstalledProductsFieldData> {
        /**
         * Each readString fills the next constructor parameter, so the fifth read becomes range,
         * matching the fifth write.
         */
        override fun createFromParcel(parcel: Parcel) = AssociatedInstalledProductsFieldData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        /**
         * Every slot in the new array starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<AssociatedInstalledProductsFieldData?>(size)
    }
}
