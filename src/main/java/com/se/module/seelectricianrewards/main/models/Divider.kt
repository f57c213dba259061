package com.se.module.seelectricianrewards.main.models

data class Divider(
    val show: Boolean
)
