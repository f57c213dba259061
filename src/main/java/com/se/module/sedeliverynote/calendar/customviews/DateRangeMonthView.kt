/*
 * Rebuilds the grid from scratch on every drawMonth: blank cells up to the weekday of the 1st,
 * then one cell per day, styled by whether it is selectable and selected. Each cell holds its own
 * Calendar for that day and passes it to onDayClicked.
 */
package com.se.module.sedeliverynote.calendar.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import java.util.Calendar

/** One month as a 7-column grid of days; a tap on a selectable day goes to [onDayClicked]. */
class DateRangeMonthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GridLayout(context, attrs) {
    var onDayClicked: ((Calendar) -> Unit)? = null
    var typeface: Typeface? = null

    init {
        columnCount = 7
    }

    fun drawMonth(month: Calendar, selectableStart: Calendar?, selectableEnd: Calendar?, selectedStart: Calendar?, selectedEnd: Calendar?) {
        removeAllViews()
        val first = (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        // The leading blanks put day 1 under its weekday; e.g. a month starting on Wednesday (4)
        // with weeks starting Monday (2) gets (4-2+7)%7 = 2 blanks.
        repeat((first.get(Calendar.DAY_OF_WEEK) - first.firstDayOfWeek + 7) % 7) { addView(CustomTextView(context)) }
        for (d in 1..first.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            val day = (first.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, d) }
            // The start bound is moved to midnight, and the day at midnight is compared with the
            // end bound.
            val selectable = (selectableStart == null || !day.before(startOfDay(selectableStart))) &&
                (selectableEnd == null || !startOfDay(day).after(selectableEnd))
            // Without an end, the highlight stops at selectedStart itself.
            val selected = selectedStart != null && !day.before(startOfDay(selectedStart)) &&
                !day.after(selectedEnd ?: selectedStart)
            addView(CustomTextView(context).apply {
                text = d.toString()
                gravity = Gravity.CENTER
                typeface = this@DateRangeMonthView.typeface
                // A disabled cell does not fire its click listener on a tap, which keeps days
                // outside the bounds from reaching onDayClicked.
                isEnabled = selectable
                setTextColor(if (selectable) Color.BLACK else Color.LTGRAY)
                if (selected) setBackgroundColor(Color.rgb(61, 205, 88))
                setOnClickListener { onDayClicked?.invoke(day) }
            })
        }
    }

    private fun startOfDay(c: Calendar) = (c.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }
}
