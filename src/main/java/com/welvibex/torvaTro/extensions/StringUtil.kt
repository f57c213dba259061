/*
 * Helpers for event QR payload text: two substring tests classify it, getQRCodeData reads six
 * named query parameters into EventQRCodeData, and splitQuery turns whatever follows the first '?'
 * into a map.
 */
@file:JvmName("StringUtil")

package com.welvibex.torvaTro.extensions

import android.net.Uri
import com.welvibex.torvaTro.base.model.EventQRCodeData
import java.net.URLDecoder
import java.util.AbstractMap

fun String.splitQuery(): Map<String, String?> {
    val idx = this.indexOf('?')
    val queryString: String? = if (idx < 0) null else this.substring(idx + 1)
    return when {
        queryString.isNullOrEmpty() -> emptyMap()
        else -> queryString.split("&").map {
            var entry = it
            val eqIndex = it.indexOf("=")
            // Without an '=' after index 0 the whole piece becomes the key, e.g. "a?x=1&y&z="
            // gives {x=1, y=null, z=null}; repeated keys keep the last value.
            if (eqIndex > 0) entry = it.substring(0, eqIndex)

            val value = when {
                eqIndex > 0 && eqIndex + 1 < it.length -> URLDecoder.decode(
                    it.substring(eqIndex + 1), "UTF-8"
                )
                else -> null
            }

            AbstractMap.SimpleImmutableEntry(entry, value)
        }.associate { it.key to it.value }
    }
}

fun String.isEventQrCode(): Boolean {
    return try {
        val list = listOf("activityType", "activityData")
        // True if either name appears anywhere in the text, not only as a parameter name.
        list.any { s -> this.contains(s) }
    } catch (e: Exception) {
        false
    }
}

fun String.isEventQrCodeValid(): Boolean {
    return try {
        val list = listOf("Physical_Event", "Digital_Event")
        list.any { s -> this.contains(s) }
    } catch (e: Exception) {
        false
    }
}

fun String.getQRCodeData(): EventQRCodeData {
    val regex = Regex("(\\|)|(%7C)", RegexOption.IGNORE_CASE)
    // Treats '|' or its encoded form %7C as a separator, so "x?activityType=A|activityData=B"
    // yields two parameters; parameters that are absent come back null.
    val value = this.replace(regex, "&")
    val uri = Uri.parse(value)
    val activityType = uri.getQueryParameter("activityType")
    val activityData = uri.getQueryParameter("activityData")
    val countryCode = uri.getQueryParameter("countryCode")
    val countryChannel = uri.getQueryParameter("countryChannel")
    val validFrom = uri.getQueryParameter("validFrom")
    val validTill = uri.getQueryParameter("validTill")
    return EventQRCodeData(
        activityType,
        activityData,
        countryCode,
        countryChannel,
        validFrom,
        validTill
    )
}
