/*
 * Parcelable title plus an optional list of two-column menu links, with both fields defaulting to
 * null.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkListMenuTwoColContent(
        val title: String? = null,
        val links: List<LinkMenuTwoColLinks>? = null
) : Parcelable
