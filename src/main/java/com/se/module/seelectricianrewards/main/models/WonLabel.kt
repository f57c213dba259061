/*
 * Holds one show flag; being Serializable, it can be written with Java serialization.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class WonLabel(
    val show: Boolean
) : Serializable
