package com.welvibex.torvaTro.base.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

abstract class BuilderIOOptionsType {

    class ContentProductCardOptions() : BuilderIOOptionsType() {

        /**
         * Gson fills this val by reflection. The JSON key comes from the annotation, so renaming
         * the property is safe.
         */
        @SerializedName("id")
        val id: String? = null

        /**
         * JsonElement takes a string, object, array or null without failing, so callers must check
         * its type before reading it.
         */
        @SerializedName("description")
        val description: JsonElement? = null

        /**
         * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson
         * uses it, and keys missing from the JSON stay null.
         */
        data class CardItem(
            @SerializedName("title") val title: JsonElement? = null,
            @SerializedName("description") val description: JsonElement? = null,
            @SerializedName("imageSource") val imageSource: String? = null,
            @SerializedName("aprimoImage") val aprimoImage: Image? = null,
            @SerializedName("cardLink") val cardLink: Link? = null,
            @SerializedName("ctaName") val ctaName: JsonElement? = null,
            @SerializedName("externalImage") val externalImage: String? = null,
            @SerializedName("altText") val altText: JsonElement? = null,
            @SerializedName("componentLogo") val componentLogo: JsonElement? = null,
            @SerializedName("componentLogoAltText") val componentLogoAltText: JsonElement? = null,
            @SerializedName("infotip") val infotip: JsonElement? = null,
            @SerializedName("productLabel") val productLabel: JsonElement? = null,
            @SerializedName("productCategory") val productCategory: JsonElement? = null,
            @SerializedName("productRanges") val productRanges: JsonElement? = null,
            @SerializedName("id") val id: String? = null,
            @SerializedName("imageSource_masterSnapshot") val imageSourceMasterSnapshot: String? = null,
            @SerializedName("aprimoImage_masterSnapshot") val aprimoImageMasterSnapshot: String? = null,
            @SerializedName("cardLink_masterSnapshot") val cardLinkMasterSnapshot: String? = null,
            @SerializedName("externalImage_masterSnapshot") val externalImageMasterSnapshot: String? = null
        )

        data class IdRef(
                @SerializedName("id") val id: String? = null
        )
    }
}
