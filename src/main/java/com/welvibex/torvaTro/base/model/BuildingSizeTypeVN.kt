package com.welvibex.torvaTro.base.model

import com.google.gson.annotations.SerializedName

/**
 * Building Size Type for Vietnam when fetching Building Types
 * "Type": []
 */
data class BuildingSizeTypeVN (

    // List of all Building Sizes
    @SerializedName("Type")
    val type: List<BuildingSizes>
)
