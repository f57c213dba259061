/*
 * Pairs a possible failure with the submit response body; either field may be null.
 */
package com.welvibex.torvaTro.base.model

data class QRSubmitApiResponse(
    val error: Throwable?,
    val result: QRSubmitApiResponseFormat?
)
