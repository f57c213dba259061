package com.se.module.seelectricianrewards.main.models

data class SetMonthlyTargetLayout(
    val show: Boolean
)
