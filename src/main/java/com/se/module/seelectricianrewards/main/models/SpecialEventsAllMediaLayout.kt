/*
 * Groups a show flag with the photo, video, audio and notes layouts, each read from its own JSON
 * key.
 */
package com.se.module.seelectricianrewards.main.models

import com.google.gson.annotations.SerializedName

data class SpecialEventsAllMediaLayout(
    val show: Boolean,
    @SerializedName("PhotosLayout")
    val photosLayout: PhotosLayout,
    @SerializedName("VideosLayout")
    val videosLayout: VideosLayout,
    @SerializedName("AudiosLayout")
    val audiosLayout: AudiosLayout,
    @SerializedName("NotesLayout")
    val notesLayout: NotesLayout
)
