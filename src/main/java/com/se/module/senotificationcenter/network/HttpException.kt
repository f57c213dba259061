package com.se.module.senotificationcenter.network

import okhttp3.Response

/**
 * Thrown when an HTTP request fails.
 */
@Suppress("CanBeParameter")
internal class HttpException(
    /**
     * HTTP response that caused this exception.
     */
    val response: Response,) : RuntimeException("HTTP ${response.code}: ${response.message}")
