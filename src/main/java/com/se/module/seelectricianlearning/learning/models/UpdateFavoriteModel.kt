/*
 * Groups the add/remove-favourite response with the favourite image view (which may be null), the
 * topic and video positions, the video id and the video adapter in one value.
 */
package com.se.module.seelectricianlearning.learning.models

import android.widget.ImageView
import com.se.module.seelectricianlearning.learning.adapters.VideoAdapter
import com.se.module.seelectricianlearning.network.SEElectricianLearningBaseResponse

data class UpdateFavoriteModel(
    val baseResponse: SEElectricianLearningBaseResponse<AddRemoveResponseModel>,
    var favoriteImageView: ImageView?,
    var topicPosition: Int,
    var videoPosition: Int,
    var videoId: String,
    var videoAdapter: VideoAdapter
)
