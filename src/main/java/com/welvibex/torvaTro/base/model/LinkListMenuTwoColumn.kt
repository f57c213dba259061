/*
 * Parcelable wrapper that pairs a template name with two-column menu content.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkListMenuTwoColumn(
            @SerializedName("content")
            val twoColumnContent: LinkListMenuTwoColContent? = null,
            val templateName: String? = null

        ): Parcelable
