/*
 * Tags which presenter request failed when an error reaches the view.
 */
package com.welvibex.torvaTro.catalog.document.filter

enum class FailedRequest {
    LOCALE_AND_DOCTYPE,
    DOCTYPE
}
