/*
 * Pairs a profile-submit result with a possible Throwable; both fields are nullable.
 */
package com.welvibex.torvaTro.base.model

data class ProfileSubmitApiResponse(
    val error: Throwable?,
    val result: ProfileApiResponseFormat?
)
