package com.se.module.seelectricianrewards.main.models

data class ActionHeaderLabel(

	val show: Boolean
)
