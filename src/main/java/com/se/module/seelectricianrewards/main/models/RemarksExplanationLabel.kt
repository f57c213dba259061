package com.se.module.seelectricianrewards.main.models

/**
 * Carries just a visibility flag; data class equality compares only show.
 */
data class RemarksExplanationLabel(
    val show: Boolean
)
