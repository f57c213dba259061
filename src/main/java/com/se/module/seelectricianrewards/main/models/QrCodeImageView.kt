/*
 * Holds a show flag and an image string, serializable for Java serialization.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class QrCodeImageView(val show: Boolean, val image: String) : Serializable
