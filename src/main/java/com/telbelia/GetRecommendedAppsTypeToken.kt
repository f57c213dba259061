/*
 * Subclassing TypeToken keeps List<RecommendedApp> available to Gson despite erasure.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.RecommendedApp

class GetRecommendedAppsTypeToken : TypeToken<List<RecommendedApp>>()
