package com.se.module.seelectricianrewards.main.models

data class Divider3(
    val show: Boolean
)
