package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.Category

// Gson type of the getCatalogCategories() response
class CatalogCategoriesTypeToken : TypeToken<List<Category>?>() {}
