package com.se.module.seelectricianrewards.main.models

/**
 * Only the show flag; copy(show = ...) yields a toggled instance.
 */
data class WrongAnswerMessageLabel(
    val show: Boolean
)
