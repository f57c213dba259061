/*
 * Holds one show flag, and implements Serializable for Java object serialization.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class CameraPreview(
    val show: Boolean
) : Serializable
