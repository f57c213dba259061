package com.se.module.seauth.auth0.model.apimodels

import com.google.gson.annotations.SerializedName

/**
 * Data class which reflects the response json for user ail api call.
 */
data class UserAILsApiModel(
    @SerializedName("federatedId") val federatedId: String?,
    @SerializedName("ails") val ails: List<AILItemApiModel>?
) {

    /**
     * Function overrides default toString function in order to print list of ails with "," as separator
     *
     * @return String of ails in a list separated with "," or empty string
     */
    override fun toString() = ails?.joinToString(",") ?: ""
}
