/*
 * Gson-mapped padding flags for a component, each paired with a variant read from a
 * "_masterSnapshot" key.
 */
package com.welvibex.torvaTro.base.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every flag defaults to null, so a key absent from the JSON stays null, not false.
 */
@Keep
data class ComponentStyles(
    @SerializedName("disableOuterPaddings")
        val disableOuterPaddings: Boolean? = null,
    @SerializedName("enableTopPadding")
        val enableTopPadding: Boolean? = null,
    @SerializedName("disableBottomPadding")
        val disableBottomPadding: Boolean? = null,
    @SerializedName("disableOuterPaddings_masterSnapshot")
        val disableOuterPaddingsMasterSnapshot: Boolean? = null,
    @SerializedName("enableTopPadding_masterSnapshot")
        val enableTopPaddingMasterSnapshot: Boolean? = null,
    @SerializedName("disableBottomPadding_masterSnapshot")
        val disableBottomPaddingMasterSnapshot: Boolean? = null
)
