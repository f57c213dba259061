package com.se.module.seelectricianrewards.main.models

data class PendingTitleLabel(
	val show: Boolean,
	val text: String
)
