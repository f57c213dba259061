package com.welvibex.torvaTro.base.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Abstract with no members, so only nested option types such as ContainerAccordionOptions can be
 * instantiated.
 */
abstract class BuilderIOOptionsType {

    /**
     * Every field is nullable because Gson leaves absent keys null and does not enforce Kotlin
     * non-null types. The "ComponentStyles" key is capitalised unlike the others and must match
     * exactly. JsonElement fields keep whatever JSON shape arrives unparsed.
     */
    data class ContainerAccordionOptions(

        @SerializedName("id") val id: String?,
        @SerializedName("componentVersion") val componentVersion: String?,
        @SerializedName("shouldTranslate") val shouldTranslate: Boolean?,
        @SerializedName("variant") val variant: String?,
        @SerializedName("showScrollDownButton") val showScrollDownButton: Boolean?,
        @SerializedName("scrollDownLabel") val scrollDownLabel: JsonElement?,
        @SerializedName("ComponentStyles") val componentStyles: ComponentStyles?,
        @SerializedName("items") val items: List<Item>?,
        @SerializedName("componentHeading") val componentHeading: JsonElement?,
        @SerializedName("componentDescription") val componentDescription: JsonElement?,
        @SerializedName("shouldRenderImage") val shouldRenderImage: Boolean?,
        @SerializedName("image") val image: Image?,
        @SerializedName("altText") val altText: JsonElement?,
        @SerializedName("links") val links: List<Any>?,
        @SerializedName("accordionItems") val accordionItems: List<AccordionItem>?,
        @SerializedName("hoverText") val hoverText: JsonElement?,
        @SerializedName("id_masterSnapshot") val idMasterSnapshot: String?
    ): BuilderIOOptionsType()

}
