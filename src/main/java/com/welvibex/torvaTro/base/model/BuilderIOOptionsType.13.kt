package com.welvibex.torvaTro.base.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Sealed, so every options type is declared in this file and a `when` over it needs no else
 * branch.
 */
sealed class BuilderIOOptionsType {
    /**
     * Every field is nullable, so a key missing from the JSON is left null. The `ComponentStyles`
     * key is capitalised and must stay so to match. Snapshot fields are separate keys;
     * `cards_masterSnapshot` holds only `IdRef` entries, not full cards.
     */
    data class ContentProductCardOptions(
        @SerializedName("id") val id: String? = null,
        @SerializedName("componentVersion") val componentVersion: String? = null,
        @SerializedName("shouldTranslate") val shouldTranslate: Boolean? = null,
        @SerializedName("theme") val theme: String? = null,
        @SerializedName("variant") val variant: String? = null,
        @SerializedName("heading") val heading: JsonElement? = null,
        @SerializedName("description") val description: JsonElement? = null,
        @SerializedName("introLinkText") val introLinkText: JsonElement? = null,
        @SerializedName("introLink") val introLink: Link? = null,
        @SerializedName("cards") val cards: List<CardItem>? = null,
        @SerializedName("ComponentStyles") val componentStyles: ComponentStyles? = null,
        @SerializedName("ariaLabelNavigationButtonPrev") val ariaLabelNavigationButtonPrev: JsonElement? = null,
        @SerializedName("ariaLabelNavigationButtonNext") val ariaLabelNavigationButtonNext: JsonElement? = null,
        // masterSnapshot fields
        @SerializedName("componentVersion_masterSnapshot") val componentVersionMasterSnapshot: String? = null,
        @SerializedName("theme_masterSnapshot") val themeMasterSnapshot: String? = null,
        @SerializedName("variant_masterSnapshot") val variantMasterSnapshot: String? = null,
        @SerializedName("introLink_masterSnapshot") val introLinkMasterSnapshot: String? = null,
        @SerializedName("cards_masterSnapshot") val cardsMasterSnapshot: List<IdRef>? = null,
    ) : BuilderIOOptionsType()

    /**
     * Not a data class and `id` is private, so instances compare by identity and `id` cannot be
     * read from outside.
     */
    class ContentFlexibleBlockOptions(
        @SerializedName("id") private val id: String?
    ) : BuilderIOOptionsType() {

        // Nested, not `inner`, so it holds no reference to an enclosing options object.
        class ProductsCard(@SerializedName("id") private val id: String?) {
            data class LinksMasterSnapshot(
                @SerializedName("id") val id: String? = null
            )
        }

        data class ProductsCardsMasterSnapshot(
            @SerializedName("id") val id: String? = null
        )
    }
}
