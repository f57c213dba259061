package com.welvibex.torvaTro.base.model

/**
 * Building Sizes for Vietnam
 * each Building Type has multiple Size attached to it
 */
data class BuildingSizes (

    val _id: String,
    val type: String,
    val surface: String,
    val boxLimit: Int,
    val pointLimit: Int

)
