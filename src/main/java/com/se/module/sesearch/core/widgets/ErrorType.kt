/*
 * Selects which fixed error page look ErrorPageView shows.
 */
package com.se.module.sesearch.core.widgets

enum class ErrorType {
    SOMETHING_WENT_WRONG,
    NO_CONNECTION,
}
