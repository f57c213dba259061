package com.welvibex.torvaTro.home.utils

import java.util.Calendar

/** In-memory cache of API responses, each kept until its expiry time (epoch millis). */
object ApiResponseCache {
    private val entries = HashMap<String, Pair<Any?, Long>>()

    /** The stored value, or null when absent or expired. */
    @Synchronized
    fun get(key: String): Any? {
        val (value, expiresAt) = entries[key] ?: return null
        if (System.currentTimeMillis() < expiresAt) return value
        entries.remove(key)
        return null
    }

    @Synchronized
    fun store(key: String, value: Any?, expiresAt: Long) {
        entries[key] = value to expiresAt
    }

    /** The next 5 AM local time, at most 24 hours from now. */
    fun getNext5AMOr24h(): Long {
        val now = System.currentTimeMillis()
        val next = Calendar.getInstance().apply {
            timeInMillis = now
            set(Calendar.HOUR_OF_DAY, 5); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            if (timeInMillis <= now) add(Calendar.DAY_OF_MONTH, 1)
        }.timeInMillis
        return minOf(next, now + 24 * 60 * 60 * 1000L)
    }
}
