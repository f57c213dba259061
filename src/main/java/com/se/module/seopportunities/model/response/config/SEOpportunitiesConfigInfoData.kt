/*
 * Gson model for the config info reply, holding dashboard entries, error messages and status
 * fields.
 */
package com.se.module.seopportunities.model.response.config

import com.google.gson.annotations.SerializedName

/**
 * If those keys are missing, the defaults report success with request type CONFIG_INFO.
 */
data class SEOpportunitiesConfigInfoData(

    @SerializedName("dashboardData")
    val dashboardData: List<SEOpportunitiesConfigInfoDashboardData>? = emptyList(),
    @SerializedName("errorMessages")
    val errorMessages: List<Any>? = emptyList(),
    @SerializedName("isSuccess")
    val isSuccess: Boolean? = true,
    @SerializedName("requestType")
    val requestType: String? = "CONFIG_INFO"
)
