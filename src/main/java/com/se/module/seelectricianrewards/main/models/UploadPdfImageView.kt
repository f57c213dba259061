package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

/**
 * A show flag plus an image string, both serialized into UploadPdfLayout's parcel.
 */
data class UploadPdfImageView(
	val show: Boolean,
	val image : String
) : Serializable
