/*
 * Gson model of an Apigee error body, with a toString that quotes each of its four fields for
 * logging.
 */
package com.se.module.sesupport.model.apigee

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and JSON fields that are
 * absent stay empty strings.
 */
data class ApigeeApiError(

    @SerializedName("code")
    val code: String = "",

    @SerializedName("userMessage")
    val userMessage: String = "",

    @SerializedName("developerMessage")
    val developerMessage: String = "",

    @SerializedName("moreInfo")
    val moreInfo: String = ""

    ) {
    override fun toString(): String {
        return "{code=\"$code\", userMessage=\"$userMessage\", developerMessage=\"$developerMessage\", moreInfo=\"$moreInfo\"}"
    }
}
