package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.network.SearchProductResponse

/**
 * Carries the type that Gson should deserialize the response body into.
 */
class SearchProductResponseToken : TypeToken<SearchProductResponse>()
