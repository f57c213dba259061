/*
 * Single show flag in a serializable data class with generated equals.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class QuestionTitleLabel(val show: Boolean) : Serializable
