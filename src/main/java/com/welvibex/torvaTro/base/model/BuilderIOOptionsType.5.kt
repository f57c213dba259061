package com.welvibex.torvaTro.base.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Subclasses are plain Gson targets. Nothing in this hierarchy tells Gson which subclass a payload
 * belongs to, so the caller has to choose the concrete type to parse into.
 */
sealed class BuilderIOOptionsType {
    /**
     * Every property defaults to null, so Kotlin emits a no-argument constructor and any key
     * missing from the JSON stays null. Keys match exactly and case-sensitively, including the
     * capitalized "LinksList" and "ComponentStyles". Renaming a property is safe, but changing its
     * key is not. The "_masterSnapshot" companions often have a different type from their base
     * field, such as String beside Image or Link. Their declared types must match what the payload
     * sends, or Gson throws while parsing.
     */
    data class ContentArticleOptions(
        @SerializedName("componentVersion")
        val componentVersion: String? = null,

        @SerializedName("shouldTranslate")
        val shouldTranslate: Boolean? = null,

        @SerializedName("image")
        val image: Image? = null,

        @SerializedName("url")
        val url: Link? = null,

        @SerializedName("secondaryUrl")
        val secondaryUrl: Link? = null,

        @SerializedName("youtubeUrl")
        val youtubeUrl: Link? = null,

        @SerializedName("title")
        val title: JsonElement? = null,

        @SerializedName("subtitle")
        val subtitle: JsonElement? = null,

        @SerializedName("description")
        val description: JsonElement? = null,

        @SerializedName("linkLabel")
        val linkLabel: JsonElement? = null,

        @SerializedName("secondaryLinkLabel")
        val secondaryLinkLabel: JsonElement? = null,

        @SerializedName("id")
        val id: String? = null,

        @SerializedName("componentVersion_masterSnapshot")
        val componentVersionMasterSnapshot: String? = null,

        @SerializedName("image_masterSnapshot")
        val imageMasterSnapshot: String? = null,

        @SerializedName("url_masterSnapshot")
        val urlMasterSnapshot: String? = null,

        @SerializedName("secondaryUrl_masterSnapshot")
        val secondaryUrlMasterSnapshot: String? = null,

        @SerializedName("youtubeUrl_masterSnapshot")
        val youtubeUrlMasterSnapshot: String? = null,

        @SerializedName("includeImageSection")
        val includeImageSection: Boolean? = null,

        @SerializedName("imageSection")
        val imageSection: ImageSection? = null,

        @SerializedName("LinksList")
        val linksList: List<LinkListItem>? = null,

        @SerializedName("ComponentStyles")
        val componentStyles: ComponentStyles? = null,

        @SerializedName("includeImageSection_masterSnapshot")
        val includeImageSectionMasterSnapshot: Boolean? = null,

        @SerializedName("LinksList_masterSnapshot")
        val linksListMasterSnapshot: List<LinkListMasterSnapshotItem>? = null,

        @SerializedName("ComponentStyles_masterSnapshot")
        val componentStylesMasterSnapshot: ComponentStyles? = null

    ) : BuilderIOOptionsType() {
        // Text fields are JsonElement so they accept any JSON shape, either a primitive or an
        // object. Readers of this model decide how to interpret them.
        data class ImageSection(
            @SerializedName("mediaType") val mediaType: String? = null,
            @SerializedName("image") val image: Image? = null,
            @SerializedName("youTubeVideo") val youTubeVideo: Link? = null,
            @SerializedName("videoSource") val videoSource: String? = null,
            @SerializedName("altText") val altText: JsonElement? = null,
            @SerializedName("imageTitle") val imageTitle: JsonElement? = null,
            @SerializedName("imageDescription") val imageDescription: JsonElement? = null,
            @SerializedName("mediaType_masterSnapshot") val mediaTypeMasterSnapshot: String? = null,
            @SerializedName("youTubeVideo_masterSnapshot") val youTubeVideoMasterSnapshot: String? = null,
            @SerializedName("videoSource_masterSnapshot") val videoSourceMasterSnapshot: String? = null
        )

        data class LinkListItem(
            @SerializedName("ctaName") val ctaName: JsonElement? = null,
            @SerializedName("ctaLink") val ctaLink: Link? = null,
            @SerializedName("id") val id: String? = null,
            @SerializedName("ctaLink_masterSnapshot") val ctaLinkMasterSnapshot: String? = null
        )

        // Snapshot list entries keep only the id. Gson drops any other keys in each entry.
        data class LinkListMasterSnapshotItem(
            @SerializedName("id") val id: String? = null
        )

    }

    /**
     * This class also uses LinkListItem and LinkListMasterSnapshotItem, so changing those shapes
     * affects both option types. Absent keys stay null here too.
     */
    data class ContentArticleWithImageOptions(
        @SerializedName("componentVersion")
        val componentVersion: String? = null,

        @SerializedName("componentVersion_masterSnapshot")
        val componentVersionMasterSnapshot: String? = null,

        @SerializedName("shouldTranslate")
        val shouldTranslate: Boolean? = null,

        @SerializedName("subtitle")
        val subtitle: JsonElement? = null,

        @SerializedName("description")
        val description: JsonElement? = null,

        @SerializedName("LinksList")
        val linksList: List<LinkListItem>? = null,

        @SerializedName("mediaType")
        val mediaType: String? = null,

        @SerializedName("mediaType_masterSnapshot")
        val mediaTypeMasterSnapshot: String? = null,

        @SerializedName("imageSource")
        val imageSource: String? = null,

        @SerializedName("imageSource_masterSnapshot")
        val imageSourceMasterSnapshot: String? = null,

        @SerializedName("image")
        val image: Image? = null,

        @SerializedName("image_masterSnapshot")
        val imageMasterSnapshot: String? = null,

        @SerializedName("imageOverlay")
        val imageOverlay: Boolean? = null,

        @SerializedName("imageOverlay_masterSnapshot")
        val imageOverlayMasterSnapshot: Boolean? = null,

        @SerializedName("video")
        val video: Video? = null,

        @SerializedName("video_masterSnapshot")
        val videoMasterSnapshot: String? = null,

        @SerializedName("title")
        val title: JsonElement? = null,

        @SerializedName("heading")
        val heading: JsonElement? = null,

        @SerializedName("imageCaption")
        val imageCaption: JsonElement? = null,

        @SerializedName("altText")
        val altText: JsonElement? = null,

        @SerializedName("ComponentStyles")
        val componentStyles: ComponentStyles? = null,

        @SerializedName("id")
        val id: String? = null,


        @SerializedName("LinksList_masterSnapshot")
        val linksListMasterSnapshot: List<LinkListMasterSnapshotItem>? = null
    ) : BuilderIOOptionsType()
}
