/*
 * Keeps one shared table of APIOptions keyed by a request's URL text followed by its method, so
 * options stored with put can be read back with get for any request with the same URL and method.
 */
package com.welvibex.torvaTro.kinvey

import java.util.HashMap

import okhttp3.Request

object RetrofitRequests {

    private val map = HashMap<String, APIOptions>()

    fun put(request: Request, options: APIOptions) {
        val requestIdentifier = getRequestIdentifier(request)
        // A second put for the same URL and method replaces the options stored earlier.
        map[requestIdentifier] = options
    }

    fun get(request: Request): APIOptions? {
        val requestIdentifier = getRequestIdentifier(request)

        return map[requestIdentifier]
    }

    /*
    * Identifies a request by its URL followed by its method
    * */
    private fun getRequestIdentifier(request: Request) = request.url.toString() + request.method
}
