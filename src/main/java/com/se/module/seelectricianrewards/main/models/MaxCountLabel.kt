/*
 * Serializable holder of a single show flag for the maximum count label.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class MaxCountLabel(
    val show: Boolean
) : Serializable
