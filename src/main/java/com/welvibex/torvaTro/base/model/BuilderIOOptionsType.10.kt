package com.welvibex.torvaTro.base.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Sealed, so a when over its subtypes can be exhaustive without an else branch.
 */
sealed class BuilderIOOptionsType {

    /**
     * Carries only the block id; a missing "id" key leaves it null.
     */
    data class ContentFlexibleBlockOptions(
        @SerializedName("id") val id: String? = null,
    ) : BuilderIOOptionsType() {
        /**
         * Nested only, not a BuilderIOOptionsType subtype. Every parameter has a default, so Gson
         * can use the no-argument constructor and keys missing from the JSON stay null. The text
         * fields are JsonElement so a string, object or array all parse. Key names match
         * case-sensitively, so "LinksList" needs its capital L.
         */
        data class ImageVideoCard(
            @SerializedName("altText") val altText: JsonElement? = null,
            @SerializedName("cardDescription") val cardDescription: JsonElement? = null,
            @SerializedName("cardLink") val cardLink: Link? = null,
            @SerializedName("cardLink_masterSnapshot") val cardLinkMasterSnapshot: String? = null,
            @SerializedName("cardTitle") val cardTitle: JsonElement? = null,
            @SerializedName("embeddedYoutubeUrl") val embeddedYoutubeUrl: Link? = null,
            @SerializedName("embeddedYoutubeUrl_masterSnapshot") val embeddedYoutubeUrlMasterSnapshot: String? = null,
            @SerializedName("externalImageSource") val externalImageSource: String? = null,
            @SerializedName("externalImageSource_masterSnapshot") val externalImageSourceMasterSnapshot: String? = null,
            @SerializedName("id") val id: String? = null,
            @SerializedName("image") val image: Image? = null,
            @SerializedName("image_masterSnapshot") val imageMasterSnapshot: String? = null,
            @SerializedName("imageSource") val imageSource: String? = null,
            @SerializedName("imageSource_masterSnapshot") val imageSourceMasterSnapshot: String? = null,
            @SerializedName("LinksList") val linksList: List<Links>? = null,
            @SerializedName("LinksList_masterSnapshot") val linksListMasterSnapshot: List<LinksMasterSnapshot>? = null,
            @SerializedName("mediaRatio") val mediaRatio: String? = null,
            @SerializedName("mediaRatio_masterSnapshot") val mediaRatioMasterSnapshot: String? = null,
            @SerializedName("mediaType") val mediaType: String? = null,
            @SerializedName("mediaType_masterSnapshot") val mediaTypeMasterSnapshot: String? = null
        )
    }

}
