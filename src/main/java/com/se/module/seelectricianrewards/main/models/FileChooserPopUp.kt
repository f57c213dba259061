/*
 * Groups five sub-models that Gson fills from JSON keys and that move between Android components
 * as a Parcelable.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class FileChooserPopUp(
	@SerializedName("ChooseLabel")
	val chooseLabel: @RawValue ChooseLabel,
	@SerializedName("TakePhotoLayout")
	val takePhotoLayout: TakePhotoLayout,
	@SerializedName("GalleryLayout")
	val galleryLayout: GalleryLayout,
	@SerializedName("PdfLayout")
	val pdfLayout: PdfLayout,
	@SerializedName("CancelButton")
	val cancelButton: @RawValue CancelButton
):Parcelable
