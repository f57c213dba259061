package com.se.module.seopportunities.utils

import java.text.DateFormatSymbols
import java.util.Calendar

object DateUtils {
    /**
     * 13 entries, oldest first, ending with the current month. month is 1-based and names follow
     * the default locale.
     */
    fun getLast13Months(): List<YearMonth> {
        val months = mutableListOf<YearMonth>()
        val calendar = Calendar.getInstance()
        val monthNames = DateFormatSymbols().months

        // Collect the last 13 months, oldest first
        for (i in 12 downTo 0) {
            // Each copy starts from one captured instant, so every entry shares the same reference
            // time.
            val tempCalendar = Calendar.getInstance()
            // set the temp calendar to the current date
            tempCalendar.time = calendar.time
            // subtract i months to get the target month
            tempCalendar.add(Calendar.MONTH, -i)
            // Add the month information to the list
            months.add(
                YearMonth(
                    year = tempCalendar.get(Calendar.YEAR),
                    month = tempCalendar.get(Calendar.MONTH) + 1,
                    monthName = monthNames[tempCalendar.get(Calendar.MONTH)]
                )
            )
        }
        return months
    }

    /**
     * Returns [previous year, current year] in that order.
     */
    fun getLastAndCurrentYear(): List<Int> {
        val years = mutableListOf<Int>()
        val calendar = Calendar.getInstance()

        // Get the current year
        val currentYear = calendar.get(Calendar.YEAR)
        years.add(currentYear - 1)
        years.add(currentYear)

        return years
    }
}
