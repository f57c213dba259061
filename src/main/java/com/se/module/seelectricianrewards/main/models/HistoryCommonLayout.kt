/*
 * Holds the shared layout settings of one history entry, filled from JSON by Gson through the
 * SerializedName keys, and carries them across Android Parcels. writeToParcel and
 * Creator.createFromParcel must handle the five fields in the same order and in the same way,
 * because a Parcel stores no field names.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HistoryCommonLayout(
    val show: Boolean,
    @SerializedName("InvoiceId") val invoiceId: InvoiceId,
    @SerializedName("AmountLayout") val amountLayout: AmountLayout,
    @SerializedName("UploadDateLayout") val uploadDateLayout: UploadDateLayout,
    @SerializedName("RemarksLayout") val remarksLayout: RemarksLayout
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeValue(invoiceId)
        // This value is written without a type tag, so it must be read back directly through
        // AmountLayout.CREATOR instead of readValue; remarksLayout is paired the same way.
        amountLayout.writeToParcel(parcel, flags)
        parcel.writeValue(uploadDateLayout)
        remarksLayout.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HistoryCommonLayout> {
        override fun createFromParcel(parcel: Parcel): HistoryCommonLayout {
            return HistoryCommonLayout(
                parcel.readInt() != 0,
                parcel.readValue(HistoryCommonLayout::class.java.classLoader) as InvoiceId,
                AmountLayout.CREATOR.createFromParcel(parcel),
                parcel.readValue(HistoryCommonLayout::class.java.classLoader) as UploadDateLayout,
                RemarksLayout.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HistoryCommonLayout?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryCommonLayout> = Creator()
    }
}
