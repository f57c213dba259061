package com.se.module.seelectricianrewards.main.models

data class EnterManuallyLabel(
	val show: Boolean
)
