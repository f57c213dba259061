/*
 * Wraps a JSON string as an OkHttp request body with media type application/json and writes it to
 * the sink as UTF-8, exactly as FavoriteRequestBody does.
 */
package com.se.module.seelectricianlearning.main.viewmodels

import kotlin.text.Charsets
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

internal class ServerAuthenticationRequestBody(private val json:String):RequestBody() {
    override fun contentType() =
        "application/json".toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        sink.writeString(json, Charsets.UTF_8)
    }
}
