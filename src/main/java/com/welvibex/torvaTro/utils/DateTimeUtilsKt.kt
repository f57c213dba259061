/*
 * Extension helpers that format a Date through a DateFormat or a pattern string, and parse the
 * millisecond Z-suffixed pattern from a String.
 */
@file:JvmName("DateTimeUtilsKt")

package com.welvibex.torvaTro.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.asString(format: DateFormat): String = format.format(this)
fun Date.asString(format: String): String = asString(SimpleDateFormat(format, Locale.US))
fun String.toDefaultDate(): Date? = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(this)
