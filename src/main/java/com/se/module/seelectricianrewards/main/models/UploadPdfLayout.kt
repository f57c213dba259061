/*
 * Groups the image, label, divider and description models of a PDF-upload area with the area's own
 * show flag. Gson maps these from capitalized JSON keys, and the object is passed as a Parcelable.
 * Unlike UploadInvoiceView, the flag is written last. The parcel constructor therefore reads the
 * four nested objects first and the int flag at the end.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UploadPdfLayout(
	@SerializedName("UploadPdfImageView") val uploadPdfImageView: UploadPdfImageView,
	@SerializedName("UploadPdfLabel") val uploadPdfLabel: UploadPdfLabel,
	@SerializedName("UploadPdfDivider") val uploadPdfDivider: UploadPdfDivider,
	@SerializedName("UploadPdfDescriptionLabel") val uploadPdfDescriptionLabel: UploadPdfDescriptionLabel,
	@SerializedName("show") val show: Boolean,
) : Parcelable {
	/**
	 * All four nested types are Serializable, so readValue deserializes fresh copies. The order
	 * here must mirror writeToParcel exactly.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readValue(UploadPdfLayout::class.java.classLoader) as UploadPdfImageView,
		parcel.readValue(UploadPdfLayout::class.java.classLoader) as UploadPdfLabel,
		parcel.readValue(UploadPdfLayout::class.java.classLoader) as UploadPdfDivider,
		parcel.readValue(UploadPdfLayout::class.java.classLoader) as UploadPdfDescriptionLabel,
		parcel.readInt() != 0
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeValue(uploadPdfImageView)
		parcel.writeValue(uploadPdfLabel)
		parcel.writeValue(uploadPdfDivider)
		parcel.writeValue(uploadPdfDescriptionLabel)
		parcel.writeInt(if (show) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<UploadPdfLayout> {
		override fun createFromParcel(parcel: Parcel): UploadPdfLayout {
			return UploadPdfLayout(parcel)
		}

		override fun newArray(size: Int): Array<UploadPdfLayout?> {
			return arrayOfNulls(size)
		}
	}
}
