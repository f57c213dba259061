/*
 * Holds the settings for a notes block, parsed by Gson. It has a show flag plus one object per
 * part, and each part is read from a capitalised JSON key.
 */
package com.se.module.seelectricianrewards.main.models

import com.google.gson.annotations.SerializedName

data class NotesLayout(
    val show: Boolean,
    @SerializedName("NoteImage")
    val noteImage: NoteImage,
    @SerializedName("TickImage")
    val tickImage: TickImage,
    @SerializedName("CountText")
    val countText: CountText,
    @SerializedName("NotesTextLabel")
    val notesTextLabel: NotesTextLabel,
    @SerializedName("IndicatorView")
    val indicatorView: IndicatorView
)
