package com.se.module.seelectricianrewards.main.models

data class UploadPdfImageView(
	val show: Boolean,
	val image : String
)
