/*
 * Pairs an optional survey submit result with an optional error.
 */
package com.welvibex.torvaTro.base.model

data class SurveySubmitApiResponse(
        val error: Throwable?,
        val result: SurveyApiResponseFormat?
)
