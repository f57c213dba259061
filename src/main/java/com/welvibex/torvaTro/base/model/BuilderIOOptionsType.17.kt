package com.welvibex.torvaTro.base.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Sealed, so a `when` over these options must cover every subtype, including UnknownOptions.
 */
sealed class BuilderIOOptionsType {

    /**
     * Holds raw JSON for options that have no typed subtype; the element may be null.
     */
    data class UnknownOptions(
        val jsonElement: JsonElement?
    ) : BuilderIOOptionsType()

    /**
     * Every field is nullable, so callers must null-check. JSON keys are case-sensitive:
     * "ComponentStyles" and "LinksList" start with capitals.
     */
    data class LinkListTwoColumnIconOptions(
        @SerializedName("componentVersion")
        val componentVersion: String? = null,
        @SerializedName("shouldTranslate")
        val shouldTranslate: Boolean? = null,
        @SerializedName("columns")
        val columns: List<Column>? = null,
        @SerializedName("ComponentStyles")
        val componentStyles: ComponentStyles? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("componentVersion_masterSnapshot")
        val componentVersionMasterSnapshot: String? = null,
        @SerializedName("columns_masterSnapshot")
        val columnsMasterSnapshot: List<Map<String, String>>? = null
    ) : BuilderIOOptionsType() {

        /**
         * ctaName is a raw JsonElement, so its shape must be checked before reading text.
         */
        data class LinksListItem(
            @SerializedName("ctaName")
            val ctaName: JsonElement? = null,
            @SerializedName("ctaLink")
            val ctaLink: Link? = null,
            @SerializedName("id")
            val id: String? = null,
            @SerializedName("ctaLink_masterSnapshot")
            val ctaLinkMasterSnapshot: String? = null

        )

        /**
         * ctaLinks entries are untyped, so Gson fills them with generic maps, lists, strings or
         * numbers.
         */
        data class Column(
            @SerializedName("heading")
            val heading: JsonElement? = null,
            @SerializedName("ctaLinks")
            val ctaLinks: List<Any>? = null,
            @SerializedName("LinksList")
            val linksList: List<LinksListItem>? = null,
            @SerializedName("id")
            val id: String? = null,
            @SerializedName("ctaLinks_masterSnapshot")
            val ctaLinksMasterSnapshot: List<Any>? = null,
            @SerializedName("LinksList_masterSnapshot")
            val linksListMasterSnapshot: List<Map<String, String>>? = null
        )
    }
}
