/*
 * Title text and visibility flag, Serializable so Parcel.writeValue can store it.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class InvoicesTitle(
    val show: Boolean,
    val title: String
) : Serializable
