package com.se.module.seelectricianrewards.main.models

/** The dialling code shown before a mobile number, e.g. "+91". */
data class MobileNumberCode(
    val value: String
)
