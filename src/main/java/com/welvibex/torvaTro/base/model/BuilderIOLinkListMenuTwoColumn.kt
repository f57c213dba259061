/*
 * Gson model where the JSON key "content" fills twoColumnContent. templateName binds by its own
 * field name.
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.annotations.SerializedName

data class BuilderIOLinkListMenuTwoColumn(
    @SerializedName("content")
    val twoColumnContent: List<LinkListMenuTwoColContent>? = null,
    val templateName: String? = null
)
