/*
 * Wraps one show flag in a serializable data class with value equality.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class QrCodeProductsLabel(val show: Boolean) : Serializable
