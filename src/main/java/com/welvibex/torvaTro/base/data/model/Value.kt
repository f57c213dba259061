/*
 * Holds a JSON value string and a link read from the "externetUrl" key.
 */
package com.welvibex.torvaTro.base.data.model

import com.google.api.client.json.GenericJson
import com.google.api.client.util.Key

class Value : GenericJson() {
    @Key
    var value: String? = null

    @Key("externetUrl")
    var url: String? = null

}
