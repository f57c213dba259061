/*
 * Carries the Gson-mapped details nested inside a link, and Link.url falls back to its url when
 * resolvedUrl is blank.
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.annotations.SerializedName

data class LinkData(
        @SerializedName("url")
        val url: String? = null,

        @SerializedName("locale")
        val locale: String? = null,

        @SerializedName("originBaseUrl")
        val originBaseUrl: String? = null,

        @SerializedName("originId")
        val originId: String? = null
)
