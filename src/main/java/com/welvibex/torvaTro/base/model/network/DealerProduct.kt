/*
 * Maps a dealer's product JSON keys to fields through Gson and reports availability from one of
 * them.
 */
package com.welvibex.torvaTro.base.model.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DealerProduct(
    @SerializedName("ProductId")
    val comref: String,
    @SerializedName("Buy_Url")
    val buyUrl: String?,
    @SerializedName("Availability")
    val availability: String?,
    @SerializedName("ProductPrice")
    val productPrice: Double?,
    var price: String?,
) : Serializable {

    /**
     * Exact, case-sensitive match, so "yes" or a null availability both give false.
     */
    fun isAvailable(): Boolean = (availability == "YES")
}
