/*
 * Holds six nullable "mandatory" flags that Gson fills from the JSON keys named in
 * @SerializedName, and lets them travel through an Android Parcel. writeToParcel encodes every
 * flag as a presence int, then a value int only when the flag is non-null. Creator reads the ints
 * back in the same field order, so the two sides must be changed together. CREATOR is the static
 * entry point Android uses to rebuild the object.
 */
package com.se.module.sesupport.model.chat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ListOfDisplayedFields(
    @SerializedName("serialNumberMandatory")
    val serialNumberMandatory: Boolean?,
    @SerializedName("salesOrderNumberMandatory")
    val salesOrderNumberMandatory: Boolean?,
    @SerializedName("quantityMandatory")
    val quantityMandatory: Boolean?,
    @SerializedName("phoneMandatory")
    val phoneMandatory: Boolean?,
    @SerializedName("modelNumberMandatory")
    val modelNumberMandatory: Boolean?,
    @SerializedName("addressMandatory")
    val addressMandatory: Boolean?
) : Parcelable {
    /**
     * Returns 0 because only plain ints are written and no file descriptors are involved.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // Encoding per flag: null writes 0, true writes 1 then 1, false writes 1 then 0. So
            // one flag takes one or two ints, and the whole object takes six to twelve.
            if (serialNumberMandatory == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (serialNumberMandatory) 1 else 0)
            }

            if (salesOrderNumberMandatory == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (salesOrderNumberMandatory) 1 else 0)
            }

            if (quantityMandatory == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (quantityMandatory) 1 else 0)
            }

            if (phoneMandatory == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (phoneMandatory) 1 else 0)
            }

            if (modelNumberMandatory == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (modelNumberMandatory) 1 else 0)
            }

            if (addressMandatory == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (addressMandatory) 1 else 0)
            }
        }
    }

    class Creator : Parcelable.Creator<ListOfDisplayedFields> {
        // Each field is a presence flag followed by its value when present
        override fun createFromParcel(parcel: Parcel): ListOfDisplayedFields {
            // Kotlin evaluates arguments left to right, so each flag's reads run in constructor
            // order, matching the write order. A present flag reads its second int, and any
            // nonzero value means true.
            return ListOfDisplayedFields(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
            )
        }

        override fun newArray(size: Int): Array<ListOfDisplayedFields?> {
            // Slots start null and are filled by the Parcel machinery.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListOfDisplayedFields> = Creator()
    }
}
