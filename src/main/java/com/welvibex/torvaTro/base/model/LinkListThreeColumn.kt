/*
 * Parcelable wrapper that pairs a template name with three-column content.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkListThreeColumn(
        @SerializedName("content")
        val threeColumnContent: LinkListThreeColContent? = null,
        val templateName: String? = null
        ) : Parcelable
