/*
 * Gson model for one smart-home device entry, holding its room, function range, project and
 * configuration-status values as strings read from JSON keys.
 */
package com.se.module.seequotev2.model.quote.v1Mobile

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, which gives the class a no-argument constructor, so
 * Gson leaves keys missing from the JSON as empty strings rather than null.
 */
data class SmartHomeDevice(
    @SerializedName("function_color")
    var functionColor: String = "",
    @SerializedName("function_range")
    var functionRange: String = "",
    @SerializedName("project_id")
    var projectId: String = "",
    @SerializedName("range_configured")
    var rangeConfigured: String = "",
    @SerializedName("rangeFixedId")
    var rangeFixedId: String = "",
    @SerializedName("room_desc")
    var roomDesc: String = "",
    @SerializedName("roomFixedId")
    var roomFixedId: String = "",
    @SerializedName("room_id")
    var roomId: String = "",
    @SerializedName("room_type")
    var roomType: String = "",
    @SerializedName("room_type_key")
    var roomTypeKey: String = "",
    @SerializedName("status_configured")
    var statusConfigured: String = ""
)
