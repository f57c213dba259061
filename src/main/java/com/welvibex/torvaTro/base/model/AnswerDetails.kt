/*
 * Pairs nullable question and answer ids with the answer text.
 */
package com.welvibex.torvaTro.base.model

data class AnswerDetails(
    val questionId: Int?,
    val answerId: Int?,
    val answer: String?
)
