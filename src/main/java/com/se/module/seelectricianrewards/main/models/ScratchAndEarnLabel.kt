/*
 * Wraps a single show flag. It is Serializable and compared by value.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class ScratchAndEarnLabel(
    val show : Boolean
    ) : Serializable
