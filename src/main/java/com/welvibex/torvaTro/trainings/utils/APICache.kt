/*
 * Keeps values in memory under string keys, each stamped with the time it was stored. get returns
 * a value only while it is under fifteen minutes old, and removes an entry once it has expired.
 */
package com.welvibex.torvaTro.trainings.utils

import kotlin.Pair

object APICache {

    private val cacheMap = mutableMapOf<String, Pair<Long, Any>>()
    private const val CACHE_INTERVAL = 15 * 60 * 1000 //15 mins

    fun <T> store(key: String, data: T) {
        // Storing again under the same key replaces the value and restarts its age.
        cacheMap[key] = System.currentTimeMillis() to data as Any
    }

    fun <T: Any> get(key: String): T? {
        val mapEntry = cacheMap [key]
        val stamp = mapEntry?.first ?: return null
        // The comparison is strict, so an entry stored exactly 15 minutes ago already counts as
        // expired.
        return if ((System.currentTimeMillis() - stamp) < CACHE_INTERVAL) {
            mapEntry.second as? T
        } else {
            cacheMap.remove(key)
            null
        }
    }

    const val DISCOVERY_REWARD_API_DATA = "DISCOVERY_REWARD_API_DATA"

    fun clear(){
        cacheMap.clear()
    }
}
