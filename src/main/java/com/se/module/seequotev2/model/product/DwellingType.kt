/*
 * Parcelable dwelling type; @Parcelize generates the parcel code, every field has a default, and
 * name, localeName and isSelected stay mutable.
 */
package com.se.module.seequotev2.model.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DwellingType (
    val dwellingTypeId : Int = 0,

    val image: String? = null,
    var name: String? = null,
    var localeName: String? = null,

    var isSelected: Boolean = false
) : Parcelable
