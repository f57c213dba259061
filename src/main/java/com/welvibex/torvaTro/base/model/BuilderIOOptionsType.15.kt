package com.welvibex.torvaTro.base.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Sealed, so a when over its subtypes can be exhaustive.
 */
sealed class BuilderIOOptionsType {

    /**
     * Absent keys stay null; title and linkTitle accept any JSON shape; the "ComponentStyles" key
     * is capitalised and must match exactly.
     */
    data class HeadingOptions(
        @SerializedName("id") val id: String? = null,
        @SerializedName("componentVersion") val componentVersion: String? = null,
        @SerializedName("shouldTranslate") val shouldTranslate: Boolean? = null,
        @SerializedName("variant") val variant: String? = null,
        @SerializedName("ComponentStyles") val componentStyles: ComponentStyles? = null,
        @SerializedName("link") val link: Link? = null,
        @SerializedName("title") val title: JsonElement? = null,
        @SerializedName("linkTitle") val linkTitle: JsonElement? = null,
        @SerializedName("size_masterSnapshot") val sizeMasterSnapshot: String? = null,
        @SerializedName("link_masterSnapshot") val linkMasterSnapshot: String? = null
    ) : BuilderIOOptionsType()

}
