/*
 * Describes a photo section's image, tick, count text, label and indicator, each read by Gson from
 * its SerializedName key, plus a show flag.
 */
package com.se.module.seelectricianrewards.main.models

import com.google.gson.annotations.SerializedName

data class PhotosLayout(
	val show: Boolean,
	@SerializedName("PhotoImage")
	val photoImage: PhotoImage,
	@SerializedName("TickImage")
	val tickImage: TickImage,
	@SerializedName("CountText")
	val countText: CountText,
	@SerializedName("PhotosTextLabel")
	val photosTextLabel: PhotosTextLabel,
	@SerializedName("IndicatorView")
	val indicatorView: IndicatorView
)
