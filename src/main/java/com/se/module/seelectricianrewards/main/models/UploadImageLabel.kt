/*
 * Carries a single visibility flag for a label.
 */
package com.se.module.seelectricianrewards.main.models

data class UploadImageLabel(
    val show: Boolean
)
