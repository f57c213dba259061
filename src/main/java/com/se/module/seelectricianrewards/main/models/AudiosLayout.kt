/*
 * Follows the same pattern as AudioGridLayout: Gson binds each capitalized key, such as
 * "TickImage", to a nested model, and the lowercase show key needs no annotation.
 */
package com.se.module.seelectricianrewards.main.models

import com.google.gson.annotations.SerializedName

data class AudiosLayout(
    val show: Boolean,
    @SerializedName("AudioImage")val audioImage: AudioImage,
    @SerializedName("TickImage")val tickImage: TickImage,
    @SerializedName("CountText")val countText: CountText,
    @SerializedName("AudiosTextLabel")val audiosTextLabel: AudiosTextLabel,
    @SerializedName("IndicatorView")val indicatorView: IndicatorView
)
