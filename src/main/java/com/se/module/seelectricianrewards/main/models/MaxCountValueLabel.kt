/*
 * Holds one Boolean, show, in a Serializable data class with generated equality.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class MaxCountValueLabel(
    val show: Boolean
) : Serializable
