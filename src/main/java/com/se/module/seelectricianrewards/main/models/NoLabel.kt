/*
 * Holds one show Boolean; Serializable, so it can travel by Java serialization.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class NoLabel(
    val show: Boolean
) : Serializable
