/*
 * Visibility flag that is Serializable, so it can be placed in a Bundle or Intent.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class OkButton(
    val show: Boolean
) : Serializable
