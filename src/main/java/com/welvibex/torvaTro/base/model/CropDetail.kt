/*
 * Gson-mapped crop rendition details; every field is nullable and defaults to null, so JSON keys
 * that are absent stay null.
 */
package com.welvibex.torvaTro.base.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CropDetail(
    @SerializedName("isLoadingResourceToAkamaiCdn")
    val isLoadingResourceToAkamaiCdn: Boolean? = null,
    @SerializedName("fileName")
    val fileName: String? = null,
    @SerializedName("renditionName")
    val renditionName: String? = null,
    @SerializedName("uri")
    val uri: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("fileSize")
    val fileSize: Long? = null
)
