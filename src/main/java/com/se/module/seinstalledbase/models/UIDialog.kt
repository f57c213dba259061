/*
 * Describes a dialog's content: an optional title, a required message, optional button labels and
 * icon resource, and Gravity values for content and button alignment. It is Parcelable. Parcel
 * values carry no names, so writeToParcel and the private constructor must keep the same field
 * order.
 */
package com.se.module.seinstalledbase.models

import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity

data class UIDialog(
    val title: String? = null,
    val message: String,
    val negativeBtnText: String? = null,
    val positiveBtnText: String? = null,
    val iconRes: Int? = null,
    val contentAlignment: Int = Gravity.START,
    val actionBtnAlignment: Int = Gravity.END
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(negativeBtnText)
        parcel.writeString(positiveBtnText)
        // presence flag first, then the value only when present
        if (iconRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconRes)
        }
        // The alignment ints are never null, so they are written without a presence flag.
        parcel.writeInt(contentAlignment)
        parcel.writeInt(actionBtnAlignment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIDialog> = object : Parcelable.Creator<UIDialog> {
            override fun createFromParcel(parcel: Parcel): UIDialog {
                return UIDialog(parcel)
            }

            override fun newArray(size: Int): Array<UIDialog?> {
                return arrayOfNulls(size)
            }
        }
    }
}
