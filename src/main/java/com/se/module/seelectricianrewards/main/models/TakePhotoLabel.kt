/*
 * A single show flag, Serializable so Java serialization can carry it.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class TakePhotoLabel(
    val show: Boolean
) : Serializable
