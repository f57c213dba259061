package com.se.module.seinstalledbase.models

import androidx.annotation.Keep

/**
 * This data class represents a list of object identifiers (OIDs).
 * @property oid The list of OIDs. It is nullable and can be null.
 * The `@Keep` annotation is used to prevent the ProGuard tool from removing the data class.
 */
@Keep
data class DocumentOids(
    val oid: List<String>?
)
