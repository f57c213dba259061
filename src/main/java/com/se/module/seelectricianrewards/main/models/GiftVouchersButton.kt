/*
 * Carries one show flag and is Serializable, so parcelized holders can store it raw.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class GiftVouchersButton(
    val show: Boolean
) : Serializable
