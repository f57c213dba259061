/*
 * Pairs the rewards layout and the upload-invoice layout and passes both through a Parcel. Each
 * part writes itself and is rebuilt by its own CREATOR. Reads in createFromParcel follow the write
 * order in writeToParcel: rewards first, then upload invoice.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeLatest(
	@SerializedName("RewardsLayout")
	val rewardsLayout: RewardsLayout,
	@SerializedName("UploadInvoiceLayout")
	val uploadInvoiceLayout: UploadInvoiceLayout
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		rewardsLayout.writeToParcel(parcel, flags)
		uploadInvoiceLayout.writeToParcel(parcel, flags)
	}

	companion object CREATOR : Parcelable.Creator<HomeLatest> {
		override fun createFromParcel(parcel: Parcel): HomeLatest {
			return HomeLatest(
				RewardsLayout.CREATOR.createFromParcel(parcel),
				UploadInvoiceLayout.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<HomeLatest?> {
			return arrayOfNulls(size)
		}
	}

}
