/*
 * Maps one function entry from JSON keys in mixed snake_case and camelCase onto string properties,
 * each defaulting to an empty string.
 */
package com.se.module.seequotev2.model.quote.v1Mobile

import com.google.gson.annotations.SerializedName

/**
 * Ids and counts are all strings, so a missing key gives an empty string that callers must handle
 * before numeric use; functionQuantity and quantity read separate keys.
 */
data class Functionv1(
    @SerializedName("color")
    var color: String="",
    @SerializedName("function_desc")
    var functionDesc: String="",
    @SerializedName("functionFixedId")
    var functionFixedId: String="",
    @SerializedName("function_id")
    var functionId: String="",
    @SerializedName("function_quantity")
    var functionQuantity: String="",
    @SerializedName("gang_id")
    var gangId: String="",
    @SerializedName("gang_name")
    var gangName: String="",
    @SerializedName("gang_type")
    var gangType: String="",
    @SerializedName("quantity")
    var quantity: String="",
    @SerializedName("range")
    var range: String="",
    @SerializedName("room_config_id")
    var roomConfigId: String="",
    @SerializedName("room_fill_id")
    var roomFillId: String=""
)
