/*
 * Carries only a show flag and implements Java Serializable, so it can be serialized.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class WatchVideoLabel(
    val show: Boolean
) : Serializable
