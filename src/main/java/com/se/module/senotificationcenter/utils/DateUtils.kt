/*
 * Formats timestamps for display: an item from the current calendar day shows as hours and
 * minutes, any other as day and abbreviated month in locale order, and dates can also be written
 * as ISO 8601 text in UTC.
 */
package com.se.module.senotificationcenter.utils

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    private const val ISO_8601_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /**
     * Compares year, month and day in the default time zone, so 09:05 and 23:50 on one day give
     * "09:05", while a day from another year gives only day and month, with no year.
     */
    fun getFormattedElapsedTime(currentTimeInMillis: Long, itemTimeInMillis: Long): String {
        val cItem = GregorianCalendar()
        cItem.timeInMillis = itemTimeInMillis
        val currentCalendar = GregorianCalendar()
        currentCalendar.timeInMillis = currentTimeInMillis

        val date = Date(itemTimeInMillis)
        if (currentCalendar[Calendar.YEAR] == cItem[Calendar.YEAR] && currentCalendar[Calendar.MONTH] == cItem[Calendar.MONTH] &&
                currentCalendar[Calendar.DAY_OF_MONTH] == cItem[Calendar.DAY_OF_MONTH]) {
            return SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        }
        val dateFormat =
                DateFormat.getBestDateTimePattern(Locale.getDefault(), "d MMM") // What we want is Jan 28, or 28 Jan
        return SimpleDateFormat(dateFormat, Locale.getDefault()).format(date)
    }

    fun formatDateToIso8601(date: Date): String {
        val format = SimpleDateFormat(ISO_8601_DATE_TIME_FORMAT, Locale.US)
        // UTC matches the literal Z suffix in the pattern, so local time is not labelled as UTC.
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(date)
    }
}
