package com.se.module.seelectricianrewards.main.models

data class UploadImageView(
    val show: Boolean,
    val image: String
)
