package com.welvibex.torvaTro.base.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

sealed class BuilderIOOptionsType {

    /**
     * Every property is nullable with a default, so Kotlin also generates a no-argument
     * constructor that Gson uses; keys absent from the JSON stay null. Gson matches
     * "ComponentStyles" case-sensitively.
     */
    data class LinkListThreeColumnIconOptions(
        @SerializedName("componentVersion")
        val componentVersion: String? = null,
        @SerializedName("shouldTranslate")
        val shouldTranslate: Boolean? = null,
        @SerializedName("documentsList")
        val documentsList: List<DocumentListItem>? = null,
        @SerializedName("ComponentStyles")
        val componentStyles: ComponentStyles? = null,
        @SerializedName("heading")
        val heading: JsonElement? = null,
        @SerializedName("description")
        val description: JsonElement? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("componentVersion_masterSnapshot")
        val componentVersionMasterSnapshot: String? = null,
        @SerializedName("documentsList_masterSnapshot")
        val documentsListMasterSnapshot: List<Map<String, String>>? = null,
    ) : BuilderIOOptionsType() {

        /**
         * documentName stays a raw JsonElement, so any JSON shape parses; readers must check
         * whether it is a primitive, object or array.
         */
        data class DocumentListItem(
            @SerializedName("documentIcon")
            val documentIcon: String? = null,
            @SerializedName("documentUrl")
            val documentUrl: Link? = null,
            @SerializedName("documentName")
            val documentName: JsonElement? = null,
            @SerializedName("id")
            val id: String? = null,
            @SerializedName("documentIcon_masterSnapshot")
            val documentIconMasterSnapshot: String? = null,
            @SerializedName("documentUrl_masterSnapshot")
            val documentUrlMasterSnapshot: String? = null,
        )
    }
}
