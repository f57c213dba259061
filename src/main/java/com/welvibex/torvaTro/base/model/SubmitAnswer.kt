/*
 * Mutable, nullable triple of question id, answer id and answer text.
 */
package com.welvibex.torvaTro.base.model

data class SubmitAnswer(
        var questionId: Int?,
        var answerId:Int?,
        var answer: String?,
        )
