/*
 * Holds the four parts of a pending layout, which Gson fills from the JSON keys named in
 * SerializedName. It also passes them between Android components through a Parcel, writing and
 * reading each field as a generic value in one fixed order.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PendingLayout(
	@SerializedName("RetailerLabel")
	val retailerLabel: RetailerLabel,
	@SerializedName("InvoiceId")
	val invoiceId: InvoiceId,
	@SerializedName("PurchaseAndUploadDatesLayout")
	val purchaseAndUploadDatesLayout: PurchaseAndUploadDatesLayout,
	@SerializedName("UploadDateLayout")
	val uploadDateLayout: UploadDateLayout
):Parcelable {
	/**
	 * The order here must match the read order in createFromParcel, since values carry no keys;
	 * writeValue throws at runtime unless each field's class is a type Parcel can write.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeValue(retailerLabel)
		parcel.writeValue(invoiceId)
		parcel.writeValue(purchaseAndUploadDatesLayout)
		parcel.writeValue(uploadDateLayout)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PendingLayout> {
		override fun createFromParcel(parcel: Parcel): PendingLayout {
			// Each readValue result is cast to its expected type, so a parcel written in another
			// order fails with a ClassCastException.
			return PendingLayout(
				parcel.readValue(PendingLayout::class.java.classLoader) as RetailerLabel,
				parcel.readValue(PendingLayout::class.java.classLoader) as InvoiceId,
				parcel.readValue(PendingLayout::class.java.classLoader) as PurchaseAndUploadDatesLayout,
				parcel.readValue(PendingLayout::class.java.classLoader) as UploadDateLayout)
		}

		override fun newArray(size: Int): Array<PendingLayout?> {
			return arrayOfNulls(size)
		}
	}
}
