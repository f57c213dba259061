/*
 * Gson-mapped response envelope with a success flag, an optional typed payload and untyped error
 * messages.
 */
package com.se.module.seopportunities.model.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every parameter has a default, so a missing key keeps its default value.
 */
data class SEOpportunitiesGenericResponse<T>(
    @SerializedName("isSuccess")
    var isSuccess: Boolean = false,

    @SerializedName("entityData")
    var entityData: T? = null,

    @SerializedName("errorMessages")
    var errorMessages: ArrayList<Any> = ArrayList()
)
