/*
 * Carries one show flag through Android Parcels, written by hand as an int.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

data class SaveButton (val show:Boolean):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stores true as 1 and false as 0.
        parcel.writeInt(if (show) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveButton> {
        override fun createFromParcel(parcel: Parcel): SaveButton {
            // Any nonzero int reads back as true, matching the 1 written above.
            return SaveButton(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SaveButton?> {
            return arrayOfNulls(size)
        }
    }


}
