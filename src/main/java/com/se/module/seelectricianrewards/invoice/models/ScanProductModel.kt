/*
 * Holds one scanned product record, which Gson fills from the JSON keys "node", "point",
 * "product", "qrcode", "range", "status", "weblink" and "_id". It is also Parcelable, so it can
 * pass between Android components. writeToParcel writes all eight fields in declaration order, and
 * CREATOR reads them back in the same order, so the two must always be changed together.
 */
package com.se.module.seelectricianrewards.invoice.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ScanProductModel(

    @SerializedName("node")
    var mNode: Node? = null,

    @SerializedName("point")
    var mPoint: Double? = null,

    @SerializedName("product")
    private var mProduct: Product? = null,

    @SerializedName("qrcode")
    var mQrcode: String? = null,

    @SerializedName("range")
    private var mRange: Range? = null,

    @SerializedName("status")
    private var mStatus: String? = null,

    @SerializedName("weblink")
    var mWeblink: String? = null,

    @SerializedName("_id")
    private var mId: String? = null
) : Parcelable {

    // Nullable parcelable values are prefixed with a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The mutable property is copied into a local so Kotlin can smart-cast it to non-null; it
        // cannot smart-cast a var property directly.
        val node = mNode
        if (node == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            node.writeToParcel(parcel, flags)
        }
        val point = mPoint
        if (point == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(point)
        }
        val product = mProduct
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            product.writeToParcel(parcel, flags)
        }
        // Strings get no presence flag because Parcel.writeString accepts null and readString
        // hands null back.
        parcel.writeString(mQrcode)
        val range = mRange
        if (range == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            range.writeToParcel(parcel, flags)
        }
        parcel.writeString(mStatus)
        parcel.writeString(mWeblink)
        parcel.writeString(mId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScanProductModel> {
        override fun createFromParcel(parcel: Parcel): ScanProductModel {
            // Arguments are matched by position. Each readInt() flag is read just before its
            // value, and a 0 skips the nested read. For example, a null mNode writes only a 0, so
            // the next readInt() is already mPoint's flag.
            return ScanProductModel(
                if (parcel.readInt() == 0) null else Node.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Range.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ScanProductModel?> {
            return arrayOfNulls(size)
        }
    }

}
