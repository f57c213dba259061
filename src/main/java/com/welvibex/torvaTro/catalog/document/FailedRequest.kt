/*
 * Identifies which load failed; DocumentsMVPView.showError receives it alongside the error.
 */
package com.welvibex.torvaTro.catalog.document

enum class FailedRequest {
    DOCUMENTS,
    DOCUMENTS_PAGE,
    FAVORITE_PAGE,
    FAVORITE
}
