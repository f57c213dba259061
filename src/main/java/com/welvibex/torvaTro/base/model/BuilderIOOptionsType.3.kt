package com.welvibex.torvaTro.base.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Gson cannot instantiate an abstract class, so JSON must be parsed into one of the concrete
 * subclasses below, never into this type itself.
 */
abstract class BuilderIOOptionsType{

    class ContainerAccordionOptions(
        @SerializedName("id") private val id: String? = null,
        @SerializedName("image") private val image: Image? = null
    ) : BuilderIOOptionsType() {
        /**
         * No no-argument constructor exists here, so Gson fills fields by reflection without
         * running the constructor; a key absent from the JSON leaves its property null despite the
         * non-null type.
         */
        data class AccordionItem(
            @SerializedName("id") val id: String,
            @SerializedName("itemTitle") val itemTitle: JsonElement,
            @SerializedName("itemSubtitle") val itemSubtitle: JsonElement,
            @SerializedName("itemDescription") val itemDescription: JsonElement,
            @SerializedName("shouldRenderIcon") val shouldRenderIcon: Boolean,
            @SerializedName("icon") val icon: Image,
            @SerializedName("iconAltText") val iconAltText: JsonElement,
            @SerializedName("children") val children: List<Any>,
            @SerializedName("linkList") val linkList: List<LinkListItem>? = null
        ) {
            data class LinkListItem(
                @SerializedName("id") val id: String? = null,
                @SerializedName("ctaLink_masterSnapshot") val ctaLinkMasterSnapshot: String? = null,
                @SerializedName("ctaName") val ctaName: JsonElement? = null,
                @SerializedName("ctaLink") val ctaLink: JsonElement? = null
            )
        }

        /**
         * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson starts
         * from these defaults for keys the JSON omits.
         */
        data class Item (

            @SerializedName("id") val id: String? = null,
            @SerializedName("hasBackgroundVideo") val hasBackgroundVideo: Boolean? = null,
            @SerializedName("title") val title: JsonElement? = null,
            @SerializedName("description") val description: JsonElement? = null,
            @SerializedName("cta1Link") val cta1Link: Link? = null,
            @SerializedName("cta2Link") val cta2Link: Link? = null,
            @SerializedName("backgroundImageAltText") val backgroundImageAltText: JsonElement? = null,
            @SerializedName("cta1Text") val cta1Text: JsonElement? = null,
            @SerializedName("cta2Text") val cta2Text: JsonElement? = null,
            @SerializedName("backgroundImage") val backgroundImage: Image? = null,
            @SerializedName("imageSource") val imageSource: String? = null)
    }

    class ContentArticleOptions (
        @SerializedName("componentVersion") private val componentVersion: String? = null,
        @SerializedName("shouldTranslate") private val shouldTranslate: Boolean? = null,
        @SerializedName("image") private val image: Image? = null,
        @SerializedName("url") private val url: Link? = null,
        @SerializedName("secondaryUrl") private val secondaryUrl: Link? = null,
        @SerializedName("youtubeUrl") private val youtubeUrl: Link? = null,
        @SerializedName("title") private val title: JsonElement? = null,
        @SerializedName("subtitle") private val subtitle: JsonElement? = null,
        @SerializedName("description") private val description: JsonElement? = null,
        @SerializedName("linkLabel") private val linkLabel: JsonElement? = null,
        @SerializedName("secondaryLinkLabel") private val secondaryLinkLabel: JsonElement? = null,
        @SerializedName("id") private val id: String? = null,
        @SerializedName("componentVersion_masterSnapshot") private val componentVersionMasterSnapshot: String? = null
    ) : BuilderIOOptionsType()


}
