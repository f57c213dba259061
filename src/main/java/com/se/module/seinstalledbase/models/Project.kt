/*
 * Describes a project with its sites, asset count and type. @Parcelize generates the Parcelable
 * code so it can be passed between Android components.
 */
package com.se.module.seinstalledbase.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * assetCount has no default, so callers must always pass it, even as null.
 */
@Parcelize
data class Project(
        val id: String = "",
        var name: String = "",
        var number: String? = "",
        val lastModifiedTime: String = "",
        var assetCount: String?,
        var sites: List<Site>? = mutableListOf(),
        var type: String = "Project"
) : Parcelable
