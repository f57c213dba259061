/*
 * Combines a show flag for the house number view with its nested HouseNumberLabel and parcels them
 * in that order: the flag as an int first, then the label's own data.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HouseNumberView(
	val show: Boolean,
	@SerializedName("HouseNumberLabel")
	val houseNumberLabel: HouseNumberLabel
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(if (show) 1 else 0)
		houseNumberLabel.writeToParcel(parcel, flags)
	}

	companion object CREATOR : Parcelable.Creator<HouseNumberView> {
		override fun createFromParcel(parcel: Parcel): HouseNumberView {
			return HouseNumberView(
				parcel.readInt() != 0,
				HouseNumberLabel.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<HouseNumberView?> {
			return arrayOfNulls(size)
		}
	}

}
