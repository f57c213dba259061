/*
 * Holds one category as Gson maps it from JSON, with string fields defaulting to empty and the
 * subcategory list and metadata staying null when the JSON lacks them.
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.annotations.SerializedName

class Category() {
    /**
     * The JSON "_id" key fills kinID, which is kept apart from the separate id field.
     */
    @SerializedName("_id")
    var kinID: String = ""
    var id: String = ""
    var categoryName: String = ""
    var businessId: String = ""
    var pictureUrl: String = ""
    var categoryOriginalName: String = ""
    var description: String = ""
    var pictureId: String = ""
    var pictureDescription: String = ""
    var subCategories: List<SubCategory>? = null
    var _kmd: KinveyMetaData? = null

    /**
     * Sets kinID, not id, so a category built from a key alone leaves every other field at its
     * default.
     */
    constructor(id: String) : this() {
        this.kinID = id
    }
}
