/*
 * Groups a photo grid's label, count text, divider and two upload buttons under one show flag,
 * with Gson mapping each part from its SerializedName key.
 */
package com.se.module.seelectricianrewards.main.models

import com.google.gson.annotations.SerializedName

data class PhotosGridLayout(
	val show: Boolean,
	@SerializedName("PhotosTextLabel")
	val photosTextLabel: PhotosTextLabel,
	@SerializedName("CountText")
	val countText: CountText,
	@SerializedName("Divider")
	val divider: Divider,
	@SerializedName("UploadButton1")
	val uploadButton1: UploadButton1,
	@SerializedName("UploadButton2")
	val uploadButton2: UploadButton2
)
