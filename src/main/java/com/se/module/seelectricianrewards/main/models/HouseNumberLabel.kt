/*
 * Carries a single show flag for the house number label and stores it in a Parcel as an int.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

data class HouseNumberLabel(
	val show: Boolean
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Writes 1 for true and 0 for false; on reading, any nonzero int counts as true.
		parcel.writeInt(if (show) 1 else 0)
	}

	companion object CREATOR : Parcelable.Creator<HouseNumberLabel> {
		override fun createFromParcel(parcel: Parcel): HouseNumberLabel {
			return HouseNumberLabel(
				parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<HouseNumberLabel?> {
			return arrayOfNulls(size)
		}
	}

}
