/*
 * Pairs a nullable list of AnswerDetails with a nullable assessment id.
 */
package com.welvibex.torvaTro.base.model

data class SubmitProfileRequest (
        val answers:List<AnswerDetails>?,
        val assessmentId: Int?
        )
