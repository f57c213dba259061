/*
 * Parses, formats and compares dates, and mainly decides whether support is open now. That check
 * first rejects holiday dates, then moves the current time into the configured zone, reduces it to
 * seconds since midnight and compares it with each time slot for today's weekday. The formatting
 * helpers parse with a caller-supplied pattern and return the input unchanged when that fails.
 */
package com.se.module.sesupport.helpers

import android.util.Log

import com.se.module.sesupport.model.chat.BusinessHours

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateHelper {
    /**
     * Time of day only, with Z as a literal character, so slot times carry no date and take their
     * zone from the formatter's GMT setting.
     */
    private const val ISO_8601_HOUR_FORMAT = "HH:mm:ss.SSS'Z'"
    private const val BUSINESS_HOURS_WEEKDAY_NAME_LOCALE = "en"
    private const val TARGET_DATE_FORMAT = DateFormat.MEDIUM
    private const val TAG = "DateHelper"

    const val SPACE_AFTER_DAY_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val ISO_8601_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    fun parseIsoDate(dateStr : String) : Date? {
        try {
            val simpleDateFormat = SimpleDateFormat(ISO_8601_DATE_TIME_FORMAT, Locale.getDefault())
            // The pattern's Z is a literal, so the zone must be set here for the string to be read
            // as UTC; any parse failure yields null instead of throwing.
            simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
            return simpleDateFormat.parse(dateStr)
        } catch (e: Exception) {
            return null
        }
    }

    fun daysSince(date: Date): Long {
        val differenceMillis = (Date().time - date.time)
        // Truncates toward zero: 36 hours ago gives 1, and a future date gives zero or a negative
        // count.
        return TimeUnit.MILLISECONDS.toDays(differenceMillis)
    }

    fun formatDateTime(inputFormat: String, inputDate: String): String {
        return try {
            val date = parseWithFormat(inputFormat, inputDate)
            DateFormat.getDateTimeInstance(TARGET_DATE_FORMAT, TARGET_DATE_FORMAT).format(date)
        } catch (ex: Exception) {
            Log.e(TAG, ex.toString())
            // On any failure the caller gets the raw input back, so display code still has
            // something to show.
            inputDate
        }
    }

    fun formatDate(inputFormat: String, inputDate: String): String {
        return try {
            val date = parseWithFormat(inputFormat, inputDate)
            DateFormat.getDateInstance(TARGET_DATE_FORMAT).format(date)
        } catch (ex: Exception) {
            Log.e(TAG, ex.toString())
            inputDate
        }
    }

    fun isCurrentTimeWithinBusinessHours(
        businessHours: BusinessHours,
        currentTime: Calendar = Calendar.getInstance()
    ) : Boolean  {
        // The holiday check runs before the zone change below, so it uses the calendar's original
        // zone; setting the zone also alters the Calendar the caller passed in.
        if (isCurrentTimeHoliday(businessHours, currentTime)) return false

        currentTime.timeZone = TimeZone.getTimeZone(businessHours.timeZoneId())
        // Weekday names are taken in English so they can be compared, ignoring case, with each
        // slot's dayOfWeek.
        val currentWeekdayName = currentTime.getDisplayName(
            Calendar.DAY_OF_WEEK,
            Calendar.LONG,
            Locale(BUSINESS_HOURS_WEEKDAY_NAME_LOCALE)
        )
        val currentDaySecondsSinceMidnight = getSecondsSinceMidnight(currentTime)

        val hoursSimpleDateFormat = SimpleDateFormat(ISO_8601_HOUR_FORMAT, Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }

        // Stays true unless a slot for the current weekday was checked and didn't match
        var isWithinBusinessHours = true

        businessHours.timeSlots?.forEach { timeSlot ->
            if (timeSlot.dayOfWeek.equals(currentWeekdayName, ignoreCase = true)) {
                // Inside forEach, return@forEach skips just this slot like continue, so slots
                // missing a time or with unparseable times are ignored.
                if (timeSlot.startTime == null || timeSlot.endTime == null) return@forEach

                // Spirit: Time from API is in GMT/UTC.
                //
                // Note1: Leaving as `Calendar.getInstance().time` so that the result considers
                // the daylight savings of the device time at the test of the check.
                //
                // Note2: Leaving the timeZone being explicitly set even if it's the same as the
                // `hoursSimpleDateFormat` timeZone for clarity.
                val slotStartTime = try {
                    hoursSimpleDateFormat.parse(timeSlot.startTime)
                } catch (e: Exception) {
                    return@forEach
                }

                // Spirit: Time from API is in GMT/UTC.
                //
                // Note1: Leaving as `Calendar.getInstance().time` so that the result considers
                // the daylight savings of the device time at the test of the check.
                //
                // Note2: Leaving the timeZone being explicitly set even if it's the same as the
                // `hoursSimpleDateFormat` timeZone for clarity.
                val slotEndTime = try {
                    hoursSimpleDateFormat.parse(timeSlot.endTime)
                } catch (e: Exception) {
                    return@forEach
                }

                val startTimeCal = Calendar.getInstance().apply {
                    time = slotStartTime
                    timeZone = TimeZone.getTimeZone("GMT")
                }

                val endTimeCal = Calendar.getInstance().apply {
                    time = slotEndTime
                    timeZone = TimeZone.getTimeZone("GMT")
                }

                // Example: a slot from 09:00 to 17:00 gives 32400 and 61200, so a current time of
                // 12:00 (43200) falls inside; both bounds are inclusive, and a slot whose end is
                // before its start never matches.
                val startTimeDaySecondsSinceMidnight = getSecondsSinceMidnight(startTimeCal)
                val endTimeDaySecondsSinceMidnight = getSecondsSinceMidnight(endTimeCal)

                val isDateInBetweenLowerRange =
                    startTimeDaySecondsSinceMidnight <= currentDaySecondsSinceMidnight
                val isDateInBetweenUpperRange =
                    currentDaySecondsSinceMidnight <= endTimeDaySecondsSinceMidnight
                if (isDateInBetweenLowerRange && isDateInBetweenUpperRange) {
                    SESupportLog.debug("Current business hours slot: $timeSlot")
                    // The first matching slot ends the whole check with true.
                    return true
                }
                // A non-matching slot for today makes the result false unless a later slot
                // matches; if no slot names today, or timeSlots is null, the result stays true.
                isWithinBusinessHours = false
            }
        }

        return isWithinBusinessHours
    }

    fun isCurrentTimeHoliday(businessHours: BusinessHours, currentTime: Calendar): Boolean {
        val currentDay = currentTime.get(Calendar.DAY_OF_MONTH)
        // Zero-pads day and month to match holiday strings shaped yyyy-MM-dd, so day 5 in month
        // index 2 ends in -03-05.
        val currentDay2Chars = if (currentDay < 10) "0$currentDay" else currentDay.toString()
        val currentMonth = (currentTime.get(Calendar.MONTH) + 1) //Calendar months go from 0 onwards
        val currentMonth2Chars = if (currentMonth<10) "0$currentMonth" else currentMonth.toString()
        val currentYear = currentTime.get(Calendar.YEAR).toString()
        val currentFormattedDate = "$currentYear-$currentMonth2Chars-$currentDay2Chars"

        // Only an exact string match counts.
        businessHours.holiday?.forEach { holidayDate ->
            if (holidayDate == currentFormattedDate) return true
        }

        return false
    }

    fun getTimeGMT(): String {
        val sdf = SimpleDateFormat("dd MMM yyyy HH:mm:ss z", Locale.getDefault())
        // Offset zero means the time is printed in UTC whatever the device zone.
        sdf.timeZone = SimpleTimeZone(0, "GMT")
        return sdf.format(Date())
    }

    private fun getSecondsSinceMidnight(calendar: Calendar): Int {
        val hours = calendar.get(Calendar.HOUR_OF_DAY)
        val minutes = calendar.get(Calendar.MINUTE)
        val seconds = calendar.get(Calendar.SECOND)

        // For 13:45:30 this gives 13*3600 + 45*60 + 30 = 49530.
        return hours * 3600 + minutes * 60 + seconds
    }

    private fun parseWithFormat(inputFormat: String, inputDate: String): Date? {
        val inputFormatted = SimpleDateFormat(inputFormat, Locale.getDefault())
        // SimpleDateFormat.parse throws on text it cannot read; both callers catch that and return
        // their input.
        return inputFormatted.parse(inputDate)
    }
}
