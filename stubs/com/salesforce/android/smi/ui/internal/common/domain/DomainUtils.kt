// Stand-in for the in-app messaging SDK's UI helpers (the SDK is not served here): dates and times of entries,
// the build check, the current locale and the network indicator's states.
package com.salesforce.android.smi.ui.internal.common.domain

import android.os.Build
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateUtils {
    private fun day(t: Long) = Calendar.getInstance().apply { timeInMillis = t }.let { it.get(Calendar.YEAR) * 1000 + it.get(Calendar.DAY_OF_YEAR) }
    fun isDifferentCalendarDay(a: Long, b: Long) = day(a) != day(b)
    fun isToday(t: Long) = day(t) == day(System.currentTimeMillis())
    fun differenceInSeconds(a: Long, b: Long) = TimeUnit.MILLISECONDS.toSeconds(kotlin.math.abs(b - a))
    fun timestampToTimeFormat(t: Long): String = DateFormat.getTimeInstance(DateFormat.SHORT, LocaleUtil.currentLocale).format(t)
    fun timestampToRelativeDateFormat(t: Long): String = DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtil.currentLocale).format(t)
    fun secondsToMinutes(seconds: Int) = (seconds + 59) / 60
}

object BuildUtil {
    fun <T> ifBuildAtLeast(version: Int, onTrue: () -> T, onFalse: () -> T): T = if (Build.VERSION.SDK_INT >= version) onTrue() else onFalse()
}

object LocaleUtil {
    val currentLocale: Locale get() = Locale.getDefault()
}

object NetworkIndicatorManager {
    enum class NetworkIndicatorState { Connected, Connecting, Disconnected }
}
