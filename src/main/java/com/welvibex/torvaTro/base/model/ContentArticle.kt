/*
 * Parcelable article holder; Gson fills articleContent from the JSON key "content", and both
 * fields default to null.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentArticle(
        @SerializedName("content")
        val articleContent: ArticleContent? = null,
        val templateName: String? = null) : Parcelable
