/*
 * Captures Product at runtime so Gson can deserialize one product.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.Product

class ProductLiteTypeToken : TypeToken<Product>() {
}
