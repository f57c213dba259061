/*
 * Groups country, profile and area of focus into one open, serializable JSON payload whose parts
 * may each be null.
 */
package com.welvibex.torvaTro.base.data.model

import com.google.api.client.json.GenericJson
import com.google.api.client.util.Key
import java.io.Serializable

open class KinveyUpdateProfile : GenericJson(), Serializable {
    @Key
    var country: CountryModel? = null
    @Key
    var profile: KinveyProfile? = null
    @Key
    var areaOfFocus: AreaOfFocusModel? = null
}
