/*
 * Holds six nullable text product attributes; Parcelize generates the Parcelable code so instances
 * fit in bundles.
 */
package com.se.module.seequotev2.model.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductAttribute(
    val curve : String?, val pole : String?,
    val ampere : String?,
    val ratedCurrent : String?,
    val lcCurrent : String?,
    val pitches : String?): Parcelable
