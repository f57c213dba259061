/*
 * String extensions for Gson conversion, HTML rendering, date reformatting and product-range URL
 * parsing, plus an Empty constant on String.Companion. The functions are independent of each
 * other, and FAQ_DATE_FORMAT is the default input pattern for toLocalDateAndTime.
 */
package com.se.module.sesearch.core.utils.extensions

import android.text.Spanned

import androidx.core.text.HtmlCompat

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

const val FAQ_DATE_FORMAT = "yyyy-MM-dd"
const val DOCUMENT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

/**
 * Returns null when Gson throws JsonParseException or gets empty input; other exceptions
 * propagate.
 */
fun <T : Any> String.fromJsonToObject(classMapper: Class<T>): T? {
    return try {
        val gson = Gson()
        gson.fromJson(this, classMapper)
    } catch (e: JsonParseException) {
        null
    }
}

inline fun <reified T> T.toJson(gson: Gson = Gson()): String {
    return gson.toJson(this, T::class.java)
}

inline fun <reified T> String.parseJsonToModel(gson: Gson = Gson()): T {
    // The anonymous TypeToken subclass keeps the full generic type, so a List target keeps its
    // element type.
    val typeToken = object : TypeToken<T>() {}.type
    return gson.fromJson<T>(this, typeToken)
}

fun String.formatTextInHtml(): Spanned {
    val formatedText = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
    return formatedText
}

/**
 * Parses with the given pattern in Locale.US and rewrites the result as MM/dd/yyyy, so yyyy-MM-dd
 * input only changes field order. Unparseable input returns "".
 */
fun String.toLocalDateAndTime(dateFormat: String = FAQ_DATE_FORMAT): String {
    val formatter = SimpleDateFormat(dateFormat, Locale.US)

    return try {
        val date = formatter.parse(this)
        SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date ?: "")
    } catch (e: ParseException) {
        e.printStackTrace()
        ""
    }
}

val String.Companion.Empty: String
    get() = ""


fun String.isRangeItem() : Boolean = this.contains("/product-range/")

/**
 * For "/product-range/123-abc/" the trailing blank segment is skipped, "123-abc" is split on "-",
 * and the result is "123". Non-range strings return "".
 */
fun String.extractRangeId() : String{
    if(isRangeItem().not()) return ""

    val baseUrl = split("/")
    // the last non-blank path segment holds the id, followed by "-"-separated parts
    val lastBasePart = baseUrl.lastOrNull { it.isBlank().not() } ?: ""

    val baseId = lastBasePart.split("-").firstOrNull() ?: ""
    return baseId
}
