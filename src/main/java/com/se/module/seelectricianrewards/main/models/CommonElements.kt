/*
 * Holds screen-wide background color, header color and back-button image strings from snake_case
 * Gson keys; @Parcelize generates the Parcelable code for Bundles.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonElements(
    @SerializedName("screen_background_color")
    val screenBackgroundColor: String,
    @SerializedName("screen_header_back_button_image")
    val screenHeaderBackButtonImage: String,
    @SerializedName("screen_header_background_color")
    val screenHeaderBackgroundColor: String
) : Parcelable
