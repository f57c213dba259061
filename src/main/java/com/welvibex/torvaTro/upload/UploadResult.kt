/*
 * The outcome of an upload: either a response code with an optional body, or the exception that
 * was caught.
 */
package com.welvibex.torvaTro.upload

sealed class UploadResult {
    data class Success(val code: Int, val body: String?): UploadResult()
    data class Failure(val exception: Exception): UploadResult()
}
