package com.welvibex.torvaTro.base.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Sealed, so a `when` over these options can be exhaustive without an else branch; new subtypes
 * must sit in this package and module.
 */
sealed class BuilderIOOptionsType {
    /**
     * The id is private, so callers outside this class cannot read it. The nested card classes are
     * not subtypes of BuilderIOOptionsType; they only share its namespace.
     */
    data class ContentFlexibleBlockOptions(
        @SerializedName("id")
        private val id: String? = null
    ) : BuilderIOOptionsType() {
        data class IconsCardsMasterSnapshot(
            @SerializedName("id")
            val id: String? = null
        )

        /**
         * Every parameter defaults to null, so a key missing from the JSON leaves its field null.
         * Title and description stay raw JsonElement, so readers must check its JSON type before
         * use.
         */
        data class IconsCard(
            @SerializedName("cardDescription")
            val cardDescription: JsonElement? = null,
            @SerializedName("cardLink")
            val cardLink: Link? = null,
            @SerializedName("cardLink_masterSnapshot")
            val cardLinkMasterSnapshot: String? = null,
            @SerializedName("cardTitle")
            val cardTitle: JsonElement? = null,
            @SerializedName("externalIconSource")
            val externalIconSource: String? = null,
            @SerializedName("externalIconSource_masterSnapshot")
            val externalIconSourceMasterSnapshot: String? = null,
            @SerializedName("icon")
            val icon: Image? = null,
            @SerializedName("icon_masterSnapshot")
            val iconMasterSnapshot: String? = null,
            @SerializedName("iconSource")
            val iconSource: String? = null,
            @SerializedName("iconSource_masterSnapshot")
            val iconSourceMasterSnapshot: String? = null,
            @SerializedName("id")
            val id: String? = null,
            @SerializedName("LinksList")
            val linksList: List<Links>? = null,
            @SerializedName("LinksList_masterSnapshot")
            val linksListMasterSnapshot: List<LinksMasterSnapshot>? = null
        ) {
            /**
             * The "LinksList" key is capitalised; Gson matches names case-sensitively, so the
             * annotation must keep that exact spelling.
             */
            data class Links(
                @SerializedName("ctaLink")
                val ctaLink: Link? = null,
                @SerializedName("ctaLink_masterSnapshot")
                val ctaLinkMasterSnapshot: String? = null,
                @SerializedName("ctaName")
                val ctaName: JsonElement? = null,
                @SerializedName("id")
                val id: String? = null
            )

            data class LinksMasterSnapshot(
                @SerializedName("id")
                val id: String? = null
            )
        }

        /**
         * Unlike IconsCard, no parameter has a default, so code that builds one must pass every
         * argument. Gson still leaves any key absent from the JSON as null.
         */
        data class ImageVideoCard(
            @SerializedName("altText")
            val altText: JsonElement?,
            @SerializedName("cardDescription")
            val cardDescription: JsonElement?,
            @SerializedName("cardLink")
            val cardLink: Link?,
            @SerializedName("cardLink_masterSnapshot")
            val cardLinkMasterSnapshot: String?,
            @SerializedName("cardTitle")
            val cardTitle: JsonElement?,
            @SerializedName("embeddedYoutubeUrl")
            val embeddedYoutubeUrl: Link?,
            @SerializedName("embeddedYoutubeUrl_masterSnapshot")
            val embeddedYoutubeUrlMasterSnapshot: String?,
            @SerializedName("externalImageSource")
            val externalImageSource: String?,
            @SerializedName("externalImageSource_masterSnapshot")
            val externalImageSourceMasterSnapshot: String?,
            @SerializedName("id")
            val id: String?,
            @SerializedName("image")
            val image: Image?,
            @SerializedName("image_masterSnapshot")
            val imageMasterSnapshot: String?,
            @SerializedName("imageSource")
            val imageSource: String?,
            @SerializedName("imageSource_masterSnapshot")
            val imageSourceMasterSnapshot: String?,
            @SerializedName("LinksList")
            val linksList: List<Links>?,
            @SerializedName("LinksList_masterSnapshot")
            val linksListMasterSnapshot: List<LinksMasterSnapshot>?,
            @SerializedName("mediaRatio")
            val mediaRatio: String?,
            @SerializedName("mediaRatio_masterSnapshot")
            val mediaRatioMasterSnapshot: String?,
            @SerializedName("mediaType")
            val mediaType: String?,
            @SerializedName("mediaType_masterSnapshot")
            val mediaTypeMasterSnapshot: String?
        )
    }

}
