/*
 * Parcelable product block holder; Gson maps the JSON key "content" to blockContent, and both
 * fields default to null.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentProductBlock(
        @SerializedName("content")
        val blockContent: BlockContents? = null,
        val templateName: String? = null) : Parcelable
