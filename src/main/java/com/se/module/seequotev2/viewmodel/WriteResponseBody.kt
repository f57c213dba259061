/*
 * Streams an OkHttp response body into a file, closing the output stream and then the input stream
 * even if copying fails.
 */
package com.se.module.seequotev2.viewmodel

import java.io.File
import java.io.FileOutputStream

import okhttp3.ResponseBody

fun writeResponseBody(
    body: ResponseBody,
    destinationFile: File
) {
    var input = body.byteStream()
    try {
        val fos = FileOutputStream(destinationFile)
        try {
            input.copyTo(fos)
        } finally {
            fos.close()
        }
    } finally {
        input.close()
    }
}
