/*
 * Wraps one show flag. Being Serializable lets the screen's writeValue store it.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class ScanView (
    val show: Boolean) : Serializable
