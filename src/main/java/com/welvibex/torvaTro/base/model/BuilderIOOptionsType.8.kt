package com.welvibex.torvaTro.base.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Sealed, so a `when` over these option types can be exhaustive without an `else` branch. Every
 * field is nullable with a `null` default. Kotlin therefore generates a no-arg constructor, so
 * Gson leaves absent keys `null`. `title` and `description` stay raw `JsonElement`, which accepts
 * any JSON shape. Each `_masterSnapshot` key binds to its own property, separate from its plain
 * counterpart.
 */
sealed class BuilderIOOptionsType {
    // Options of a content flexible block: its card lists, title and styles.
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
        @SerializedName("noMediaCards") val noMediaCards: List<NoMediaCard>? = null,
        @SerializedName("noMediaCards_masterSnapshot") val noMediaCardsMasterSnapshot: List<NoMediaCardsMasterSnapshot>? = null,
        @SerializedName("productsCards") val productsCards: List<ProductsCard>? = null,
        @SerializedName("productsCards_masterSnapshot") val productsCardsMasterSnapshot: List<ProductsCardsMasterSnapshot>? = null,
        @SerializedName("shouldTranslate") val shouldTranslate: Boolean? = null,
        @SerializedName("title") val title: JsonElement? = null,
        @SerializedName("titleLink") val titleLink: Link? = null,
        @SerializedName("titleLink_masterSnapshot") val titleLinkMasterSnapshot: String? = null
    ) : BuilderIOOptionsType()

}
