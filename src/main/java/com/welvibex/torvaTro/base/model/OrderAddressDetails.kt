/*
 * Holds a nullable list of order addresses, which Gson fills from the Order_Address_Details key,
 * and passes it between Android components as a Parcelable. The writer puts out a null flag, then
 * the count, then each address's eleven strings in a fixed order. CREATOR reads that same layout
 * back and hands each address to AddressDetails.CREATOR. Writer and reader must stay in step, or
 * every later value in the parcel lands in the wrong field.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OrderAddressDetails(
        @SerializedName("Order_Address_Details")
        var addressDetails: List<AddressDetails>? = null
): Parcelable {
    /**
     * Every field is nullable, and writeString carries null through the parcel, so a null field
     * comes back as null rather than as the empty-string default.
     */
    class AddressDetails(
            var addr_id: String? = "",
            var addr_ln_1: String? = "",
            var addr_ln_2: String? = "",
            var addr_ln_3: String? = "",
            var addr_ln_4: String? = "",
            var addr_ln_5: String? = "",
            var cty: String? = "",
            var pstl_cd: String? = "",
            var cntry_cd: String? = "",
            var nm: String? = "",
            var addr_desc: String? = null
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * This order must match the argument order in createFromParcel below. A new field has to
         * go in at the same position in both.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(addr_id)
            out.writeString(addr_ln_1)
            out.writeString(addr_ln_2)
            out.writeString(addr_ln_3)
            out.writeString(addr_ln_4)
            out.writeString(addr_ln_5)
            out.writeString(cty)
            out.writeString(pstl_cd)
            out.writeString(cntry_cd)
            out.writeString(nm)
            out.writeString(addr_desc)
        }

        companion object CREATOR : Parcelable.Creator<AddressDetails> {
            override fun createFromParcel(parcel: Parcel): AddressDetails {
                return AddressDetails(parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<AddressDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Flag 0 means a null list. An empty list is written as flag 1 with size 0 and is read
        // back as an empty list, not null.
        if (addressDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size comes before the items so the reader knows how many addresses follow. Two
            // addresses, for example, write 1, then 2, then 22 strings.
            out.writeInt(addressDetails?.size!!)
            addressDetails?.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderAddressDetails> {
        override fun createFromParcel(parcel: Parcel): OrderAddressDetails {
            // Reads the flag written by writeToParcel. A 0 rebuilds the object with its default
            // null list.
            if (parcel.readInt() == 0) {
                return OrderAddressDetails()
            } else {
                val readListSize = parcel.readInt()
                val list = arrayListOf<AddressDetails>()
                for (i in 0 until readListSize) {
                    // Each address reads exactly its eleven strings, which leaves the parcel
                    // positioned at the start of the next one.
                    list.add(AddressDetails.createFromParcel(parcel))
                }
                return OrderAddressDetails(list)
            }
        }

        override fun newArray(size: Int): Array<OrderAddressDetails?> {
            return arrayOfNulls(size)
        }
    }
}
