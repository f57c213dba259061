/*
 * One day's hours; ProfileBusinessHours parses both times as HH:mm.
 */
package com.welvibex.torvaTro.base.model

data class ProfileBusinessHoursWeekWay(
    val day: String,
    val openingHour: String?,
    val closingHour: String?
)
