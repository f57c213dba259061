/*
 * Holds one show flag; implements Serializable so instances can be serialized.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class QuestionNoteLabel(val show: Boolean) : Serializable
