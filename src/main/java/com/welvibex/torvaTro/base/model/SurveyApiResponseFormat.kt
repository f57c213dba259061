/*
 * Holds a nullable success flag and a nullable list of error messages.
 */
package com.welvibex.torvaTro.base.model

data class SurveyApiResponseFormat(
        val isSuccess: Boolean?,
        val errorMessages: List<String>?,
)
