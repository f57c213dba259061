/*
 * Serializable holder of a single show flag for the last uploaded label.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class LastUploadedLabel(
    val show: Boolean
) : Serializable
