/*
 * Serializable holder of one show flag, compared by value as data class.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class QuestionLabel(val show: Boolean) : Serializable
