/*
 * Keeps List<DealersInfo> available at runtime, since erasure would drop the element type.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.network.DealersInfo

class ProductsDealersTypeToken: TypeToken<List<DealersInfo>>() {
}
