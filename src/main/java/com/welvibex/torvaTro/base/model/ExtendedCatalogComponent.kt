/*
 * Mutable Parcelable record of one item, with an optional parentId and a hasNested flag.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so no-argument construction works.
 */
@Parcelize
data class ExtendedCatalogComponent(
    var id: String = "",
    var parentId: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var hasNested: Boolean = false,
    var productIdentifier: String? = null,
    var brand: String? = null,
    var range: String? = null,
    var deviceType: String? = null,
    var subRange: String? = null
) : Parcelable
