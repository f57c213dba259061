package com.welvibex.torvaTro.base.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Sealed, so a `when` over this type can cover every subtype without an else branch, and adding a
 * subtype makes such `when` expressions fail to compile until they handle it.
 */
sealed class BuilderIOOptionsType {

    /**
     * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
     * use; JSON keys that are absent stay null. Keys are case-sensitive, so "LinksList" and
     * "ComponentStyles" must keep their capitals. JsonElement fields keep whatever JSON shape
     * arrives.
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
