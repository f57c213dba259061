package com.se.module.sedeliverynote.calendar.customviews

import java.util.Calendar

// Told when the first day of a range is picked, then when the range is complete.
interface CalendarListener {
    fun onFirstDateSelected(startDate: Calendar)
    fun onDateRangeSelected(startDate: Calendar, endDate: Calendar)
}
