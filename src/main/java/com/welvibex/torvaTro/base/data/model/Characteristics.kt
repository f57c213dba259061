/*
 * JSON model whose three nullable fields are filled through their @Key annotations.
 */
package com.welvibex.torvaTro.base.data.model

import com.google.api.client.json.GenericJson
import com.google.api.client.util.Key

class Characteristics : GenericJson() {


    @Key
    var description: String? = null

    @Key
    var name: String? = null

    @Key
    var value: Value? = null

}
