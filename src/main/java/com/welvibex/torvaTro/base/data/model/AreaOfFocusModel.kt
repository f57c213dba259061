/*
 * Maps an area-of-focus JSON record, with nested PRM and feature objects, onto GenericJson fields
 * bound by @Key. Each feature flag is its own object, and its enabled value stays false when the
 * JSON omits it.
 */
package com.welvibex.torvaTro.base.data.model

import com.google.api.client.json.GenericJson
import com.google.api.client.util.Key

class AreaOfFocusModel : GenericJson() {

    @Key var areaOfFocusCode: String? = null
    /**
     * Filled from the JSON key areaOfFocus, not from the field's own name.
     */
    @Key("areaOfFocus") var areaOfFocusName: String? = null
    @Key var title: String? = null
    @Key var profileCode: String? = null
    @Key var prm: PRM? = null
    @Key var features: Features? = null
    @Key var _id: String? = null

    class Features : GenericJson() {
        @Key var goldSupport: Field? = null
        @Key var easySelector: Field? = null
        @Key var orderTrack: Field? = null

        class Field : GenericJson() {
            @Key
            var enabled: Boolean = false
        }
    }

    class PRM : GenericJson() {
        @Key
        var type: String? = null
        @Key
        var brand: String? = null
    }

    companion object {
        val COLLECTION_NAME = "areaOfFocus"
    }

    /**
     * Returns the name, or an empty string when it is null.
     */
    override fun toString(): String {
        return areaOfFocusName ?: ""
    }
}
