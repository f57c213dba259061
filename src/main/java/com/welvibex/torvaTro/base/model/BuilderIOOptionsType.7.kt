package com.welvibex.torvaTro.base.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

sealed class BuilderIOOptionsType {

    /**
     * Every property is nullable with a null default, so Kotlin generates a no-argument
     * constructor and keys missing from the JSON leave the field null.
     */
    data class ContentArticleWithImageOptions(
        @SerializedName("video") val video:  Video? = null,
        @SerializedName("id") val id: String? = null
    ) : BuilderIOOptionsType() {
        /**
         * videoTitle stays a raw JsonElement, so a string, an object or an array all parse without
         * a type error.
         */
        data class Video(
            @SerializedName("videoTitle") val videoTitle: JsonElement? = null,
            @SerializedName("videoSource") val videoSource: String? = null,
            @SerializedName("linkType") val linkType: String? = null,
            @SerializedName("target") val target: String? = null,
            @SerializedName("linkData") val linkData: LinkData? = null,
            @SerializedName("resolvedUrl") val resolvedUrl: String? = null,
            @SerializedName("invalid") val invalid: Boolean? = null,
            @SerializedName("externalVideoLink") val externalVideoLink: BuilderIOOptionsType.Link? = null,
            @SerializedName("videoSource_masterSnapshot") val videoSourceMasterSnapshot: String? = null,
            @SerializedName("externalVideoLink_masterSnapshot") val externalVideoLinkMasterSnapshot: String? = null
        ){
            // Uses the first non-blank of the resolved URL, the link data URL and the external video link URL.
            fun getUrl(): String?{
                // A value that is only whitespace counts as missing. A non-blank resolvedUrl is
                // returned as is, with its surrounding spaces, because trim() only feeds the
                // check.
                val url = if (resolvedUrl?.trim().isNullOrEmpty()) linkData?.getUrl() else resolvedUrl
                // The linkData URL gets the same blank test before externalVideoLink is tried, so
                // a whitespace-only linkData URL never wins.
                return if (url?.trim().isNullOrEmpty()) externalVideoLink?.getUrl() else url
            }
        }
        data class LinkListItem(
            @SerializedName("ctaName") val ctaName: JsonElement? = null,
            @SerializedName("ctaLink") val ctaLink: Link? = null,
            @SerializedName("id") val id: String? = null,
            @SerializedName("ctaLink_masterSnapshot") val ctaLinkMasterSnapshot: String? = null
        )

        data class LinkListMasterSnapshotItem(
            @SerializedName("id") val id: String? = null
        )

    }

    /**
     * The "ComponentStyles" key is capitalised unlike the others. Gson matches names
     * case-sensitively, so it must stay exactly this way.
     */
    data class ContentFlexibleBlockOptions(
        @SerializedName("cardVersion") val cardVersion: String? = null,
        @SerializedName("cardVersion_masterSnapshot") val cardVersionMasterSnapshot: String? = null,
        @SerializedName("ComponentStyles") val componentStyles: ComponentStyles? = null,
        @SerializedName("componentVersion") val componentVersion: String? = null,
        @SerializedName("componentVersion_masterSnapshot") val componentVersionMasterSnapshot: String? = null,
        @SerializedName("description") val description: JsonElement? = null,
        @SerializedName("gridVersion") val gridVersion: Boolean? = null,
        @SerializedName("gridVersion_masterSnapshot") val gridVersionMasterSnapshot: Boolean? = null,
        @SerializedName("iconsCards") val iconsCards: List<IconsCard>? = null,
        @SerializedName("iconsCards_masterSnapshot") val iconsCardsMasterSnapshot: List<IconsCardsMasterSnapshot>? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("imageVideoCards") val imageVideoCards: List<ImageVideoCard>? = null,
        @SerializedName("imageVideoCards_masterSnapshot") val imageVideoCardsMasterSnapshot: List<ImageVideoCardsMasterSnapshot>? = null,
        @SerializedName("noMediaCards") val noMediaCards:  List<NoMediaCard>? = null,
        @SerializedName("noMediaCards_masterSnapshot") val noMediaCardsMasterSnapshot: List<NoMediaCardsMasterSnapshot>? = null,
        @SerializedName("productsCards") val productsCards: List<ProductsCard>? = null,
        @SerializedName("productsCards_masterSnapshot") val productsCardsMasterSnapshot: List<ProductsCardsMasterSnapshot>? = null,
        @SerializedName("shouldTranslate") val shouldTranslate: Boolean? = null,
        @SerializedName("title") val title: JsonElement? = null,
        @SerializedName("titleLink") val titleLink: Link? = null,
        @SerializedName("titleLink_masterSnapshot")val titleLinkMasterSnapshot: String? = null
    ) : BuilderIOOptionsType()

}
