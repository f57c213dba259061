/*
 * Carries one question with its answers, type, page and sort order as a Parcelable so it can
 * travel in Android bundles.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Question(

	var questionId : Int?,
	var answers : List<Answer>?,
	var isrequired : Boolean?,
	var page : String?,
	var question : String?,
	var questionType : String?,
	var sortorder : Int?
) : Parcelable
