package com.se.module.seelectricianrewards.utils

import android.graphics.Bitmap
import android.util.LruCache

object SEElectricianRewardsBitmapLRUCache {

    private val cache by lazy {
        object : LruCache<String, Bitmap>(
            cacheSize
        ) {
            override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
        }
    }

    /**
     * The limit is 6,291,456. sizeOf is overridden, so LruCache counts each entry by its bitmap's
     * byte count toward it.
     */
    private const val cacheSize =
        (1024 * 1024 * 6)

    fun putInCache(key: String, value: Bitmap) {
        synchronized(cache) {
            // An existing key keeps its first bitmap, and later puts with that key are ignored.
            if (getBitmap(key) == null) {
                cache.put(key, value)
            }
        }
    }

    fun getBitmap(key: String): Bitmap? {
        return cache[key]
    }

    fun removeBitmap(key: String): Bitmap? {
        return cache.remove(key)
    }

    fun clearCache() {
        cache.evictAll()
    }
}
