/*
 * Parses and formats date strings and Date values for several screens, each with its own input
 * pattern. Most helpers build a fresh SimpleDateFormat on every call, while the asset and document
 * helpers share two formatters held by the object. Most parse failures fall back to the current
 * time, 0, an empty string or false rather than throwing. formatDocumentsDate, localizedDayOfWeek
 * and hoursAndMinutesStringToDate let a ParseException reach the caller.
 */
package com.welvibex.torvaTro.utils

import android.content.Context
import android.text.format.DateUtils
import android.util.Log
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.qrcode.tocase.R
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeUtils {
    private const val TAG = "DateTimeUtils"


    /**
     * In the orders and PA patterns the quoted 'Z' is matched as plain text, not as an offset,
     * while the documents pattern reads a real offset through ZZZZZ.
     */
    private const val DF_SIMPLE_STRING_ORDERS_IN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    private const val DF_SIMPLE_STRING_PA_IN = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    private const val DF_SIMPLE_STRING_DOCUMENTS_IN = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"
    private const val SDF_ASSET_INSTALLATION_DATE = "yyyy-MM-dd"

    /**
     * Shared by parseAssetsDate and formatAssetsDate, so both read and write the same yyyy-MM-dd
     * shape under US locale rules.
     */
    private val sdfAssetInstallationDate = SimpleDateFormat(SDF_ASSET_INSTALLATION_DATE, Locale.US)
    private val sdfDocumentsDate = SimpleDateFormat(DF_SIMPLE_STRING_DOCUMENTS_IN, Locale.US)

    fun formatDate(dateString: String?):String? {
        // Keeps the first 10 characters, the length of a yyyy-MM-dd prefix. Null, blank or shorter
        // input gives null, so a 9-character string returns null and a 24-character timestamp
        // returns its date part.
        return if (dateString.isNullOrBlank() || dateString.length < 10) null else  {dateString.substring(0, 10)}
    }

    fun getLastModified(context: Context, date: Long): String {
        val formatter = SimpleDateFormat("MMM dd", Locale.getDefault())
        val date = Date(date)

        val calendar = Calendar.getInstance()
        calendar.time = date


        val today = Calendar.getInstance()
        val yesterday = Calendar.getInstance()
        // Subtracting a day through Calendar rolls the month and year as needed, so on the first
        // day of a year yesterday falls in the previous year and the YEAR check below still
        // matches.
        yesterday.add(Calendar.DATE, -1)

        // Both YEAR and DAY_OF_YEAR must match, since day-of-year alone repeats every year.
        // Anything that is neither today nor yesterday gets the modified_on text followed by MMM
        // dd in the device locale.
        return when {
            (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR))
                    && (calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) -> `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.modified_today)!!
            (calendar.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR))
                    && (calendar.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) -> `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.modified_yesterday)!!
            else -> "${`$InternalALPlugin`.getStringNoDefaultValue(context, R.string.modified_on)} ${formatter.format(date)}"
        }
    }

    /**
     * The three wrappers differ only in the input pattern and the DateFormat style used for the
     * localized output.
     */
    fun convertStringToDateForOrders(strDate: String?)
            : String = convertStringToDate(strDate, DF_SIMPLE_STRING_ORDERS_IN, DateFormat.MEDIUM)

    fun convertStringToDateForPA(strDate: String?)
            : String = convertStringToDate(strDate, DF_SIMPLE_STRING_PA_IN, DateFormat.SHORT)

    fun convertStringToDateForPAPrice(strDate: String?)
            : String = convertStringToDate(strDate, DF_SIMPLE_STRING_PA_IN, DateFormat.FULL)

    /**
     * A null string, or one that doesn't match yyyy-MM-dd, yields the current time instead of
     * failing.
     */
    fun parseAssetsDate(strDate: String?): Date {
        return try {
            strDate?.let {
                sdfAssetInstallationDate.parse(strDate)
            } ?: Date()
        } catch (e: ParseException) {
            Date()
        }
    }

    fun formatAssetsDate(date: Date): String {
        return sdfAssetInstallationDate.format(date)
    }

    fun formatDocumentsData(date: Date): String {
        return sdfDocumentsDate.format(date)
    }

    /**
     * Reads the offset timestamp through the shared formatter and renders only the date in the
     * device's SHORT style. Null input gives an empty string.
     */
    fun formatDocumentsDate(date: String?): String {
        return date?.let {
                sdfDocumentsDate.parse(it)?.let { d ->
                    DateFormat.getDateInstance(DateFormat.SHORT).format(d)
                }
            }
            ?: ""
    }

    fun formatTrainingDuration(duration: Long): String {
        // The duration is taken in minutes and turned into seconds for formatElapsedTime, so 90
        // becomes 5400 and prints as 1:30:00.
        return DateUtils.formatElapsedTime(duration * 60)
    }

    /**
     * Reads the timestamp as UTC. A failed parse is logged and the current time is returned.
     */
    fun parseCreationDate(date: String) = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    ).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }.let {
        try {
            it.parse(date) ?: Date()
        } catch (e: ParseException) {
            Date().also { Log.e(TAG, e.localizedMessage ?: "error while parsing date") }
        }
    }

    fun formatTimeRange(context: Context, startDate: Date, endDate: Date) =
        DateUtils.formatDateRange(
            context,
            startDate.time,
            endDate.time,
            DateUtils.FORMAT_SHOW_TIME
        )

    /**
     * Formats the millisecond value with the dd-MM HH-mm-ss pattern declared at the bottom of the
     * object, in the device locale.
     */
    fun formatQuoteEasyLabelDate(currentTimeMillis: Long) =
        SimpleDateFormat(SDF_QUOTE_EASY_LABEL_DATE, Locale.getDefault()).format(currentTimeMillis)

    private fun weekDayDateFormatter(locale: Locale = Locale.ENGLISH) =
        SimpleDateFormat("EEEE", locale)

    private fun hoursAndMinutesDateFormatter(): SimpleDateFormat =
        SimpleDateFormat("HH:mm", Locale.ENGLISH)

    /**
     * Parses an English weekday name with EEEE and prints the parsed date's weekday in the given
     * locale, so the same day comes back in another language.
     */
    fun localizedDayOfWeek(day: String, locale: Locale): String {
        val date = weekDayDateFormatter().parse(day)
        return if (date != null) {
            weekDayDateFormatter(locale).format(date)
        } else {
            day
        }
    }

    fun hoursAndMinutesStringToDate(string: String): Date? {
        return hoursAndMinutesDateFormatter().parse(string)
    }

    /**
     * Both formatters use the device locale. Any exception while parsing is logged and turns into
     * an empty string, as does a null input.
     */
    private fun convertStringToDate(strDate: String?, dfInput: String, dfOutput: Int): String {
        if (strDate != null) {
            val sdfInput = SimpleDateFormat(dfInput,
                    Locale.getDefault())
            val sdfOutput = DateFormat.getDateInstance(dfOutput, Locale.getDefault())

            try {
                return sdfInput.parse(strDate)?.let { sdfOutput.format(it) } ?: Date().toString()
            }  catch (e: Exception) {
                Log.e(TAG, e.localizedMessage ?: "error while parsing date")
                return ""
            }
        }

        return ""
    }


    /**
     * Converts a UTC date string to epoch milliseconds, 0 when it can't be parsed
     */
    fun toCurrentUtcTimeInMillis(date: String): Long {
        val isoDateFormatter =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        // The quoted Z is only text, so setting UTC here is what makes the result the epoch
        // milliseconds of a UTC timestamp.
        isoDateFormatter.timeZone = TimeZone.getTimeZone("UTC")

        try {
            return isoDateFormatter.parse(date)?.time ?: 0L
        }  catch (e: ParseException) {
            Log.e(TAG, e.localizedMessage ?: "error while parsing date")
        }
        return 0L

    }

    fun toCurrentUtcTime() : String {
        // Calendar.time is the same instant whatever zone the calendar holds; the UTC zone set on
        // the formatter below is what puts the text in UTC.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val date = calendar.time
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(date)
    }

    fun isCurrentDateInRange(startDate: String?, endDate: String?) : Boolean {
        // Null or empty bounds mean there is no range, so the answer is false.
        if (startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) return false

        val format = SimpleDateFormat(SDF_BANNER_DISPLAY_DATE, Locale.getDefault())

        return runCatching {
            val startDateParse = format.parse(startDate)
            val endDateParse = format.parse(endDate)
            val currentDate = Date()

            // Date is Comparable, so the range check is inclusive at both ends. A start after the
            // end gives an empty range and false, and any parse exception is turned into false by
            // getOrDefault.
            startDateParse != null && endDateParse != null && currentDate in (startDateParse..endDateParse)
        }.getOrDefault(false)
    }


    private const val SDF_BANNER_DISPLAY_DATE = "yyyy-MM-dd'T'HH:mm:ss.SSS"
    private const val SDF_QUOTE_EASY_LABEL_DATE = "dd-MM HH-mm-ss"
}
