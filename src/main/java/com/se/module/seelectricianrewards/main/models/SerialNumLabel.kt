package com.se.module.seelectricianrewards.main.models

data class SerialNumLabel(
    val show: Boolean
)
