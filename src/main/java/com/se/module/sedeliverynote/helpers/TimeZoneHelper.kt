package com.se.module.sedeliverynote.helpers

import java.time.Instant
import java.time.ZoneId
import java.util.TimeZone

class TimeZoneHelper {
    /**
     * Returns epoch milliseconds read from the system clock.
     */
    fun getCurrentTimeInMillis(): Long {
        val timeInGMT = Instant.ofEpochMilli(System.currentTimeMillis()); // get current time in Unix, but in UTC
        return timeInGMT.atZone(ZoneId.of(TimeZone.getDefault().id)).toInstant().toEpochMilli()
    }
}
