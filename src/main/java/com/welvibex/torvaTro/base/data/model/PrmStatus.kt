/*
 * Wraps one nullable type string, which the second constructor sets directly.
 */
package com.welvibex.torvaTro.base.data.model

import com.google.api.client.json.GenericJson
import com.google.api.client.util.Key

class PrmStatus : GenericJson {

    constructor() : super()

    constructor(type: String?) : super() {
        this.type = type
    }

    @Key
    var type: String? = null
}
