package com.se.module.sesupport.model.faq.apimodel

import com.google.gson.annotations.SerializedName

// Model for ALL popular items
data class FaqAllPopularItemsApiModel(
    @SerializedName("getGk")
    val getGk: List<FaqPopularItemApiModel>,
    @SerializedName("getPv")
    val getPv: List<FaqPopularItemApiModel>,
    @SerializedName("getPa")
    val getPa: List<FaqPopularItemApiModel>
)
