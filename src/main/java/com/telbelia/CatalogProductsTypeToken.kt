package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.Product

// Gson type of the getCatalogProducts() response
class CatalogProductsTypeToken : TypeToken<List<Product>?>() {}
