/*
 * Response model that Gson fills from the JSON "ProductBean" key into productBean.
 */
package com.se.module.seinstalledbase.models

import com.google.gson.annotations.SerializedName

data class GetProductDetailByCommercialRefResponse(
    @SerializedName("ProductBean")
    val productBean: ProductBean
)
