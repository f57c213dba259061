package com.se.module.seelectricianrewards.dealoftheday.models

/**
 * The deal of the day: a scratch card (image and amount) or a question (with an optional video),
 * or, when it can't be played now, a success message and the upcoming date.
 */
data class ScratchCardModel(
    var id: String = "",
    var scratchCard: String? = null,
    var scratchAmount: String = "",
    var question: String? = null,
    var video: String? = null,
    var success: String? = null,
    var upcoming: String? = null,
    var isAnswerMatch: Boolean = false
)
