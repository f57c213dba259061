/*
 * Show-flag model marked Serializable, which lets Parcel.writeValue store it.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class AmountLabel(
    val show: Boolean
) : Serializable
