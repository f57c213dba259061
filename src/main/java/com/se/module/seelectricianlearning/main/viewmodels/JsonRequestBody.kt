/*
 * Wraps an in-memory JSON string as an OkHttp request body that declares type application/json and
 * writes the text as UTF-8.
 */
package com.se.module.seelectricianlearning.main.viewmodels

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class JsonRequestBody(private val json: String) : RequestBody() {
    override fun contentType(): MediaType? = "application/json".toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        sink.writeString(json, Charsets.UTF_8)
    }
}
