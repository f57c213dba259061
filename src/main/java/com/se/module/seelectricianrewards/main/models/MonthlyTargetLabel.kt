/*
 * Holds a single show flag; MonthlyTargetLayout nests it under the MonthlyTargetLabel key.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class MonthlyTargetLabel(
    val show: Boolean
) : Serializable
