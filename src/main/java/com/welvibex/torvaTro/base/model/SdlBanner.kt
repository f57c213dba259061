/*
 * Parcelable banner whose fields default to null; Gson fills bannerContent from the JSON key
 * "content".
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SdlBanner(
        @field:SerializedName("content")
        val bannerContent: BannerContent? = null,
        val templateName: String? = null
): Parcelable
