package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.data.remote.FavoriteProduct

/**
 * Carries the generic list type that Gson should deserialize into.
 */
class FavoriteProductListToken : TypeToken<List<FavoriteProduct>>()
