/*
 * Parcelable, immutable enclosure specification tied to one productId; mountingType and doorType
 * may be null, and multimediaEnclosure is stored as an Int.
 */
package com.se.module.seequotev2.model.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnclosureSpecs(
    val enclosureSpecId: Int,
    val productId: Int,
    val numberOfModulesPerRow: Int,
    val numberOfRows: Int,
    val mountingType: String?,
    val doorType: String?,
    val multimediaEnclosure: Int
) : Parcelable
