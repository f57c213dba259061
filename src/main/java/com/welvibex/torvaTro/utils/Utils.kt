/*
 * Formats timestamps as text and colours chosen substrings of a string with the app's accent
 * colour, returning a styled SpannableStringBuilder.
 */
package com.welvibex.torvaTro.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.welvibex.qrcode.tocase.R

@Deprecated("Delete it after new assets will be ready")
object Utils {
    /**
     * time is in epoch milliseconds, as DateUtils.formatDateTime expects; month and weekday names
     * are abbreviated and the year is always shown.
     */
    fun getDateTimeFormat(context: Context, time: Long): String {
        return DateUtils.formatDateTime(
            context,
            time,
            DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_SHOW_YEAR
        )
    }

    /**
     * date1 must occur in ss, since its first index bounds the span; e.g. for ss "From 1 Jan to 5
     * Jan" and date1 "1 Jan", indices 5 to 10 are coloured and date2 is then searched from index
     * 10.
     */
    fun changeTextColor(context: Context, ss: String, date1: String, date2: String?
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(ss)

        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.accentColor
                )
            ),
            ss.indexOf(date1),
            ss.indexOf(date1) + date1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (date2 != null) {
            // date2 is searched only after the end of date1
            builder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.accentColor
                    )
                ),
                ss.indexOf(date2, ss.indexOf(date1) + date1.length),
                ss.indexOf(date2, ss.indexOf(date1) + date1.length) + date2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }


}
