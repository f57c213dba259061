/*
 * Groups a show flag with six nested models; each @SerializedName ties a capitalized JSON key to a
 * camelCase property, so Gson parsing survives renaming the Kotlin property.
 */
package com.se.module.seelectricianrewards.main.models

import com.google.gson.annotations.SerializedName

data class NotesGridLayout(
    val show: Boolean,
    @SerializedName("NotesTextLabel")
    val notesTextLabel: NotesTextLabel,
    @SerializedName("CountText")
    val countText: CountText,
    @SerializedName("MaxCharactersLabel")
    val maxCharactersLabel: MaxCharactersLabel,
    @SerializedName("MaxCharactersValue")
    val maxCharactersValue: MaxCharactersValue,
    @SerializedName("Divider")
    val divider: Divider,
    @SerializedName("NotesEditText")
    val notesEditText: NotesEditText
)
