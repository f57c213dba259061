/*
 * Enumerates seven HTTP request methods, from GET to PUT, as named constants.
 */
package com.se.module.seelectricianlearning.network

enum class RequestMethod {
    GET,
    DELETE,
    HEAD,
    OPTIONS,
    PATCH,
    POST,
    PUT
}
