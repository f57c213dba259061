/*
 * Groups the home screen's visibility flag and three child views. Parcelize generates the Parcel
 * code from the constructor properties, and Gson maps the capitalised keys.
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeParentView(
    val show: Boolean,
    @SerializedName("HomeHeaderView")
    val homeHeaderView: HomeHeaderView,
    @SerializedName("SearchFavoriteFilterParentView")
    val searchFavoriteFilterParentView: SearchFavoriteFilterParentView,
    @SerializedName("BottomView")
    val bottomView: BottomView
) : Parcelable
