/*
 * Models a catalogue range record that is filled from JSON through GenericJson @Key fields and
 * shown as a MyProductListItem. The list-item overrides map range fields onto the shared
 * interface: rangeName is the title, shortDescription is the description, there is no price, and
 * isProduct is false. The displayed picture comes from pictureUrl, or else from the url of the
 * first Pictures entry. pictureId pulls the numeric id out of that picture URL. COLLECTION_NAME
 * holds the name of the backend collection for these records.
 */
package com.welvibex.torvaTro.base.data.model

import com.google.api.client.json.GenericJson
import com.google.api.client.util.Key
import com.kinvey.java.model.KinveyMetaData
import com.welvibex.torvaTro.mycorner.myProducts.MyProductListItem

import java.io.Serializable
import java.util.regex.Pattern

open class Range : GenericJson(), Serializable, MyProductListItem {

    // Prefers the "rangeId" entry when present
    @Key
    var _id: String = ""
        get() = (get("rangeId") as? String) ?: field

    @Key
    var benefits: String? = null

    @Key
    var categoryId: String? = null

    @Key
    var chats: List<ProfileChat> = ArrayList()

    @Key
    var longDescription: String? = null

    @Key
    var presentation1: String? = ""

    @Key
    var presentation2: String? = ""

    @Key
    var rangeApplication: String? = null

    @Key
    var rangeId: String? = null

    @Key
    var rangeName: String = ""

    @Key
    var rangeOriginalName: String? = null

    @Key
    var productConfiguratorUrl: String? = null

    @Key
    var productSelectorUrl: String? = null

    @Key
    var brandPictureUrl: String? = null

    @Key
    var _kmd: KinveyMetaData? = null

    @Key
    var shortDescription: String? = null

    @Key
    var isFavorite: Boolean = false

    @Key
    var pictureUrl: String? = null

    @Key
    var pictures: List<Pictures>? = null

    @Key
    var pictureDescription: String? = null

    class Pictures() : GenericJson() {

        @Key
        var id: String = ""

        @Key
        var description: String = ""

        @Key
        var url: String = ""

    }

    /**
     * Returns the digits after "product-image/" in the resolved picture. For example,
     * ".../product-image/4521/large.jpg" gives "4521", while a null, empty or non-matching picture
     * gives an empty string.
     */
    val pictureId: String
        get() {
            if (picture.isNullOrEmpty()) return ""
            val m = PICTURE_ID_PATTERN.matcher(this.picture)
            return if (m.find()) {
                m.group(1)
            } else ""
        }

    override fun getTitle(): String? = rangeName

    override fun getDescription() = shortDescription

    /**
     * An empty pictureUrl is returned as is, because only null falls through to the pictures list.
     */
    override fun getPicture() = pictureUrl ?: if ((pictures?.size ?: 0) > 0) pictures?.get(0)?.url else null

    override fun getPrice(): String? = null

    override fun getLastModifiedDate(): String = this._kmd!!.lastModifiedTime

    override fun isProduct() = false

    companion object {
        val COLLECTION_NAME = "catalog-ranges"
        private var PICTURE_ID_PATTERN = Pattern.compile("product-image\\/([0-9]+)")
    }
}
