/*
 * Passes an area-of-focus entry through an Android Parcel. writeToParcel writes the four strings
 * and then forceHide, and CREATOR reads them back in the same order, so both sides must change
 * together.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable
import com.welvibex.torvaTro.utils.getEnglishValueBasedOnCode

data class AreaOfFocusModel(
    val _id: String?,
    val title: String?,
    val areaOfFocus: String?,
    val areaOfFocusCode: String?,
    val forceHide: Boolean? = false,

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(title)
        parcel.writeString(areaOfFocus)
        parcel.writeString(areaOfFocusCode)
        // presence flag followed by the value
        if (forceHide == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // False writes 1 then 0, and null writes only 0, so a second int exists only after a
            // non-zero flag.
            parcel.writeInt(if (forceHide) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getProfileEnglishTitle(): String {
        this.areaOfFocusCode?.let { code ->
            code.getEnglishValueBasedOnCode().let { title ->
                return title?: ""
            }
        }
        return ""
    }

    companion object CREATOR : Parcelable.Creator<AreaOfFocusModel> {
        override fun createFromParcel(parcel: Parcel): AreaOfFocusModel {
            // Arguments are evaluated left to right, which keeps the reads in step with the write
            // order.
            return AreaOfFocusModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AreaOfFocusModel?> {
            return arrayOfNulls(size)
        }
    }
}
