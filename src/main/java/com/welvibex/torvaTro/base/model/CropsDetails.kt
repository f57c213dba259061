/*
 * Gson-mapped holder of four optional crop variants; any missing JSON key leaves its field null.
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.annotations.SerializedName

data class CropsDetails(
    @SerializedName("horizontal") val horizontal: CropDetail? = null,
    @SerializedName("square") val square: CropDetail? = null,
    @SerializedName("rectangle") val rectangle: CropDetail? = null,
    @SerializedName("original") val original: CropDetail? = null,
)
