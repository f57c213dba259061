/*
 * Converts yyyy-MM-dd text into LocalDate and uses it to test whether today lies inside an event's
 * validity window; both bounds of isValidEventDate go through parseStringToDate.
 */
package com.welvibex.torvaTro.extensions

import android.util.Log
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

fun String.parseStringToDate(): LocalDate? {
    return try {
        // Lenient by default, so 2024-02-30 rolls over to 2024-03-01 instead of failing.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val date = inputFormat.parse(this)
        val outputString = SimpleDateFormat(
            "yyyy-MM-dd", Locale.US
        ).format(date)
        LocalDate.parse(outputString, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    } catch (e: Exception) {
        Log.e("Error", e.message.toString())
        null
    }
}

fun isValidEventDate(validFrom: String?, validTill: String?): Boolean {
    val fromDate: LocalDate? = validFrom?.let { it.parseStringToDate() }
    val toDate: LocalDate? = validTill?.let { it.parseStringToDate() }

    val today = LocalDate.now()

    // Inclusive on both ends; a null or unparsable bound yields false.
    return ((fromDate?.isBefore(today) == true || fromDate?.isEqual(today) == true)
            && (toDate?.isAfter(today) == true || toDate?.isEqual(today) == true))
}
