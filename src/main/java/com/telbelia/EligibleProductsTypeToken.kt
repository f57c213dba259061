/*
 * Preserves the List<ProductReward> element type so Gson builds ProductReward objects.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.ProductReward

class EligibleProductsTypeToken : TypeToken<List<ProductReward>>() {
}
