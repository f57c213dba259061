/*
 * Mutable business record whose strings default to empty and whose metadata defaults to null.
 */
package com.welvibex.torvaTro.base.model

class Business {
    var _id = ""
    var _kmd: KinveyMetaData? = null

    var valueId = ""
    var valueName = ""
    var valueOriginalName = ""
    var count = ""

    constructor()

    /**
     * Sets only the id; all other fields keep their defaults.
     */
    constructor(id: String) {
        this._id = id
    }
}
