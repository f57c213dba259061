/*
 * Supplies ProductIdentifierResponse as the Gson target type for
 * ProductIdentifiersResponseConsumer.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.network.ProductIdentifierResponse

class ProductIdentifiersTypeToken : TypeToken<ProductIdentifierResponse>()
