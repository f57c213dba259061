/*
 * Captures List<ProductListFilter> so Gson keeps the element type despite erasure.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.ProductListFilter

class ProductListFiltersTypeToken : TypeToken<List<ProductListFilter>>()
