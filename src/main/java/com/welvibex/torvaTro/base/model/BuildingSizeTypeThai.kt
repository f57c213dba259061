package com.welvibex.torvaTro.base.model

import com.google.gson.annotations.SerializedName

/**
 * Building Size Type for Thailand when fetching Building Types
 * "Type": []
 */
data class BuildingSizeTypeThai (
    // List of all Building Sizes
    @SerializedName("Type")
    val type : List<String>
)
