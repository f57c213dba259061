package com.se.module.seelectricianrewards.main.models

data class DismissButton(
    val show: Boolean
)
