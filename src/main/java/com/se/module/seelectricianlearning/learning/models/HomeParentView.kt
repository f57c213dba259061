package com.se.module.seelectricianlearning.learning.models

import com.google.gson.annotations.SerializedName

/**
 * show has no SerializedName, so Gson maps it by its field name.
 */
data class HomeParentView(
    val show: Boolean,
    @SerializedName("HomeHeaderView")
    val homeHeaderView: HomeHeaderView,
    @SerializedName("SearchFavoriteFilterParentView")
    val searchFavoriteFilterParentView: SearchFavoriteFilterParentView,
    @SerializedName("BottomView")
    val bottomView: BottomView
)
