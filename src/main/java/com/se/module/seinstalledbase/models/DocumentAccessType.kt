/*
 * Selectable access-type option holding a slug, a label resource and a selection flag.
 */
package com.se.module.seinstalledbase.models

import androidx.annotation.Keep

@Keep
data class DocumentAccessType(
    var slugName: String,
    var displayNameResId: Int,
    var selected : Boolean = false
)
