package com.se.module.seequotev2.model.quote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data class for a Dwelling Room Type
 */
@Parcelize
data class DwellingRoomType(
    val dwellingRoomTypeId: Int,
    val name: String,
    val image: String,
    val userDefined: Int
) : Parcelable
