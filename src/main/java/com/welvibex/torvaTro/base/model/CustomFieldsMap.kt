/*
 * Carries project and reward fields as a Parcelable so it can be passed between Android
 * components. writeToParcel and CREATOR.createFromParcel must handle fields in the same order:
 * five strings, four nullable ints, two strings, a nullable boolean, then sort. Reordering or
 * adding a field on one side only shifts every later read.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

data class CustomFieldsMap(
    val projectType: String? = null,
    val projectTypeName: String? = null,
    val surface: String? = null,
    val status: String? = null,
    val appCountry: String? = null,
    val qrCodeCount: Int? = 0,
    val totalPoints: Int? = 0,
    val allowedQRcode: Int? = 0,
    val pointsAvailable: Int? = null,
    val promoCode: String? = null,
    var promoCodeStatus: String? = null,
    val isSiteImageAvailable: Boolean? = false,
    var sort: String? = null
) : Parcelable {

    /**
     * Strings are written directly because writeString accepts null, while each Int and Boolean
     * field needs a presence flag first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(projectType)
        parcel.writeString(projectTypeName)
        parcel.writeString(surface)
        parcel.writeString(status)
        parcel.writeString(appCountry)
        // For example, qrCodeCount = 5 writes 1 then 5, while null writes only 0, so the reader
        // consumes one int or two.
        if (qrCodeCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(qrCodeCount!!.toInt())
        } else {
            parcel.writeInt(0)
        }
        if (totalPoints != null) {
            parcel.writeInt(1)
            parcel.writeInt(totalPoints!!.toInt())
        } else {
            parcel.writeInt(0)
        }
        if (allowedQRcode != null) {
            parcel.writeInt(1)
            parcel.writeInt(allowedQRcode!!.toInt())
        } else {
            parcel.writeInt(0)
        }
        if (pointsAvailable != null) {
            parcel.writeInt(1)
            parcel.writeInt(pointsAvailable!!.toInt())
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(promoCode)
        parcel.writeString(promoCodeStatus)
        // The Boolean takes two ints, a presence flag and then 1 for true or 0 for false; false
        // writes 1, 0.
        if (isSiteImageAvailable != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isSiteImageAvailable) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        // sort comes last, matching the final readString in createFromParcel.
        parcel.writeString(sort)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomFieldsMap> {
        // Nullable values are preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel) =
            CustomFieldsMap(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()
            )

        /**
         * Allocates an all-null array of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<CustomFieldsMap?> {
            return arrayOfNulls(size)
        }
    }
}
