package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Data class for ContentFlexibleBlocks
 */
@Parcelize
data class ContentFlexibleBlocks(
    @SerializedName("content")
    val flexibleBlockContent: FlexibleBlocksContent? = null,
    val templateName: String? = null
) : Parcelable
