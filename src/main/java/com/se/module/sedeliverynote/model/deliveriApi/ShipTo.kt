package com.se.module.sedeliverynote.model.deliveriApi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// The delivery note's ship-to address.
@Parcelize
data class ShipTo(
    val address: String = "",
    val city: String = "",
    val zipCode: String = "",
    val country: String = "",
) : Parcelable
