package com.se.module.seidms.utils

/** Measures the time since [startTime] (milliseconds since the epoch). */
class DurationUtils(private val startTime: Long) {
    fun calculateDuration(): Long = System.currentTimeMillis() - startTime
}
