/*
 * Classifies an OkHttp response by its status code using inclusive ranges: 100–199 is
 * informational, 300–399 redirection, 400–499 client error and 500–999 server error.
 */
package com.se.module.seelectricianlearning.network

fun okhttp3.Response.isInformational(): Boolean {
    return code in (100..199)
}

fun okhttp3.Response.isRedirection(): Boolean {
    return code in (300..399)
}

fun okhttp3.Response.isClientError(): Boolean {
    return code in (400..499)
}

fun okhttp3.Response.isServerError(): Boolean {
    return code in (500..999)
}
