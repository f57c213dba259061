package com.telbelia

import com.google.gson.reflect.TypeToken

/**
 * Gson reads the List type from this subclass, so the body must be a JSON array.
 */
class ProductListFiltersTypeToken<T> : TypeToken<List<T>>() {
}
