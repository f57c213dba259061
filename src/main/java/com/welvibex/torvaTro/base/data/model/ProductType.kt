/*
 * Describes a product type by id, icon and name, each optional.
 */
package com.welvibex.torvaTro.base.data.model

import com.google.api.client.json.GenericJson
import com.google.api.client.util.Key

class ProductType : GenericJson() {
    @Key var id: String? = null
    @Key var icon: String? = null
    @Key var name: String? = null
}
