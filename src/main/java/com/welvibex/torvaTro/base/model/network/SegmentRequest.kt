/*
 * Request body with a nullable list serialised under the key segments.
 */
package com.welvibex.torvaTro.base.model.network

import com.google.gson.annotations.SerializedName

data class SegmentRequest(
    @SerializedName("segments")
    val segments: List<String>?
)
