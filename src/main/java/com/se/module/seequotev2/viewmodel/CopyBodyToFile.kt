package com.se.module.seequotev2.viewmodel

import java.io.File
import okhttp3.ResponseBody

/**
 * Streams the whole body into file, replacing whatever it already held.
 */
internal fun copyBodyToFile(body: ResponseBody, file: File) {
    val inputStream = body.byteStream()
    val outputStream = file.outputStream()

    inputStream.copyTo(outputStream)

    outputStream.close()
    inputStream.close()

    }
