package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

/**
 * @show key describe if the UI views we support to display or not
 */
data class ScanQrCodeLabel(
    val show : Boolean
) : Serializable
