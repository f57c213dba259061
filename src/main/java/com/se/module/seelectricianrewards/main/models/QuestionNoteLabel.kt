package com.se.module.seelectricianrewards.main.models

/**
 * Single-flag model; copy(show = ...) yields the toggled state.
 */
data class QuestionNoteLabel(val show: Boolean)
