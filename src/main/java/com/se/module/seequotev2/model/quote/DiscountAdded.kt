package com.se.module.seequotev2.model.quote

import com.google.gson.annotations.SerializedName

/**
 * ***************************************************************************************
 * <h>DiscountAdded</h>
 * <p>this class used for sending a discount percentage for a product scope</p>
 * ***************************************************************************************
 */
data class DiscountAdded(
    @SerializedName("DiscountPercentage")
    val discountPercentage: Double,

    @SerializedName("ProductScopeId")
    val productScopeId : Int
)
