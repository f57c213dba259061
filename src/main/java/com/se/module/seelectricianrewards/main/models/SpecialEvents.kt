package com.se.module.seelectricianrewards.main.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/*Data model that holds Special Events layout information*/
@Parcelize
data class SpecialEvents(
    @SerializedName("default_image")
    val defaultImage: String,
    @SerializedName("SpecialEventsImage")
    val specialEventsImage: @RawValue SpecialEventsImage,
    @SerializedName("SpecialEventsTitleText")
    val specialEventsTitleText: @RawValue SpecialEventsTitleText,
    @SerializedName("SpecialEventsDescriptionText")
    val specialEventsDescriptionText: @RawValue SpecialEventsDescriptionText,
    @SerializedName("PleaseUploadText")
    val pleaseUploadText: @RawValue PleaseUploadText,
    @SerializedName("SpecialEventsAllMediaLayout")
    val specialEventsAllMediaLayout: @RawValue SpecialEventsAllMediaLayout,
    @SerializedName("PhotosGridLayout")
    val photosGridLayout: @RawValue PhotosGridLayout,
    @SerializedName("VideoGridLayout")
    val videoGridLayout: @RawValue VideoGridLayout,
    @SerializedName("AudioGridLayout")
    val audioGridLayout: @RawValue AudioGridLayout,
    @SerializedName("NotesGridLayout")
    val notesGridLayout: @RawValue NotesGridLayout,
    @SerializedName("SubmitButton")
    val submitButton: @RawValue SubmitButton
) : Parcelable
