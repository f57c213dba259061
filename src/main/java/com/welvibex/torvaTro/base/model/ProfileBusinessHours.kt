/*
 * Answers whether customer care is open right now and renders the weekly schedule as localized
 * text. Both open checks read the clock in the stored time zone and parse the opening time, the
 * closing time and the current time with the same HH:mm format, so all three compare as times on
 * one common day. The schedule text walks weekDay in list order and folds neighbouring entries
 * that have identical hours into a single line.
 */
package com.welvibex.torvaTro.base.model

import android.content.Context
import com.welvibex.torvaTro.utils.DateTimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ProfileBusinessHours(
    val country: String?,
    val phoneNumber: String?,
    private val timeZone: String?,
    private val weekDay: ArrayList<ProfileBusinessHoursWeekWay>?,
) {

    fun isCustomerCareOpened(): Boolean {
        // getTimeZone also falls back to GMT for an unrecognized zone ID.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone ?: "GMT"))
        val dayOfWeek =
            calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH)
        // Entries must use English long day names such as Monday; a day with no matching entry
        // counts as closed.
        val today = weekDay?.find { it.day == dayOfWeek } ?: return false
        val sdf = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        val openingHour = sdf.parse(today.openingHour ?: return false) ?: return false
        val closingHour = sdf.parse(today.closingHour ?: return false) ?: return false
        // HH:mm parsing accepts unpadded digits, so 9:5 reads as 09:05. Both bounds are exclusive,
        // so the exact opening minute returns false.
        val currentTime = sdf.parse("${calendar[Calendar.HOUR_OF_DAY]}:${calendar[Calendar.MINUTE]}")

        // Check if current time is within the time range
        return (openingHour.before(currentTime)) && closingHour.after(currentTime)
    }

    /**
     * Ignores weekDay and compares the given strings instead; Saturday and Sunday in the stored
     * zone always return false.
     */
    fun isCustomerCareInTimeRange(openingHour: String?, closingHour: String?): Boolean {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone ?: "GMT"))
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {
            return false
        }
        val dateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)

        val fromDateTime: Date = dateFormat.parse(openingHour ?: return false) ?: return false
        val toDateTime: Date = dateFormat.parse(closingHour ?: return false) ?: return false
        // With 09:00–17:00, both 09:00 and 17:00 return false, while 09:01 returns true.
        val currentTime = dateFormat.parse("${calendar[Calendar.HOUR_OF_DAY]}:${calendar[Calendar.MINUTE]}")

        // Check if current time is within the time range
        return (fromDateTime.before(currentTime)) && toDateTime.after(currentTime)
    }

    /**
     * Returns an empty string when weekDay is null. An entry missing either hour is skipped, so
     * the next entry is compared with the one before the gap.
     */
    fun localizedWorkingHours(context: Context, locale: Locale): String {
        val source = weekDay ?: return ""
        val items = mutableListOf<WorkingHoursItem>()
        source.forEach { way ->
            val openingHour = way.openingHour?.let { DateTimeUtils.hoursAndMinutesStringToDate(it) } ?: return@forEach
            val closingHour = way.closingHour?.let { DateTimeUtils.hoursAndMinutesStringToDate(it) } ?: return@forEach
            val time = DateTimeUtils.formatTimeRange(context, openingHour, closingHour)
            val firstDay = DateTimeUtils.localizedDayOfWeek(way.day, locale)
            val lastDay = firstDay
            val newItem = WorkingHoursItem(firstDay, lastDay, time)
            val lastItem = items.lastOrNull()
            if (lastItem?.hasTheSameTime(newItem) == true) {
                // Merge consecutive days that share the same hours.
                items.remove(lastItem)
                // The merged item is appended back at the end, so a third matching day merges into
                // it again.
                items.add(lastItem.mergeWith(newItem))
            } else {
                items.add(newItem)
            }
        }
        // Each item becomes one line, and an empty list gives an empty string.
        return items.joinToString("\n") { it.description() }.trim()
    }
}
