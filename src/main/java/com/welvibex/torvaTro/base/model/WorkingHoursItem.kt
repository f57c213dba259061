/*
 * Describes one run of weekdays that share a time range, with helpers to turn it into text and to
 * join neighbouring runs.
 */
package com.welvibex.torvaTro.base.model

internal data class WorkingHoursItem(
    val startWeekDay: String,
    val endWeekDay: String,
    val timeRange: String,
) {
    fun description(): String {
        // A single day is shown when start equals end: "9-17", "Mon", "Mon" gives "9-17 Mon",
        // while Mon to Fri gives "9-17 Mon - Fri".
        return "$timeRange ${if (startWeekDay == endWeekDay) startWeekDay else "$startWeekDay - $endWeekDay"}"
    }

    fun hasTheSameTime(item: WorkingHoursItem): Boolean {
        return this.timeRange == item.timeRange
    }

    fun mergeWith(item: WorkingHoursItem): WorkingHoursItem {
        // Keeps this item's start day and time range and takes only the other item's end day, so
        // Mon–Tue merged with Wed–Wed yields Mon–Wed.
        return WorkingHoursItem(this.startWeekDay, item.endWeekDay, this.timeRange)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkingHoursItem) return false

        if (startWeekDay != other.startWeekDay) return false
        if (endWeekDay != other.endWeekDay) return false
        if (timeRange != other.timeRange) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startWeekDay.hashCode()
        result = 31 * result + endWeekDay.hashCode()
        result = 31 * result + timeRange.hashCode()
        return result
    }
}
