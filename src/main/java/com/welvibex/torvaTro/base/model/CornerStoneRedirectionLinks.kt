/*
 * Parcelable pair of redirection URLs, each optional and null by default.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CornerStoneRedirectionLinks(
    val homePageUrl: String? = null,
    val certificationsUrl: String? = null
) : Parcelable
