/*
 * Serializable data holder with one show flag, compared by value.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class ProgressTitleLabel(
    val show: Boolean
) : Serializable
