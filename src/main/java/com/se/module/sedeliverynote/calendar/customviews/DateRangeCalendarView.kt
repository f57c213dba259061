/*
 * Shows one month at a time under a title with previous and next buttons, and lets two taps pick a
 * date range. Each setter copies the given calendars and then redraws. Every change goes through
 * redraw, which rebuilds the title and hands the current month, the selectable bounds and the
 * selection to the DateRangeMonthView grid. Taps from the grid arrive in onDay, which updates the
 * selection and tells the listener.
 */
package com.se.module.sedeliverynote.calendar.customviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** A month calendar with previous/next navigation where two taps select a date range. */
class DateRangeCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var listener: CalendarListener? = null
    /**
     * Optional limits for month navigation, compared by year and month only; null means no limit
     * in that direction.
     */
    private var visibleStart: Calendar? = null
    private var visibleEnd: Calendar? = null
    private var selectableStart: Calendar? = null
    private var selectableEnd: Calendar? = null
    private var selectedStart: Calendar? = null
    private var selectedEnd: Calendar? = null
    private var currentMonth: Calendar = Calendar.getInstance()
    private val title = CustomTextView(context)
    private val month = DateRangeMonthView(context)

    init {
        orientation = VERTICAL
        val nav = LinearLayout(context)
        nav.addView(Button(context).apply { text = "<"; setOnClickListener { move(-1) } })
        nav.addView(title)
        nav.addView(Button(context).apply { text = ">"; setOnClickListener { move(1) } })
        addView(nav)
        addView(month)
        month.onDayClicked = ::onDay
        redraw()
    }

    fun setFonts(typeface: Typeface) {
        title.typeface = typeface
        month.typeface = typeface
        redraw()
    }

    fun setCalendarListener(listener: CalendarListener) {
        this.listener = listener
    }

    fun setVisibleMonthRange(start: Calendar, end: Calendar) {
        // The copies keep later changes to the caller's calendars from moving these bounds.
        visibleStart = start.clone() as Calendar
        visibleEnd = end.clone() as Calendar
        redraw()
    }

    fun setSelectableDateRange(start: Calendar, end: Calendar) {
        selectableStart = start.clone() as Calendar
        selectableEnd = end.clone() as Calendar
        redraw()
    }

    fun setSelectedDateRange(start: Calendar, end: Calendar) {
        selectedStart = start.clone() as Calendar
        selectedEnd = end.clone() as Calendar
        redraw()
    }

    fun setCurrentMonth(month: Calendar) {
        currentMonth = month.clone() as Calendar
        redraw()
    }

    fun resetAllSelectedViews() {
        selectedStart = null
        selectedEnd = null
        redraw()
    }

    /**
     * Returns the stored instance itself, so changing it alters the selection without a redraw.
     */
    val startDate: Calendar? get() = selectedStart
    val endDate: Calendar? get() = selectedEnd

    private fun onDay(day: Calendar) {
        val start = selectedStart
        // A tap starts a new range when none is started, when a range is already complete, or when
        // the tap falls before the start; otherwise it closes the range. E.g. taps on the 10th and
        // 14th select 10 to 14, and a third tap on the 12th restarts at 12.
        if (start == null || selectedEnd != null || day.before(start)) {
            selectedStart = day
            selectedEnd = null
            listener?.onFirstDateSelected(day)
        } else {
            selectedEnd = day
            listener?.onDateRangeSelected(start, day)
        }
        redraw()
    }

    private fun move(months: Int) {
        val next = (currentMonth.clone() as Calendar).apply { add(Calendar.MONTH, months) }
        // Turns a month into one counter, e.g. March 2024 is 2024*12+2 = 24290, so limits compare
        // correctly across year ends.
        val key = { c: Calendar -> c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH) }
        if (visibleStart?.let { key(next) < key(it) } == true || visibleEnd?.let { key(next) > key(it) } == true) return
        currentMonth = next
        redraw()
    }

    private fun redraw() {
        title.text = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(currentMonth.time)
        month.drawMonth(currentMonth, selectableStart, selectableEnd, selectedStart, selectedEnd)
    }
}
