/*
 * Collects stateless extension helpers used across the module for JSON response parsing,
 * country-code flag emoji, date parsing, formatting and arithmetic, pixel conversion,
 * version-aware Parcelable reads, string and amount formatting, route navigation and Activity
 * lookup. The functions share no state. toDate feeds formatDateByLocale, and most helpers return
 * null or an empty string on bad input instead of throwing.
 */
package com.se.module.seopportunities.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.format.DateFormat
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.seopportunities.helpers.SEOpportunitiesLog
import java.math.RoundingMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.Response

/**
 * Reads the whole body as a string and lets Gson build the type from a reified TypeToken, so
 * generic targets such as List types keep their element type; any exception is printed and turned
 * into null.
 */
inline fun <reified R> Response.parseResponseBody(): R? {
    return try {
        val responseString = body?.string()
        Gson().fromJson(responseString, object : TypeToken<R>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun String.toFlagEmoji(): String? {
    // Only exact two-character codes are accepted; anything else returns null before any code
    // point math.
    if (this.length != 2) return null // basic check

    val code = this.uppercase()
    // Shift 'A'..'Z' into the regional indicator symbol range starting at U+1F1E6
    val firstChar = Character.codePointAt(code, 0) - 0x41 + 0x1F1E6
    // Example: "us" is uppercased to "US", and 'U' (0x55) minus 0x41 is 20, giving 0x1F1FA for the
    // first indicator.
    val secondChar = Character.codePointAt(code, 1) - 0x41 + 0x1F1E6

    // The letter check runs after the offsets are computed, so digits or symbols still return null
    // instead of producing invalid indicators.
    return if (code[0].isLetter() && code[1].isLetter()) {
        String(Character.toChars(firstChar)) + String(Character.toChars(secondChar))
    } else null
}


fun String.toDate(dateFormat: String = "yyyy-MM-dd HH:mm:ss"): Date? {
    val parser = SimpleDateFormat(dateFormat, Locale.ENGLISH)
    // Input is read as UTC with English month names, so the result does not depend on the device
    // zone or language.
    parser.timeZone = TimeZone.getTimeZone("UTC")
    return try {
        parser.parse(this)
    } catch (e: ParseException) {
        SEOpportunitiesLog.error("SEOpportunitiesException", "Failed to format date")
        null
    }
}

fun Date.formatData(
    dateFormat: String = "dd MMM yyyy"
): String? {
    // Output uses the device default locale, so month abbreviations follow the user's language.
    val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
    return try {
        formatter.format(this)
    } catch (e: ParseException) {
        SEOpportunitiesLog.error("SEOpportunitiesException", "Failed to format date")
        null
    }
}

fun String.formatDateByLocale(
    locale: Locale = Locale.getDefault(),
    formatPattern: String = "yyyyMMdd"
): String? {
    // Parses with toDate's default pattern, then asks Android for the locale-preferred ordering of
    // the requested fields; any exception thrown while parsing or formatting yields null.
    return try {
        val date = this.toDate()
        val bestPattern = DateFormat.getBestDateTimePattern(locale, formatPattern)
        android.icu.text.SimpleDateFormat(bestPattern, locale).format(date)
    } catch (e: Exception) {
        null
    }
}

fun Date.addDays(daysToAdd: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // Calendar normalises overflow, so adding days past the month end rolls into the next month,
    // and negative values go backwards.
    calendar.add(Calendar.DATE, daysToAdd)
    return calendar.time
}

fun Int.toPx(): Int {
    val metrics = Resources.getSystem().displayMetrics
    // Uses the system density and truncates, so 10 at density 2.75 gives 27, not 28.
    return (this * metrics.density).toInt()
}

/**
 * Chooses the typed getParcelableExtra overload on API 34 and above, and the untyped one below.
 */
inline fun <reified T : Parcelable> Intent.getParcelable(key: String?, clazz: Class<T>):T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
    getParcelableExtra(key, clazz)
} else {
    getParcelableExtra(key)
}

inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 34 -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key)
}

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 34 -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key)
}

inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? =
    when {
        Build.VERSION.SDK_INT >= 34 -> getParcelableArrayList(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelableArrayList(key)
    }

fun String?.toTitleCase(): String {
    // Splits on single spaces only, so repeated spaces survive as empty words; "hELLO wORLD"
    // becomes "Hello World", and null becomes "".
    return this?.split(" ")
        ?.joinToString(" ") { word ->
            word.lowercase()
                .replaceFirstChar { it.uppercase() }
        } ?: ""
}

/**
 * Safely returns the string if not null, otherwise returns default value.
 */
fun String?.safeGet(defaultValue: String = ""): String = this ?: defaultValue

/**
 * Extension to format a String? as an amount with the given number of decimal places (2 by default).
 */
fun String?.formatAmount(decimals: Int = 2): String {
    // Non-numeric or null input yields ""; HALF_UP rounding turns "1.005" into "1.01" with two
    // decimals.
    return this
        ?.toBigDecimalOrNull()
        ?.setScale(decimals, RoundingMode.HALF_UP)
        ?.toPlainString() ?: ""
}

fun NavController.navigateWithBundle(route: String, bundle: Bundle? = null, navOptions: NavOptions? = null, navigatorExtras: Navigator.Extras? = null) {
    // If the graph has no node for the route, the call does nothing and reports nothing.
    graph.findNode(route)?.id?.let {
        navigate(it, bundle, navOptions, navigatorExtras)
    }
}

/**
 * Unwraps nested ContextWrapper base contexts recursively until it reaches an Activity, or returns
 * null when the chain ends without one.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * Converts inside the given Density scope; the label picks Dp's own toPx there rather than this
 * function.
 */
fun Dp.toPx(density: Density): Float = with(density) { this@toPx.toPx() }
