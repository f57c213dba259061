/*
 * Carries a single show flag; Serializable permits Java serialization of instances.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class MaxQrCountLabel(
    val show: Boolean
) : Serializable
