/*
 * Maps error key strings to UI error codes. get compares case-insensitively, so "no_data" gives
 * NO_DATA, and any key that matches no entry falls back to UNKNOWN.
 */
package com.se.module.seinstalledbase.ui.components

enum class UIErrorCode(
    val key: String
) {
    NO_CONNECTION(
        key = "NO_CONNECTION"
    ),
    NO_DATA(
        key = "NO_DATA"
    ),
    UNAUTHORIZED(
        key = "UNAUTHORIZED"
    ),
    BAD_REQUEST(
        key = "BAD_REQUEST"
    ),
    INTERNAL_SERVER_ERROR(
        key = "INTERNAL_SERVER_ERROR"
    ),
    UNKNOWN(
        key = "UNKNOWN"
    ),
    ;

    companion object {
        fun get(key: String) = entries.firstOrNull {
            it.key.lowercase() == key.lowercase()
        } ?: UNKNOWN
    }
}
