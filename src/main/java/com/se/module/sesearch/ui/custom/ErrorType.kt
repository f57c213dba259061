/*
 * Lists the error cases ErrorPageView maps to preset page content.
 */
package com.se.module.sesearch.ui.custom

enum class ErrorType {
    SOMETHING_WENT_WRONG,
    NO_CONNECTION
}
