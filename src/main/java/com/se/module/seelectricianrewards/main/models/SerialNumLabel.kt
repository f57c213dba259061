/*
 * Holds one show flag and implements Serializable for Java serialization.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class SerialNumLabel(
    val show: Boolean
) : Serializable
