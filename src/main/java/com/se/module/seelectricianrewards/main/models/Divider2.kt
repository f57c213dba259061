package com.se.module.seelectricianrewards.main.models

data class Divider2(
    val show: Boolean
)
