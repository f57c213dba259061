/*
 * Holds a nullable list of segment strings read from the JSON key "segments".
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.annotations.SerializedName
import com.welvibex.torvaTro.base.model.network.SegmentRequest

data class SegmentResponse(
        @SerializedName("segments")
        val segments : List<String>?
){
/**
 * Builds a SegmentRequest from the same list, passing null through unchanged.
 */
fun toRequest() = SegmentRequest(segments)
}
