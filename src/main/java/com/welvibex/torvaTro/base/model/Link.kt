/*
 * Holds a Gson-mapped link whose fields all default to null, plus one derived address.
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.annotations.SerializedName

data class Link(
        @SerializedName("linkType")
        val linkType: String? = null,

        @SerializedName("target")
        val target: String? = null,

        @SerializedName("linkData")
        val linkData: LinkData? = null,

        @SerializedName("resolvedUrl")
        val resolvedUrl: String? = null,

        @SerializedName("invalid")
        val invalid: Boolean? = null
        ) {

        /**
         * Uses resolvedUrl unless it is null, empty or whitespace, so a resolvedUrl of " " falls
         * back to linkData's url, or to null when linkData is absent.
         */
        val url: String?
                get() = if (resolvedUrl.isNullOrBlank()) linkData?.url else resolvedUrl
}
