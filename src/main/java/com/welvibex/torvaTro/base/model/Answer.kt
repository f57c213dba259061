package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The Parcelize plugin generates the Parcelable code from these properties; isChecked is the only
 * field with a default, false.
 */
@Parcelize
data class Answer(
	var answer: String?,
	var answerId: Int?,
	var footNote: String?,
	var image: String?,
	var nextQuestion: Int?,
	var nextQuestionOnNotSelected: Int?,
	var isChecked: Boolean = false,
): Parcelable
