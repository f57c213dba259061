/*
 * Streams an HTTP response body into a file, closing the file stream and then the body stream,
 * even when copying throws.
 */
package com.se.module.seequotev2.viewmodel

import java.io.File
import okhttp3.ResponseBody

internal fun copyBodyToFile(body: ResponseBody, file: File) {
    val inputStream = body.byteStream()
    try {
        val outputStream = file.outputStream()
        try {
            inputStream.copyTo(outputStream)
        } finally {
            outputStream.close()
        }
    } finally {
        inputStream.close()
    }

    }
