package com.welvibex.torvaTro.base.data.model

import com.google.api.client.json.GenericJson

class ProductType : GenericJson() {
    var id: String? = null
    var icon: String? = null
    var name: String? = null
}
