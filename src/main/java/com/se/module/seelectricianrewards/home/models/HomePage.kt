/*
 * Holds summary values: a default banner string, a list of SESpecialEvent items, three invoice
 * counts, four strings, a nested Banner, a flag and a currency string. Gson fills the annotated
 * fields from JSON. writeToParcel and createFromParcel must list the fields in the same order and
 * with the same encoding, because the parcel stores no field names.
 */
package com.se.module.seelectricianrewards.home.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomePage(
    @SerializedName("defaultBanner")
    var defaultBanner: String? = null,

    @SerializedName("specialEvents")
    var specialEvent:List<SESpecialEvent>,

    @SerializedName("invoiceProgress")
    var invoiceProgress: Int? = null,

    @SerializedName("invoiceVerified")
    var invoiceVerified: Int? = null,

    @SerializedName("invoiceRejected")
    var invoiceRejected: Int? = null,

    @SerializedName("lastRedeemedDate")
    var lastRedeemedDate: String? = null,

    @SerializedName("rewardDocumentCount")
    var rewardDocumentCount: String? = null,

    @SerializedName("lastInvoiceUploadDate")
    var lastInvoiceUploadDate: String? = null,

    @SerializedName("rewardPoint")
    var rewardPoint: String? = null,

    @SerializedName("banner")
    var banner: Banner? = Banner(),

    @SerializedName("additionalDetail")
    var additionalDetail: Boolean? = false,


    var currency:String,

    ):Parcelable {
    companion object CREATOR : Parcelable.Creator<HomePage> {
        override fun createFromParcel(parcel: Parcel): HomePage {
            // Reads in write order: a string, an event count followed by that many events, three
            // flag-prefixed ints, four strings, a flag-prefixed Banner, a flag-prefixed 0 or 1
            // Boolean, and then the currency.
            return HomePage(
                parcel.readString(),
                List(parcel.readInt()) { SESpecialEvent.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Banner.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HomePage?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(defaultBanner)
        // The count goes first so the reader knows how many events to rebuild; an empty list
        // writes only 0.
        parcel.writeInt(specialEvent.size)
        for (specialEvents in specialEvent){
            // Each event writes its own fields inline with no presence flag, because the element
            // type is non-null.
            specialEvents.writeToParcel(parcel, flags)
        }
        // Nullable values are written as a presence flag followed by the value
        val progress = invoiceProgress
        // For example, invoiceProgress = 5 writes 1 then 5, while null writes only 0, so the
        // reader takes one or two ints.
        if (progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(progress)
        }
        val verified = invoiceVerified
        if (verified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(verified)
        }
        val rejected = invoiceRejected
        if (rejected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rejected)
        }
        parcel.writeString(lastRedeemedDate)
        parcel.writeString(rewardDocumentCount)
        parcel.writeString(lastInvoiceUploadDate)
        parcel.writeString(rewardPoint)
        // The mutable property is copied into a local so the compiler can smart-cast it to
        // non-null in the else branch.
        val currentBanner = banner
        if (currentBanner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Banner's fields follow the flag directly, matching the Banner.createFromParcel call
            // that runs after the flag is read.
            currentBanner.writeToParcel(parcel, flags)
        }
        val detail = additionalDetail
        if (detail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as 1 or 0 after its flag, so true becomes 1,1 and false
            // becomes 1,0.
            parcel.writeInt(if (detail) 1 else 0)
        }
        // Written last with no flag, since the reader applies !! to this final string.
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }
}
