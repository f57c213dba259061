/*
 * Visibility flag that is Serializable, so instances can go through Java serialization.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class OrLabel(
    val show: Boolean
) : Serializable
