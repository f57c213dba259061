/*
 * Subclassing TypeToken keeps List<RecentlyViewed> available to Gson despite erasure.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.RecentlyViewed

class GetRecentlyViewedTypeToken : TypeToken<List<RecentlyViewed>>()
