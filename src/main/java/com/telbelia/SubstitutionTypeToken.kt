/*
 * Captures List<Product.GroupSubstitute> at runtime for Gson substitution parsing.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.Product

class SubstitutionTypeToken : TypeToken<List<Product.GroupSubstitute>>() {
}
