package com.se.module.seelectricianrewards.dealoftheday.models

/** The electrician's answer ("Yes" or "No") to the deal-of-the-day question. */
data class AnswerModel(val answer: String)
