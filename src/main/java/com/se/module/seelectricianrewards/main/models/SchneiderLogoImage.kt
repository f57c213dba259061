/*
 * Wraps a single show flag as a Serializable data class with value equality.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class SchneiderLogoImage(
    val show : Boolean
    ) : Serializable
