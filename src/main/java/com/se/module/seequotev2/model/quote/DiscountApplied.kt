/*
 * Holds per-category discount amounts parsed by Gson, where each category can arrive under two
 * JSON keys, an underscore key and a camel-case key, mapped to separate properties. The four
 * getters resolve the WD, WS, FD and VDI discounts the same way: they prefer the underscore-key
 * value when it is positive, else take the camel-case value, else return 0.0. The others and
 * labour discounts have no resolving getter.
 */
package com.se.module.seequotev2.model.quote

import com.google.gson.annotations.SerializedName

/**
 * ***************************************************************************************
 * <h>DiscountApplied</h>
 *
 * Data class used to hold discount applied
 * ****************************************************************************************
 */
data class DiscountApplied (
    @SerializedName("fD_DiscountApplied")
    val fdDiscountApplied: Double? = null,

    @SerializedName("labour_DiscountApplied")
    val labourDiscountApplied: Double? = null,

    @SerializedName("others_DiscountApplied")
    val othersDiscountApplied: Double? = null,

    @SerializedName("vdI_DiscountApplied")
    val vdiDiscountApplied: Double? = null,

    @SerializedName("wD_DiscountApplied")
    val wdDiscountApplied: Double? = null,

    @SerializedName("wS_DiscountApplied")
    val wsDiscountApplied: Double? = null,

    // same discounts under the camel-case keys
    @SerializedName("wdDiscountApplied")
    var wdDiscount: Double? = null,

    @SerializedName("wsDiscountApplied")
    var wsDiscount: Double? = null,

    @SerializedName("fdDiscountApplied")
    var fdDiscount: Double? = null,

    @SerializedName("vdiDiscountApplied")
    var vdiDiscount: Double? = null,

    @SerializedName("othersDiscountApplied")
    val othersDiscount: Double? =null,

    @SerializedName("labourDiscountApplied")
    val labourDiscount: Double? =null,
){
    /**
     * Example: wdDiscountApplied = 0.0 and wdDiscount = 5.0 returns 5.0. A zero or negative
     * underscore-key value falls through to the camel-case value, which is returned even if it is
     * itself zero or negative.
     */
    fun getWDDiscount(): Double{
        if(wdDiscountApplied != null && wdDiscountApplied > 0){
            return wdDiscountApplied
        }else if(wdDiscount != null){
            // The explicit cast is needed because wdDiscount is a var, so Kotlin cannot smart-cast
            // it after the null check.
            return wdDiscount as Double
        }
        return 0.0;
    }

    /**
     * Same precedence as getWDDiscount, applied to the WS pair.
     */
    fun getWSDiscount(): Double{
        if(wsDiscountApplied != null && wsDiscountApplied > 0){
            return wsDiscountApplied
        }else if(wsDiscount != null){
            return wsDiscount as Double
        }
        return 0.0;
    }

    /**
     * Same precedence as getWDDiscount, applied to the FD pair.
     */
    fun getFdDiscount(): Double{
        if(fdDiscountApplied != null && fdDiscountApplied > 0){
            return fdDiscountApplied
        }else if(fdDiscount != null){
            return fdDiscount as Double
        }
        return 0.0;
    }

    /**
     * Returns 0.0 only when the underscore-key value is null or non-positive and the camel-case
     * value is null.
     */
    fun getVdiDiscount(): Double{
        if(vdiDiscountApplied != null && vdiDiscountApplied > 0){
            return vdiDiscountApplied
        }else if(vdiDiscount != null){
            return vdiDiscount as Double
        }
        return 0.0;
    }
}
