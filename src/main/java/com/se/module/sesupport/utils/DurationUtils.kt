/*
 * Returns whole seconds elapsed since the constructor's epoch-millisecond start, truncating any
 * fraction.
 */
package com.se.module.sesupport.utils

import java.util.concurrent.TimeUnit

class DurationUtils(private val startDate: Long) {
    fun calculateDuration(): Long {
        val timeProcess = System.currentTimeMillis() - startDate
        return TimeUnit.MILLISECONDS.toSeconds(timeProcess)
    }
}
