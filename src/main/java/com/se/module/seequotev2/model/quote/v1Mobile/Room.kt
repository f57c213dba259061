/*
 * Holds one room entry of a quote as flat, mutable string fields that Gson fills from JSON. Every
 * parameter has a default, so Kotlin also generates a no-argument constructor; through it, keys
 * absent from the JSON keep the empty-string default.
 */
package com.se.module.seequotev2.model.quote.v1Mobile

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the exact SerializedName keys, which mix snake_case and camelCase, so renaming a
 * property leaves its mapping intact. Ids, rank and configured flags are kept as text rather than
 * parsed.
 */
data class Room (
    @SerializedName("function_color")
    var functionColor: String = "",
    @SerializedName("function_range")
    var functionRange: String = "",
    @SerializedName("gang_color_fr")
    var gangColorFr: String = "",
    @SerializedName("project_id")
    var projectId: String = "",
    @SerializedName("rangeColorFixedId")
    var rangeColorFixedId: String = "",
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
    @SerializedName("room_rank")
    var roomRank: String = "",
    @SerializedName("room_type")
    var roomType: String = "",
    @SerializedName("room_type_key")
    var roomTypeKey: String = "",
    @SerializedName("status_configured")
    var statusConfigured: String = ""
        )
