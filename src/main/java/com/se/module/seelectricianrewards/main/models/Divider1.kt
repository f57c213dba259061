package com.se.module.seelectricianrewards.main.models

data class Divider1(
    val show: Boolean
)
