package com.se.module.seelectricianrewards.main.models

/**
 * Holds only a show flag. No points value is carried here.
 */
data class ScratchCardPointsLabel(
    val show : Boolean
    )
