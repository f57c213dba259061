/*
 * Maps a dealer's name, logo and site URLs, and one nested product, from Gson JSON keys.
 */
package com.welvibex.torvaTro.base.model.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this class needs DealerProduct to be Serializable too, which it is.
 */
data class DealerResponse(
    @SerializedName("Name")
    val name: String,
    @SerializedName("LogoUrl")
    val logoUrl: String,
    @SerializedName("SiteUrl")
    val siteUrl: String,
    @SerializedName("Product")
    val product: DealerProduct,
) : Serializable
